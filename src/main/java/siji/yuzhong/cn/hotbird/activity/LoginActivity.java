/*
 * Password login screen for drivers. init connects four buttons and fills in the last saved
 * username, and login checks the phone number, MD5-hashes the password and sends both through
 * userSrv. loginForDriver stores the driver's fields in SPUtils and asks advertNetSrv whether an
 * advert is due. getAdvUsed then opens AdvertActivity, or uses startMainActivity to open
 * MainActivity, with MyTestActivity stacked on top when the approval state is "1" or "4". Pressing
 * Back can return to an already created MainActivity.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.Driver;
import siji.yuzhong.cn.hotbird.net.AdvertNet;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.net.IUser;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @InjectSrv(IUser.class)
    private IUser userSrv;
    private EditText login_username;
    private EditText login_password;


    private String isPswNum;

    private String username;
    private String password;
    private String encode;

    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;

    private final String code = "adv_driver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {
        login_username = (EditText) findViewById(R.id.login_username);
        String oldUserName = SPUtils.getString(this, "USERNAME");
        // The field is filled in only when SPUtils returns a stored username.
        if (oldUserName != null && oldUserName != "") {
            login_username.setText(oldUserName);
        }
        login_password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.new_personal).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.forget_psw).setOnClickListener(this);
        findViewById(R.id.redirect_login).setOnClickListener(this);

        // Accepts 6 to 16 characters containing either a digit plus a non-digit, or a letter plus
        // a non-letter: "abc123" matches, while "abcdef" and "123456" do not.
        isPswNum = "((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))^.{6,16}$";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redirect_login:
                // Switching to code login finishes this screen, while the reset-password and
                // register screens open on top of it.
                startActivity(new Intent(this, LoginValiAct.class));
                finish();
                break;
            case R.id.forget_psw://忘记密码
                startActivity(new Intent(this, ResetPwdAct.class));

                break;
            case R.id.login_btn://登陆的点击事件
                login();
                break;
            case R.id.new_personal://个人注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        username = login_username.getText().toString().trim();
        password = login_password.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();
        } else {
            // After trimming, the number must be exactly 11 characters and also match
            // Spconstant.isMobileNum; otherwise a toast is shown and nothing is sent.
            if(username.length()==11&&username.matches(Spconstant.isMobileNum)) {
                showLoadingDialog("正在登陆,请稍后..", true, true);
                // The MD5 string is kept in encode so that loginForDriver can save the same hash
                // as PASSWORD, which LodingActivity later sends unchanged.
                encode = Md5.encode(password);
                userSrv.loginForDriver(username, encode, "3");
            }else {
                ToastUtils.showShortAppToast("请输入正确的手机号");
            }
        }
    }

    public void loginForDriver(CommonRet<List<Driver>> ret) {
        // The loading dialog opened in login is closed before any branch runs, including a null
        // reply.
        closeLoading();
        if (ret != null && ret.success && ret.data.size() > 0) {
            Driver data = ret.data.get(0);
            SPUtils.put(this, "PASSWORD", encode);
            SPUtils.put(this, "USERNAME", username);
            SPUtils.put(this, "DRIVERID", data.getId());
            SPUtils.put(this, "APPROVE_STATE", data.getApprove_state());
            SPUtils.put(this, "SYSYTEM_ID", data.getSys_user_id());
            SPUtils.put(this, "DISTRIBE_STATE", data.getDistribe_state());
            SPUtils.put(this, "REGISID", data.getRegistrationID());
            SPUtils.getString(this, "APPROVE_STATE");
            SPUtils.put(this, "VEHICLE_ID", data.getVehicle_id() == null ? "" : data.getVehicle_id());
            SPUtils.put(this, "WORK_STATE", data.getWork_state());
            SPUtils.put(this, "id_hand", true);
            advertNetSrv.getAdvUsed(code);
        } else {
            if(ret!=null) {
                // The server's unknown-account message is replaced with driver-specific wording;
                // other errors are shown as received, and a null reply shows nothing.
                if (ret.text.equals("该手机号(账号)不存在")) {
                    ToastUtils.showShortAppToast("该司机手机号(账号)不存在");
                } else {
                    ToastUtils.showShortAppToast(ret.text);
                }
            }
        }
    }

    private void startMainActivity() {
        //判断当前状态
        final String approve_state = SPUtils.getString(this, "APPROVE_STATE");

        Intent testAct = null;
        // Approval state "1" or "4" stacks MyTestActivity above MainActivity, because
        // startActivities puts the last intent on top: the user sees the test screen first, and
        // Back returns to MainActivity opened with toMain true.
        if ("1".equals(approve_state) || "4".equals(approve_state)) {
            App.getInstance().isShown = true;
            ToastUtils.showShortAppToast("认证失败或尚未认证，请前去认证");
            testAct = new Intent(this, MyTestActivity.class);
        }
        Intent mainAct = new Intent(this, MainActivity.class);
        mainAct.putExtra("toMain",true);
        Intent[] intents = null;
        if (testAct!=null) {
            intents = new Intent[] {mainAct, testAct};
        } else {
            intents = new Intent[] {mainAct};
        }
        startActivities(intents);
    }

    public void getAdvUsed(CommonRet<Integer> ret){
        if(ret!=null&&ret.success) {
            Integer i = ret.data;
            // A value of 1 opens AdvertActivity with toMain; any other value, a failed reply or a
            // null reply goes through startMainActivity, and this screen finishes in every case.
            if (i.intValue() == 1) {//返回1是进广告位
                Intent intent = new Intent(LoginActivity.this, AdvertActivity.class);
                intent.putExtra("toMain",true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("toMain",true);
                startMainActivity();
            }
        }else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("toMain",true);
            startMainActivity();
        }
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this screen; if a MainActivity exists, it is
        // brought forward with CLEAR_TOP and the exit extra, unless this screen was opened with
        // the car extra true, in which case it only finishes.
        if(MainActivity.hasCreated){
            if(getIntent().getBooleanExtra("car", false)){
                finish();
            }else {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.putExtra("exit", true);
                startActivity(mainIntent);
            }
        }
    }

}
