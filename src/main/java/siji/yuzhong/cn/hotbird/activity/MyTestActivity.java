/*
 * Activity screen where a driver fills in and submits identity verification: name, sex, ID number,
 * licence number, area, street address and five photos. On creation it reads an approval state
 * from SharedPreferences; "1" restores a draft saved locally as JSON, and any other value requests
 * the record from the network, which query then writes into the form. Tapping a photo opens a
 * single-image picker, and the picked file is compressed into a five-slot byte cache that
 * commitData sends along with the text fields. renZheng handles the submission result and moves on
 * to the vehicle screen. onDestroy saves the form back as a draft while the stored state is "1".
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liufan.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriveInfosBean;
import siji.yuzhong.cn.hotbird.bean.DriveRenzhengBean;
import siji.yuzhong.cn.hotbird.net.MyRenzheng;
import siji.yuzhong.cn.hotbird.net.RenzhengLaterNet;
import siji.yuzhong.cn.hotbird.utils.CompressImageUtils;
import siji.yuzhong.cn.hotbird.utils.ExLinearLayout;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.IdcardValidator;
import siji.yuzhong.cn.hotbird.utils.ImageUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * Implements OnClickListener itself, so the single onClick switch serves the header back button,
 * the five photo slots, the area row and the submit button.
 */
public class MyTestActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sex code "0" or "1", set only by the radio-group listener in initView; it stays null until a
     * button in that group is checked, and is then sent on submit and saved in the draft as is.
     */
    private String sex;
    /**
     * Read from SharedPreferences in readData and replaced by the server value in query; onClick
     * submits only when it is "1" or "4", and renZheng writes it back to SharedPreferences after a
     * successful submit.
     */
    private String approve_state;
    /**
     * Filled only by query, so on the local-draft path it is still null when commitData sends it.
     */
    private String approve_id;
    private String name;
    private String idNumber;
    private String drive_card;
    /**
     * readData issues query(driverId) on this service; the public query(CommonRet) method below
     * has the same name and closes the loading dialog that readData opens.
     */
    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet laterSrv;
    /**
     * commitData calls renZheng on this service; the renZheng(CommonRet) method below has the same
     * name and closes the dialog that commitData opens.
     */
    @InjectSrv(MyRenzheng.class)
    private MyRenzheng renzhengSrv;
    private RadioButton men;
    private RadioButton women;
    private EditText real_name;
    private ImageView real_img;
    private EditText idcard_number;
    /**
     * Assigned in initView and used only by commitData to check the ID number.
     */
    private String idCardPattern;
    private ImageView idcard_front;
    private ImageView idcard_verso;
    private EditText drive_idcard;
    private ImageView drive_front;
    private ImageView drive_verso;
    private RadioGroup rp;
    private RadioButton id;
    /**
     * Each list holds the path for one photo slot, taken either from the picker result or from the
     * restored draft; onDestroy reads element 0 of each non-null list.
     */
    private List<String> pic1, pic2, pic3, pic4, pic5;//姓名照片，身份证正面，反面，驾驶证正面反面照片
    private ScrollView sl;
    private Button my_commit;
    /**
     * Any non-empty "no_update" extra hides the submit button in initView.
     */
    private String noUpdate;
    private TextView title;
    /**
     * Each picker request code selects a photo slot: 110 to 114 map to imageCache[0] to
     * imageCache[4] and pic1 to pic5 in onActivityResult. The area selector uses the separate
     * literal code 1500.
     */
    public final static int REQUEST_IMAGE1 = 110;
    public final static int REQUEST_IMAGE2 = 111;
    public final static int REQUEST_IMAGE3 = 112;
    public final static int REQUEST_IMAGE4 = 113;
    public final static int REQUEST_IMAGE5 = 114;
    private String driverId;
    private String approve;
    private String flag;
    private LinearLayout address_max;
    private EditText address;
    private EditText et_address;//门牌号
    /**
     * areaId comes from the draft, the server record or the area selector, and is sent on submit.
     * areaName is filled only by the selector result and is passed back into the selector the next
     * time it opens.
     */
    private String areaName = "", areaId = "";
    private String areaAddress, areaDetail;
    /**
     * query calls canTouch(false) on this container to lock the whole form once the record is in
     * review state "2" or "3".
     */
    private ExLinearLayout innerContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Missing extras become "" so that the equals checks in initView cannot hit a null.
        noUpdate = getIntent().getStringExtra("no_update") == null ? "" : getIntent().getStringExtra("no_update");
        approve = getIntent().getStringExtra("approve") == null ? "" : getIntent().getStringExtra("approve");
        // Order matters: initTitle loads driverId and initView binds the views before readData,
        // because both loading paths use driverId and write into these views.
        initTitle();
        initView();
        readData();
    }

    private void readData() {
        approve_state = SPUtils.getString(this, "APPROVE_STATE");//审核状态
        // State "1" restores the local draft written by onDestroy; any other state shows a loading
        // dialog and fetches the record instead.
        if (approve_state.equals("1")) {
            //从本地读取
            loadSpMyinfos();
        } else {
            //先得到网络数据
            showLoadingDialog("正在加载", true, true);
            laterSrv.query(driverId);
        }
    }

    private void loadSpMyinfos() {
        // "my_infos" holds the JSON draft that onDestroy writes and renZheng clears, so an empty
        // string means there is no draft and the form stays blank.
        String infos = SPUtils.getString(this, "my_infos");
        if (!infos.equals("")) {
            Gson json = new Gson();
            // An anonymous TypeToken subclass captures the bean type for Gson deserialization.
            Type type = new TypeToken<DriveInfosBean>() {
            }.getType();
            DriveInfosBean data = json.fromJson(infos, type);
            real_name.setText(data.getDriver_name());
            //性别操作
            if ("1".equals(data.getDriver_sex())) {
                men.setChecked(true);
            } else if ("0".equals(data.getDriver_sex())) {
                women.setChecked(true);
            }
            //加载目前的图片
            if (!StringUtils.isEmpty(data.getReal_pic())) {
                // The stored path is whatever onDestroy saved (a picked file path or an earlier
                // path), and Glide loads it directly, showing the jz placeholder while loading and
                // the img drawable on error.
                Glide.with(this).load(data.getReal_pic())
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .into(real_img);
                // The path goes back into pic1 so the next onDestroy saves it again. imageCache[0]
                // is filled from the same path, so a submit without re-picking still sends this
                // photo.
                pic1 = new ArrayList<>();
                pic1.add(data.getReal_pic());
                imageCache[0] = ImageUtils.getimage(data.getReal_pic());
            }
            // Same restore for the ID-card front: view, pic2 and imageCache[1].
            if (!StringUtils.isEmpty(data.getId_card_front_pic())) {
                Glide.with(this).load(data.getId_card_front_pic())
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .into(idcard_front);
                pic2 = new ArrayList<>();
                pic2.add(data.getId_card_front_pic());
                imageCache[1] = ImageUtils.getimage(data.getId_card_front_pic());
            }
            // Same restore for the ID-card back: view, pic3 and imageCache[2].
            if (!StringUtils.isEmpty(data.getId_card_reverse_pic())) {
                Glide.with(this).load(data.getId_card_reverse_pic())
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .into(idcard_verso);
                pic3 = new ArrayList<>();
                pic3.add(data.getId_card_reverse_pic());
                imageCache[2] = ImageUtils.getimage(data.getId_card_reverse_pic());
            }
            idcard_number.setText(data.getId_card());
            drive_idcard.setText(data.getDriving_licence());
            // Same restore for the licence front: view, pic4 and imageCache[3].
            if (!StringUtils.isEmpty(data.getDriving_licence_front())) {
                Glide.with(this).load(data.getDriving_licence_front())
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .into(drive_front);
                pic4 = new ArrayList<>();
                pic4.add(data.getDriving_licence_front());
                imageCache[3] = ImageUtils.getimage(data.getDriving_licence_front());
            }
            // Same restore for the licence back: view, pic5 and imageCache[4].
            if (!StringUtils.isEmpty(data.getDriving_licence_reverse())) {
                Glide.with(this).load(data.getDriving_licence_reverse())
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .into(drive_verso);
                pic5 = new ArrayList<>();
                pic5.add(data.getDriving_licence_reverse());
                imageCache[4] = ImageUtils.getimage(data.getDriving_licence_reverse());
            }
            address.setText(data.getArea_full_name());
            // Restoring areaId lets a submit without reopening the selector still send the saved
            // area.
            areaId = data.getArea_id();
            et_address.setText(data.getAddress_info());
        }
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的认证");
        this.findViewById(R.id.header_right_text).setVisibility(View.GONE);
        // The driver id saved in SharedPreferences; readData and commitData both send it to the
        // server.
        driverId = SPUtils.getString(this, "DRIVERID");
    }

    private void initView() {
        innerContainer = (ExLinearLayout) findViewById(R.id.innerContainer);
        sl = (ScrollView) findViewById(R.id.sl);
        real_name = (EditText) findViewById(R.id.real_name);
        real_img = (ImageView) findViewById(R.id.real_img);
        real_img.setOnClickListener(this);
        idcard_number = (EditText) findViewById(R.id.idcard_number);
        // Accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or x. For example, 17
        // digits plus "X" matches, while 16 digits does not.
        idCardPattern = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
        idcard_front = (ImageView) findViewById(R.id.idcard_front);
        idcard_front.setOnClickListener(this);
        idcard_verso = (ImageView) findViewById(R.id.idcard_verso);
        idcard_verso.setOnClickListener(this);
        drive_idcard = (EditText) findViewById(R.id.drive_idcard);
        drive_front = (ImageView) findViewById(R.id.drive_front);
        drive_front.setOnClickListener(this);
        drive_verso = (ImageView) findViewById(R.id.drive_verso);
        drive_verso.setOnClickListener(this);
        my_commit = (Button) findViewById(R.id.my_commit);
        my_commit.setOnClickListener(this);
        // With the button hidden, onClick can never reach commitData, so the screen becomes
        // view-only.
        if (!noUpdate.equals("")) {
            my_commit.setVisibility(View.GONE);
        }
        //radioButton
        men = (RadioButton) findViewById(R.id.men);
        women = (RadioButton) findViewById(R.id.women);
        address_max = (LinearLayout) findViewById(R.id.address_max);
        address_max.setOnClickListener(this);
        address = (EditText) findViewById(R.id.address);
        et_address = (EditText) findViewById(R.id.et_address);
        //radiogroup
        rp = (RadioGroup) findViewById(R.id.rp);
        // The listener maps the checked button's label to the sex code: "女士" gives "0" and "男士"
        // gives "1". Any other label leaves sex unchanged.
        if (rp != null)
            rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int id1 = group.getCheckedRadioButtonId();
                    id = (RadioButton) findViewById(id1);
                    if ("女士".equals(id.getText())) {
                        sex = "0";
                    } else if ("男士".equals(id.getText())) {
                        sex = "1";
                    }
                }
            });
    }

    /**
     * Handles the server record. It closes the dialog from readData and fills the same views as
     * loadSpMyinfos. Only the views are set here; pic1 to pic5 and imageCache keep their current
     * contents.
     */
    public void query(CommonRet<DriveInfosBean> ret) {
        closeLoading();
        // On a null or failed result, a toast is shown and the form stays as initView left it.
        if (ret == null || !ret.success) {
            ToastUtils.s("加载失败");
            return;
        }
        DriveInfosBean data = ret.data;
        real_name.setText(data.getDriver_name());
        areaId = data.getArea_id();
        if ("1".equals(data.getDriver_sex())) {
            men.setChecked(true);
        } else if ("0".equals(data.getDriver_sex())) {
            women.setChecked(true);
        }
        // States "2" and "3" lock the form: the scroll view is disabled, the submit button is
        // hidden and the inner container stops taking touches.
        if ("3".equals(data.getApprove_state()) || "2".equals(data.getApprove_state())) {
            sl.setEnabled(false);
            sl.setClickable(false);
            my_commit.setVisibility(View.GONE);
            innerContainer.canTouch(false);
        }
        if (!StringUtils.isEmpty(data.getReal_pic())) {
            String url = Hutils.CS(data.getReal_pic());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0)
                url = "https://server.example/app/" + url;
            Glide.with(this).load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .into(real_img);
        }
        if (!StringUtils.isEmpty(data.getId_card_front_pic())) {
            // Same URL handling and loading for the ID-card front.
            String url = Hutils.CS(data.getId_card_front_pic());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0)
                url = "https://server.example/app/" + url;
            Glide.with(this).load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .into(idcard_front);
        }
        if (!StringUtils.isEmpty(data.getId_card_reverse_pic())) {
            // Same URL handling and loading for the ID-card back.
            String url = Hutils.CS(data.getId_card_reverse_pic());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0)
                url = "https://server.example/app/" + url;
            Glide.with(this).load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .into(idcard_verso);
        }
        idcard_number.setText(data.getId_card());
        drive_idcard.setText(data.getDriving_licence());
        if (!StringUtils.isEmpty(data.getDriving_licence_front())) {
            // Same URL handling and loading for the licence front.
            String url = Hutils.CS(data.getDriving_licence_front());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0)
                url = "https://server.example/app/" + url;
            Glide.with(this).load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .into(drive_front);
        }
        if (!StringUtils.isEmpty(data.getDriving_licence_reverse())) {
            // Same URL handling and loading for the licence back.
            String url = Hutils.CS(data.getDriving_licence_reverse());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0)
                url = "https://server.example/app/" + url;
            Glide.with(this).load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .into(drive_verso);
        }
        // The server's state replaces the one read from SharedPreferences, so it now decides
        // whether onClick allows a submit.
        approve_state = data.getApprove_state();
        // approve_id is needed by commitData to send with the submission.
        approve_id = data.getApprove_id();//核准id
        //加载地址信息
        address.setText(data.getArea_full_name());
        et_address.setText(data.getAddress_info());
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.address_max:
                // Opens the area selector under request code 1500 with the current id and name;
                // its answer arrives in onActivityResult.
                AreaSelectorDialog.show(this, 1500, areaId, areaName, "0");
                break;
            case R.id.real_img:
                // Each photo slot opens the picker with the camera shown and a single selection
                // allowed; only the request code differs, and that code decides which slot
                // onActivityResult fills.
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE1);
                break;
            case R.id.idcard_front:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE2);
                break;
            case R.id.idcard_verso:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE3);
                break;
            case R.id.drive_front:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE4);
                break;
            case R.id.drive_verso:
                intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE5);
                break;
            case R.id.my_commit:
                // Submitting is allowed only in states "1" and "4"; in any other state the tap
                // does nothing.
                if ("1".equals(approve_state) || "4".equals(approve_state)) {
                    commitData();
                }
                break;
            case R.id.header_left_image:
                // The header back image closes the screen, which runs onDestroy and may save the
                // draft.
                finish();
                break;
        }
    }

    private void commitData() {
        // Name and ID number are trimmed, but the two address fields are not; they are only tested
        // for emptiness.
        name = real_name.getText().toString().trim();
        idNumber = idcard_number.getText().toString().trim();
        drive_idcard.setText(idNumber); //身份证号码
        drive_card = drive_idcard.getText().toString().trim();
        areaAddress = address.getText().toString();
        areaDetail = et_address.getText().toString();
        // If any required field is empty, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)
                || TextUtils.isEmpty(drive_card) || TextUtils.isEmpty(areaAddress)
                || TextUtils.isEmpty(areaDetail)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_LONG).show();
        } else if (idNumber.length() != 18 || !idNumber.matches(idCardPattern)) {
            Toast.makeText(this, "身份证不符合规则", Toast.LENGTH_LONG).show();
        } else {
            // The final ID check is delegated to IdcardValidator; only when it reports valid does
            // the request go out.
            IdcardValidator iv = new IdcardValidator();
            boolean valid = iv.isValidatedAllIdcard(idNumber);
            if (!valid) {
                ToastUtils.s("身份证号码不正确");
            } else {
                // The loading dialog opened here is closed in renZheng. Photo slots that were
                // never picked or restored are sent as null arrays.
                showLoadingDialog("正在提交。。", true, true);
                // Image slots follow the picker order; a slot holds the picture picked in this
                // session or the one of the restored draft.
                renzhengSrv.renZheng(
                        driverId, approve_id, name, sex,
                        areaId, areaDetail,
                        imageCache[0], idNumber, imageCache[1], imageCache[2],
                        drive_card, imageCache[3], imageCache[4]
                );
            }
        }
    }

    /**
     * Handles the submit result and closes the dialog from commitData. On failure it shows a
     * toast, and the form and draft remain for another try.
     */
    public void renZheng(CommonRet<DriveRenzhengBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            Toast.makeText(this, "提交失败。。", Toast.LENGTH_SHORT).show();
        } else {//提交成功
            // Saves the current approve_state so readData picks the matching path next time.
            SPUtils.put(this, "APPROVE_STATE", approve_state);
            ToastUtils.s("请输入车辆信息");
            // After success the flow moves on to vehicle verification, clears the stored draft and
            // closes this screen.
            Intent intent = new Intent(this, CarRenzheng.class);
            startActivity(intent);
            SPUtils.put(this, "my_infos", "");
            finish();
        }
    }

    /**
     * 压缩后的五张认证图片数据
     */
    private byte[][] imageCache=new byte[5][];

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch follows the same pattern for one slot. The picker returns a list under
        // "select_result", which replaces the slot's pic list only when the result is RESULT_OK; a
        // cancel keeps the previous photo.
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {//返回成功
                pic1 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic1.size(); i++) {
                    // compressImage returns an Observable of compressed bytes. Both subscription
                    // and delivery run on the main thread.
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic1.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    // Before the compressed bytes arrive, the placeholder is shown
                                    // in the slot's view.
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(real_img);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            // The compressed bytes go into slot 0 of the cache that commitData
                            // sends, and are then shown in the view.
                            imageCache[0] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.img)
                                    .placeholder(R.mipmap.jz)
                                    .dontAnimate()
                                    .dontTransform()
                                    .centerCrop()
                                    .into(real_img);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {//返回成功
                // Same flow for the ID-card front, writing imageCache[1].
                pic2 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic2.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic2.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(idcard_front);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[1] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.img)
                                    .placeholder(R.mipmap.jz)
                                    .dontAnimate()
                                    .dontTransform()
                                    .centerCrop()
                                    .into(idcard_front);
                        }
                    });

                }
            }
        } else if (requestCode == REQUEST_IMAGE3) {
            if (resultCode == RESULT_OK) {//返回成功
                // Same flow for the ID-card back, writing imageCache[2].
                pic3 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic3.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic3.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(idcard_verso);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[2] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.img)
                                    .placeholder(R.mipmap.jz)
                                    .dontAnimate()
                                    .dontTransform()
                                    .centerCrop()
                                    .into(idcard_verso);

                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_IMAGE4) {
            if (resultCode == RESULT_OK) {//返回成功
                // Same flow for the licence front, writing imageCache[3].
                pic4 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic4.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic4.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(drive_front);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[3] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.img)
                                    .placeholder(R.mipmap.jz)
                                    .dontAnimate()
                                    .dontTransform()
                                    .centerCrop()
                                    .into(drive_front);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_IMAGE5) {
            if (resultCode == RESULT_OK) {//返回成功
                // Same flow for the licence back, writing imageCache[4].
                pic5 = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pic5.size(); i++) {
                    CompressImageUtils.compressImage(getApplicationContext(), new File(pic5.get(i)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(drive_verso);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[4] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.img)
                                    .placeholder(R.mipmap.jz)
                                    .dontAnimate()
                                    .dontTransform()
                                    .centerCrop()
                                    .into(drive_verso);
                        }
                    });
                }
            }
        }
        // The area selector's result gives the display name, which is shown in the address field,
        // and the id that commitData sends.
        if (requestCode == 1500 && resultCode == RESULT_OK) {
            areaName = data.getStringExtra("data");
            address.setText(areaName);
            areaId = data.getStringExtra("data_id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The draft is saved only while the stored state is "1", which is the same state in which
        // readData restores it.
        if (SPUtils.getString(this, "APPROVE_STATE").equals("1")) {
            DriveInfosBean driver = new DriveInfosBean();
            // The draft is built from the current views and fields; sex may still be null if no
            // button was ever checked.
            driver.setDriver_sex(sex);
            driver.setDriver_name(real_name.getText().toString());
            driver.setArea_full_name(address.getText().toString());
            driver.setArea_id(areaId);
            driver.setAddress_info(et_address.getText().toString());
            driver.setId_card(idcard_number.getText().toString());
            // Element 0 of each slot list is taken, or "" if the slot was never picked or restored
            // in this session.
            driver.setReal_pic(pic1 != null ? pic1.get(0) : "");
            driver.setId_card_front_pic(pic2 != null ? pic2.get(0) : "");
            driver.setId_card_reverse_pic(pic3 != null ? pic3.get(0) : "");
            driver.setDriving_licence_front(pic4 != null ? pic4.get(0) : "");
            driver.setDriving_licence_reverse(pic5 != null ? pic5.get(0) : "");
            // Empty slots fall back to the paths in the previous draft. For example, if only the
            // ID-card front was picked this session, the new pic2 path is saved and the other four
            // keep their earlier paths.
            String infos = SPUtils.getString(this, "my_infos");
            if (!infos.equals("")) {
                Gson json = new Gson();
                Type type = new TypeToken<DriveInfosBean>() {
                }.getType();
                DriveInfosBean data = json.fromJson(infos, type);
                if (driver.getReal_pic().equals("")) {
                    driver.setReal_pic(data.getReal_pic() != null ? data.getReal_pic() : "");
                }
                if (driver.getId_card_front_pic().equals("")) {
                    driver.setId_card_front_pic(data.getId_card_front_pic() != null
                            ? data.getId_card_front_pic() : "");
                }
                if (driver.getId_card_reverse_pic().equals("")) {
                    driver.setId_card_reverse_pic(data.getId_card_reverse_pic() != null
                            ? data.getId_card_reverse_pic() : "");
                }
                if (driver.getDriving_licence_front().equals("")) {
                    driver.setDriving_licence_front(data.getDriving_licence_front() != null
                            ? data.getDriving_licence_front() : "");
                }
                if (driver.getDriving_licence_reverse().equals("")) {
                    driver.setDriving_licence_reverse(data.getDriving_licence_reverse() != null
                            ? data.getDriving_licence_reverse() : "");
                }
            }
            // The merged bean is saved as JSON under "my_infos", replacing the earlier draft.
            SPUtils.putJson(this, "my_infos", driver);
        }
    }
}
