/*
 * Feedback form: the submit button trims the entered text, rejects it if empty, and otherwise
 * sends it with the driver id stored in SPUtils through userSrv. commitInfos handles the reply,
 * finishing the screen on success and otherwise showing the server's message.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.UserTicklingBean;
import siji.yuzhong.cn.hotbird.net.UserTicklingNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class UserTicklingActivity extends BaseActivity implements View.OnClickListener {


    private EditText usertickling_et;
    private Button commit_btn;
    @InjectSrv(UserTicklingNet.class)
    private UserTicklingNet userSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usertickling);
        initTitle();

    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("用户反馈");
        // The shared header's right-hand action is hidden because this form submits with its own
        // button.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);

        // Called after setContentView, so the views it looks up already exist.
        initView();
    }

    private void initView() {
        usertickling_et = (EditText) findViewById(R.id.usertickling_et);
        commit_btn = (Button) findViewById(R.id.commit_btn);
        commit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.commit_btn:
                String content = usertickling_et.getText().toString().trim();
                String driverId = SPUtils.getString(this, "DRIVERID");
                // Trimming means text made only of spaces is rejected like an empty field.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.s("请输入反馈信息");
                }else {
                    userSrv.commitInfos(content,driverId);
                }
                break;
        }
        
    }

    public void commitInfos(UserTicklingBean ret) {
        // A failed result shows the server's text and keeps the form open for another try; a null
        // result shows nothing.
        if (ret!= null && ret.isSuccess()){
            ToastUtils.s("提交成功");
            finish();
        }else if (ret != null) {
            ToastUtils.s(ret.getText());
        }

    }
}
