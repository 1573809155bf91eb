/*
 * SMS-code login screen for drivers. The get-code button checks the phone number and calls
 * userSrv.loginVeriCode, and the loginVeriCode reply keeps the returned code and starts a
 * 59-second countdown on that button. login compares the typed code with the kept one before
 * calling loginByValiCode, whose reply stores the driver's fields and starts the advert check.
 * getAdvUsed and startMainActivity then choose AdvertActivity, MainActivity, or MainActivity with
 * MyTestActivity on top, following the same rules as LoginActivity. The views come from
 * ButterKnife bindings, and timer is shared by the reply handler and onDestroy.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.Driver;
import siji.yuzhong.cn.hotbird.bean.YanzhengmaBean;
import siji.yuzhong.cn.hotbird.net.AdvertNet;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.net.IUser;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.activity_login_vali)
public class LoginValiAct extends BaseActivity implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in onCreate through LoginValiAct_ViewBinding, which assigns these
     * package-private fields directly.
     */
    @BindView(R.id.login_username) EditText login_username;
    @BindView(R.id.regis_ma) EditText login_valicode;
    @BindView(R.id.regis_btn_huoqu) TextView valicodeBtn;

    @InjectSrv(IUser.class)
    private IUser userSrv;

    /**
     * Code from the last successful loginVeriCode reply; it stays null until then, so login
     * rejects any typed code before a code has been sent.
     */
    private String validCode;

    @InjectSrv(AdvertNet.class)
    private AdvertNet advertNetSrv;

    private final String code = "adv_driver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens in onCreate, before any click handler can read login_username or
        // login_valicode.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer change valicodeBtn after the screen
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void init() {
        findViewById(R.id.new_personal).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.redirect_login).setOnClickListener(this);
        findViewById(R.id.forget_psw).setOnClickListener(this);
        findViewById(R.id.regis_btn_huoqu).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.redirect_login:
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            case R.id.forget_psw://忘记密码
                startActivity(new Intent(this,ResetPwdAct.class));
                break;
            case R.id.login_btn://登陆的点击事件
                login();
                break;
            case R.id.new_personal://个人注册
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.regis_btn_huoqu://获取验证码
                String phone = login_username.getText().toString().trim();
                // Unlike login, this check does not also require exactly 11 characters; it only
                // requires a non-empty match of Spconstant.isMobileNum.
                if (TextUtils.isEmpty(phone)||!phone.matches(Spconstant.isMobileNum)){
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }else {
                    userSrv.loginVeriCode(phone,3);
                    // Focus moves to the code field as soon as the request is sent, before any
                    // reply arrives.
                    login_valicode.requestFocus();
                }
                break;
            default:
                break;
        }
    }
    public void loginVeriCode(YanzhengmaBean ret){
        if (ret != null && ret.isSuccess()) {
            validCode = ret.getVali_code();
            ToastUtils.showShortAppToast("验证码已发送，请注意查收");
            // start is called on each successful reply, which restarts the 59-second count; while
            // the count runs, onTick keeps the button disabled.
            timer.start();
        } else if (ret != null) {
            ToastUtils.showShortAppToast(ret.getText());
        }
    }
    private void login() {
        String username = login_username.getText().toString().trim();
        String valicode = login_valicode.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(valicode)) {
            ToastUtils.showShortAppToast("不能为空哦");
        } else {
            if(username.length()==11&&username.matches(Spconstant.isMobileNum)) {
                // The typed code is checked against validCode on the device, and loginByValiCode
                // is sent only when they are equal.
                if(!valicode.equals(validCode)){
                    ToastUtils.showShortAppToast("验证码不正确");
                }else {
                    showLoadingDialog("正在登陆,请稍后", true, true);
                    userSrv.loginByValiCode(username, valicode, "3");
                }
            }else {
                ToastUtils.showShortAppToast("请输入正确的手机号");
            }
        }
    }
    public void loginByValiCode(CommonRet<List<Driver>> ret) {
        closeLoading();
        if (ret != null && ret.success && ret.data.size() > 0) {
            Driver data = ret.data.get(0);
            // The user typed no password, so PASSWORD is taken from the driver record in the
            // reply, and USERNAME is read from the input field at the moment the reply arrives.
            SPUtils.put(this, "PASSWORD", data.getPassword());
            SPUtils.put(this, "USERNAME", login_username.getText().toString().trim());
            SPUtils.put(this, "DRIVERID", data.getId());
            SPUtils.put(this, "APPROVE_STATE", data.getApprove_state());
            SPUtils.put(this, "SYSYTEM_ID", data.getSys_user_id());
            SPUtils.put(this, "REGISID", data.getRegistrationID());
            SPUtils.put(this, "DISTRIBE_STATE", data.getDistribe_state());
            SPUtils.getString(this, "APPROVE_STATE");
            SPUtils.put(this, "VEHICLE_ID", data.getVehicle_id() == null ? "" : data.getVehicle_id());
            SPUtils.put(this, "WORK_STATE", data.getWork_state());

            advertNetSrv.getAdvUsed(code);
        } else {
            if(ret!=null) {
                ToastUtils.showShortAppToast(ret.text);
            }
        }
    }
    private void startMainActivity() {
        //判断当前状态
        final String approve_state = SPUtils.getString(this, "APPROVE_STATE");

        Intent testAct = null;
        // Same rule as in LoginActivity: state "1" or "4" puts MyTestActivity on top of
        // MainActivity, so Back from the test screen lands on MainActivity.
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
            // A value of 1 opens AdvertActivity with toMain; anything else goes through
            // startMainActivity, and this screen finishes in every case.
            if (i.intValue() == 1) {//返回1是进广告位
                Intent intent = new Intent(LoginValiAct.this, AdvertActivity.class);
                intent.putExtra("toMain",true);
                startActivity(intent);
            } else {
                startMainActivity();
            }
        }else {
            startMainActivity();//判断当前状态然后跳转
        }
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike LoginActivity, there is no car-extra check: if a MainActivity exists, it is
        // always brought forward with CLEAR_TOP and exit.
        if(MainActivity.hasCreated){
            Intent mainIntent = new Intent(this,MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("exit", true);
            startActivity(mainIntent);
        }
    }
    private boolean hasClick = false;
    private int CLICK_EXIT_DELAY = 2000;
    private Runnable clickExitTask = new Runnable(){
        @Override
        public void run() {
            hasClick = false;
        }
    };

    Handler handler = new Handler();
    /**
     * Countdown of 59,000 ms that ticks every 1,000 ms.
     */
    CountDownTimer timer = new CountDownTimer(59000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            valicodeBtn.setEnabled(false);
            valicodeBtn.setBackgroundResource(R.color.cheng_text);
            valicodeBtn.setTextColor(Color.parseColor("#ffffff"));
            // ceil rounds partial seconds up: 58,500 ms left shows "59s" and 400 ms shows "1s", so
            // "0s" is never shown before onFinish.
            valicodeBtn.setText((int)Math.ceil(millisUntilFinished/1000.0)+"s");
        }

        @Override
        public void onFinish() {
            // Restores the resend label and colours and enables the button again, so a new code
            // can be requested.
            valicodeBtn.setText("重发");
            valicodeBtn.setBackgroundResource(R.color.top_header);
            valicodeBtn.setTextColor(Color.parseColor("#000000"));
            valicodeBtn.setEnabled(true);
        }
    };
}
