/*
 * Registers a driver account by phone number. Tapping the code button checks the phone format and
 * requests an SMS code. A successful reply stores the code and the phone it was sent to, then
 * starts a 60 second countdown that blocks resending. The register button checks the fields in a
 * fixed order, including that the entered code and phone match the stored ones. It then sends the
 * MD5-hashed password and an optional referral code, and opens the login screen on success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.RegisDriverBean;
import siji.yuzhong.cn.hotbird.bean.YanzhengmaBean;
import siji.yuzhong.cn.hotbird.net.IUser;
import siji.yuzhong.cn.hotbird.net.RegisDriverNet;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView regis_btn_huoqu;
    private EditText regis_phone, regis_ma, regis_psw, regis_psw_again, from_recommend_code;
    private String phone, ma;
    private String psw;
    @InjectSrv(RegisDriverNet.class)
    private RegisDriverNet netSrv;
    @InjectSrv(IUser.class)
    private IUser UserSrv;
    /**
     * Set only by a successful code reply; until then they are null, so any registration attempt
     * fails the code check.
     */
    private String validCode, validPhone;
    private CheckBox box;
    private RadioButton regis_checkbox;

    //验证码框内的显示
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick so no second code can be requested during the
            // countdown.
            regis_btn_huoqu.setEnabled(false);
            regis_btn_huoqu.setBackgroundResource(R.color.orange);
            regis_btn_huoqu.setTextColor(Color.parseColor("#ffffff"));
            regis_btn_huoqu.setText(((int) Math.ceil((millisUntilFinished / 1000.0))) + "s");
        }

        @Override
        public void onFinish() {
            regis_btn_huoqu.setText("重发");
            regis_btn_huoqu.setBackgroundResource(R.color.top_header);
            regis_btn_huoqu.setTextColor(Color.parseColor("#000000"));
            regis_btn_huoqu.setEnabled(true);
        }
    };
    private String isPswNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initView, which uses the injected headerText.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch views after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }


    @BindView(R.id.header_text)
    TextView headerText;

    private void initView() {
        headerText.setText("账号注册");
        regis_phone = (EditText) findViewById(R.id.regis_phone);
        regis_ma = (EditText) findViewById(R.id.regis_ma);
        regis_psw = (EditText) findViewById(R.id.regis_psw);
        regis_psw_again = (EditText) findViewById(R.id.regis_psw_again);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        regis_btn_huoqu = (TextView) findViewById(R.id.regis_btn_huoqu);
        regis_btn_huoqu.setOnClickListener(this);
        findViewById(R.id.regis_btn).setOnClickListener(this);
        TextView know = (TextView) findViewById(R.id.know);
        box = (CheckBox) findViewById(R.id.box);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, NeedKonwActivity.class));
            }
        });
        from_recommend_code = (EditText) findViewById(R.id.from_recommend_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regis_btn_huoqu:
                phone = regis_phone.getText().toString().trim();
                // The phone is kept in a field so the reply handler can record which number the
                // code went to.
                if (!TextUtils.isEmpty(phone) && phone.matches(Spconstant.isMobileNum)) {
                    UserSrv.yanZhengMa(phone);
                    regis_ma.requestFocus();//获取验证码后，光标自动移到输入框
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.regis_btn:
                psw = regis_psw.getText().toString().trim();
                ma = regis_ma.getText().toString().trim();
                phone = regis_phone.getText().toString().trim();
                String pswAgain = regis_psw_again.getText().toString().trim();
                //       之后进行非空判断以及详细的判断

                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psw)|| TextUtils.isEmpty(pswAgain) || TextUtils.isEmpty(ma)) {
                    ToastUtils.s("不能为空哦！");
                } else {
                    if (!ma.equals(validCode)) {
                        ToastUtils.s("手机验证码不正确!");
                    }else if (psw.length() < 6) {
                        ToastUtils.s("密码不能低于6位！");
                    } else if (!psw.equals(pswAgain)) {
                        ToastUtils.s("两次输入密码不一致");
                    }else if (!box.isChecked()) {
                        ToastUtils.s("必须同意资格认证须知！");
                    } else if (!phone.matches(Spconstant.isMobileNum)) {
                        ToastUtils.s("请输入正确的手机号！");
                    } else if (!phone.equals(validPhone)) {//验证码发给的是另一个号码
                        ToastUtils.s("手机验证码不正确!");
                    } else {
                        showLoadingDialog("正在注册", true, true);
                        // Only the MD5 hash of the password is sent; the referral code may be
                        // empty.
                        String encrypt_psw = Md5.encode(psw);
                        String fromRecommendCode = from_recommend_code.getText().toString().trim();
                        netSrv.regis("3", phone, encrypt_psw, fromRecommendCode);
                    }
                }
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    public void yanZhengMa(YanzhengmaBean ret) {
        if (ret != null && ret.isSuccess()) {
            validCode = ret.getVali_code();
            // Copies the phone field as it stands when the reply arrives.
            validPhone = phone;
            ToastUtils.s("验证码已发送，请注意查收");
            timer.start();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    public void regis(CommonRet<RegisDriverBean> ret) {
        // The dialog is closed first, so it disappears whether registration succeeded or not.
        closeLoading();
        if (ret != null && ret.success) {
            Toast.makeText(this, "注册成功,请登录", Toast.LENGTH_SHORT).show();
            // On success the user is sent to login and this screen closes; on failure it stays so
            // the user can retry.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
        }
    }
}
