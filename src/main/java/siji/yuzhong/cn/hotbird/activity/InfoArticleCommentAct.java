/*
 * Screen for writing a comment on one article. onCreate binds the views, reads the user code
 * stored under "USERNAME" and reads the article id from the intent. Confirm runs submit, which
 * sends the trimmed text through InfoArticleNet, and saveArticleComment closes the screen after a
 * successful result.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleCommentAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.comment)
    EditText comment;
    /**
     * Request object supplied through the InjectSrv annotation; this class never assigns it.
     */
    @InjectSrv(InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;
    private String articleId = "";
    private String userCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        userCode = SPUtils.getString(InfoArticleCommentAct.this, "USERNAME");
        // getStringExtra returns null when there is no "article_id" extra, and that null replaces
        // the "" default.
        articleId = getIntent().getStringExtra("article_id");
        initView();
    }


    private void initView() {
        headerText.setText("发表评论");
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);

        headerLeftImage.setOnClickListener(this);

        confirm.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    private void submit(){
        // Whitespace-only input counts as empty: it only shows a toast and sends nothing.
        if(comment.getText().toString().trim().equals("")){
            ToastUtils.s("请输入评论");
        }else {
            infoArticleNet.saveArticleComment(articleId,userCode,comment.getText().toString().trim());
        }
    }
    /**
     * Handler named like the request in submit. A null or failed result does nothing, so the
     * screen stays open with the typed text.
     */
    public void saveArticleComment(CommonRet commonRet){
        if(commonRet!=null&&commonRet.success){
            ToastUtils.s("发表评论成功,请等待审核");
            finish();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel falls through to the back case, so both close the screen without sending.
            case R.id.cancle:
            case R.id.header_left_image:
                finish();
                break;
            case R.id.confirm:
                submit();
                break;
        }
    }
}
