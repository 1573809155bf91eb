/*
 * Resets a driver's password using an SMS code sent to the phone. The layout comes from
 * @InjectLayout, and ButterKnife binds the views. The code button checks the phone format and
 * requests a code. A successful reply stores the code and starts a 59 second countdown. The reset
 * button validates the code and the new password locally, then sends the phone, the code and the
 * MD5-hashed password. It closes the screen when the reset succeeds.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.constant.Spconstant;
import siji.yuzhong.cn.hotbird.bean.YanzhengmaBean;
import siji.yuzhong.cn.hotbird.net.IUser;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.activity_reset_pwd)
public class ResetPwdAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.reset_phone)
    EditText resetPhone;
    @BindView(R.id.reset_btn_huoqu)
    TextView reset_btn_huoqu;
    @BindView(R.id.reset_ma)
    EditText resetMa;
    @BindView(R.id.reset_psw)
    EditText resetPsw;
    @BindView(R.id.reset_psw_again)
    EditText resetPswAgain;
    @BindView(R.id.header_text)
    TextView headerText;
    /**
     * Null until a successful code reply, so any entered code fails the comparison before then.
     */
    private String validCode;
    private YanzhengmaBean yanzhengmaBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setContentView here; the layout is named by the class annotation and must be in place
        // before binding.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerText.setText("重置密码");
        findViewById(R.id.reset_btn).setOnClickListener(this);
        reset_btn_huoqu.setOnClickListener(this);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;

            case R.id.reset_btn_huoqu:
                String phone = resetPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.matches(Spconstant.isMobileNum)) {
                    // Focus moves to the code field right away, before the reply arrives.
                    userSrv.loginVeriCode(phone, 3);
                    resetMa.requestFocus();//获取验证码后，光标自动移到输入框
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reset_btn:
                resetPwd();
                break;
        }
    }

    @InjectSrv(IUser.class)
    private IUser userSrv;

    public void loginVeriCode(YanzhengmaBean ret) {
        if (ret != null && ret.isSuccess()) {
            validCode = ret.getVali_code();
            ToastUtils.s("验证码已发送，请注意查收");
            timer.start();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }

    /**
     * 59000 ms total, so the first label reads "59s"; the button is re-enabled as "重发" when it
     * ends.
     */
    CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            reset_btn_huoqu.setEnabled(false);
            reset_btn_huoqu.setBackgroundResource(R.color.cheng_text);
            reset_btn_huoqu.setTextColor(Color.parseColor("#ffffff"));
            reset_btn_huoqu.setText(((int) Math.ceil((millisUntilFinished / 1000.0))) + "s");
        }

        @Override
        public void onFinish() {
            reset_btn_huoqu.setText("重发");
            reset_btn_huoqu.setBackgroundResource(R.color.top_header);
            reset_btn_huoqu.setTextColor(Color.parseColor("#000000"));
            reset_btn_huoqu.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not update views after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void resetPwd() {
        String phone = resetPhone.getText().toString().trim();
        String pwd = resetPsw.getText().toString().trim();
        String againPwd = resetPswAgain.getText().toString().trim();
        String ma = resetMa.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.matches(Spconstant.isMobileNum)) {
            // Checks run in order: code present, code matches, password present, at least 6
            // characters, both entries equal.
            if (ma.equals("")) {
                ToastUtils.s("请输入验证码");
            } else if (!ma.equals(validCode)) {
                ToastUtils.s("验证码不正确");
            } else if (pwd.equals("")) {
                ToastUtils.s("请输入新密码");
            } else if (pwd.length() < 6) {
                ToastUtils.s("新密码长度要大于6位数");
            } else if (!pwd.equals(againPwd)) {
                ToastUtils.s("两次密码输入不一致");
            } else {
                // The password is hashed before sending; the entered code goes to the server as
                // well.
                pwd = Md5.encode(pwd);
                userSrv.resetPwd(phone, "3", pwd, ma);
            }
        } else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    public void resetPwd(YanzhengmaBean ret) {
        // Success closes the screen; a failure shows the server's text, and a null reply shows
        // nothing.
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s("密码重置成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.getText());
        }
    }
}
