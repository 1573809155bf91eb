/*
 * Edits an existing article, or creates one when no id is passed, and submits it together with an
 * optional newly picked cover image. Startup requests the category list, and the article itself is
 * fetched only after that list has arrived. This way listClass is filled before the loaded
 * category id is mapped to a spinner position. A picked image is compressed into bytes held in
 * imageCache, and commit sends those bytes with the form fields. The public methods named
 * getArticleClassList, getArticleById and saveArticle handle the results of the matching
 * InfoArticleNet requests.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.liufan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.InfoActivityClassAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.bean.InfoArticleClassBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.CompressImageUtils;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleMyEditAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.article_title)
    EditText articleTitle;
    @BindView(R.id.article_img)
    ImageView articleImg;
    @BindView(R.id.spinner_article_class)
    Spinner spinnerArticleClass;
    @BindView(R.id.article_context)
    EditText articleContext;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    /**
     * Empty means a new article: getArticleClassList then skips fetching, and saveArticle still
     * receives the empty id.
     */
    private String id;
    private String userCode;
    /**
     * Starts empty and is overwritten by the spinner's selection listener or by the loaded
     * article's category id.
     */
    private String articleClassId = "";
    /**
     * Paths returned by the image selector, replaced on each pick; checkData accepts the cover if
     * this or pathLoad is non-null.
     */
    private List<String> path1;
    /**
     * Holds the loaded article's existing image value, so an unchanged cover still passes
     * checkData without a new pick.
     */
    private List<String> pathLoad;

    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    List<InfoArticleClassBean> listClass = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_article_my_edit);
        ButterKnife.bind(this);
        //获取文章id
        id = getIntent().getStringExtra("id")==null?"":getIntent().getStringExtra("id");
        initView();
        userCode = SPUtils.getString(this, "USERNAME");
    }

    private void initView() {
        headerLeftImage.setOnClickListener(this);
        headerText.setText("文章编辑");
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        // This dialog stays open until getArticleClassList calls closeLoading.
        showLoadingDialog("正在加载", true, true);
        articleImg.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        //获取文章栏目
        infoArticleNet.getArticleClassList("index");
    }
    /**
     * Returns the index of the first bean whose id equals value, or 0 when none matches or the
     * list is empty; ids [a, b, c] with value "b" give 1, and value "z" gives 0.
     */
    private int getDefaultDicValue(List<InfoArticleClassBean> list,String value)
    {
        int index=0;
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).getId().equals(value))
            {
                index=i;
                break;
            }
        }
        return index;
    }

    /**
     * 获取文章栏目成功返回结果
     */
    public void getArticleClassList(CommonRet<List<InfoArticleClassBean>> ret) {
        // Closes the dialog in every case, including a null or failed result.
        closeLoading();
        if (ret != null && ret.success) {
            // Stored so getArticleById can turn the article's category id into a spinner position.
            listClass=ret.data;
            //设置文章栏目下拉框
            final InfoActivityClassAdapter adapter1 = new InfoActivityClassAdapter(this, ret.data);
            spinnerArticleClass.setAdapter(adapter1);
            spinnerArticleClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the spinner's current position instead of the position parameter, and
                    // keeps articleClassId in step with what the user sees.
                    InfoArticleClassBean ac = (InfoArticleClassBean) adapter1.getItem(spinnerArticleClass.getSelectedItemPosition());
                    articleClassId = ac.getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Runs whether or not the category request succeeded, so the article fetch always follows
        // the category response.
        if (!id.equals("")) {
            loadData();
        }


    }

    private void loadData() {
        infoArticleNet.getArticleById(id);
    }

    /**
     * 根据id获取文章成功返回结果
     */
    public void getArticleById(CommonRet<InfoArticleBean> ret) {
        if (ret != null && ret.success) {
            articleTitle.setText(ret.data.getArticle_title());
            articleContext.setText(ret.data.getArticle_context());
            //图片
            if (!StringUtils.isEmpty(ret.data.getArticle_img())) {
                String url = Hutils.CS(ret.data.getArticle_img());
                if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
                    url = "https://images.example/app/" + url;
                }
                Glide.with(this)
                        .load(url)
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(articleImg);
                // Only the original image value is recorded here; imageCache is not filled, so the
                // loaded picture satisfies validation but is not re-sent as bytes.
                pathLoad = new ArrayList<>();
                pathLoad.add(ret.data.getArticle_img());
            }
            //文章类别
            articleClassId = ret.data.getArticle_class_id();
            spinnerArticleClass.setSelection(getDefaultDicValue(listClass, ret.data.getArticle_class_id()));
        }else{
            ToastUtils.s("文章不存在");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.submit_btn:
                commit();
                break;
            case R.id.article_img:
                // Opens the selector with the camera enabled and at most one image; the paths come
                // back in onActivityResult under REQUEST_IMAGE.
                Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);// 最大可选择图片数量
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            default:
                break;
        }
    }

    /**
     * A single slot for the compressed bytes of the latest pick; it stays null until a compression
     * result is delivered, and commit reads it.
     */
    private byte[][] imageCache = new byte[1][];
    /**
     * Request code that links the selector result back to this activity.
     */
    public static final int REQUEST_IMAGE = 119;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            path1 = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path1.size(); i++) {
                // Each path is compressed; subscription and delivery are both requested on the
                // main thread so the image view can be updated in the callbacks.
                CompressImageUtils.compressImage(getApplicationContext(), new File(path1.get(i)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                                // Shows the loading placeholder as soon as compression is
                                // subscribed.
                                Glide.with(getApplicationContext())
                                        .load(R.mipmap.jz)
                                        .into(articleImg);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                // Later deliveries overwrite the slot, so only the last compressed
                                // image is submitted.
                                imageCache[0] = bytes;
                                Glide.with(getApplicationContext())
                                        .load(bytes)
                                        .error(R.mipmap.img)
                                        .placeholder(R.mipmap.jz)
                                        .dontAnimate()
                                        .dontTransform()
                                        .centerCrop()
                                        .into(articleImg);
                            }
                        });
            }
        }
    }


    /**
     * Checks title, cover and content in that order and stops at the first failure with a toast;
     * trimmed text means whitespace-only input counts as empty.
     */
    private boolean checkData() {
        boolean flag = false;
        if (articleTitle.getText().toString().trim().equals("")) {
            ToastUtils.s("请输入文章标题");
            articleTitle.requestFocus();
        } else if (path1==null&&pathLoad==null) {
            ToastUtils.s("请上传标题图片");
        } else if (articleContext.getText().toString().trim().equals("")) {
            ToastUtils.s("请输入文章内容");
            articleContext.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 保存文章
     */
    private void commit() {
        if (checkData()) {
            // Closed again in saveArticle when the response arrives.
            showLoadingDialog("正在提交，请稍后...", true, true);
            File file=null;
            if(path1!=null)
            {
                String imgUrl = path1.size() != 0 ? path1.get(0) : null;
                file = new File(imgUrl);
            }
            // Sends the id ("" for a new article), the compressed bytes or null when no new image
            // was compressed, the category id, the trimmed title and content, and the stored user
            // code.
            infoArticleNet.saveArticle(id, imageCache[0], articleClassId,articleTitle.getText().toString().trim(),articleContext.getText().toString().trim(),userCode);
        }
    }

    /**
     * 编辑文章成功返回结果
     */
    public void saveArticle(CommonRet ret) {
        // On a null or failed result the dialog closes and the screen stays open with no message.
        closeLoading();
        if (ret != null && ret.success) {
            ToastUtils.s("编辑成功");
            finish();
        }
    }
}
