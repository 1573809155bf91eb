/*
 * Shows a notice screen. On creation it binds the views, titles the header, hides the right header
 * area and asks the injected NeedKnowNet service for the configuration keyed
 * "qualificationCertificate". knowConfig takes a NeedKnowBean and copies its text into the body
 * view when the result reports success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.NeedKnowBean;
import siji.yuzhong.cn.hotbird.net.NeedKnowNet;

@InjectLayout(R.layout.need_text)
public class NeedKonwActivity extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.need_text)
    TextView needText;
    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet needSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, and initView reads headerText and headerRightText1,
        // so this call must come before initView or those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerText.setText("资格认证须知");
        headerRightText1.setVisibility(View.GONE);
        // The key selects which notice text the service fetches.
        needSrv.knowConfig("qualificationCertificate");
    }

    /**
     * A null or failed result returns early and changes nothing. An empty text is also skipped, so
     * the body view keeps whatever text it already had.
     */
    public void knowConfig(NeedKnowBean ret) {
        if (ret == null) {
            return;
        }

        if (!ret.isSuccess()) {
            return;
        }
        if (!TextUtils.isEmpty(ret.getText())) {
            needText.setText(ret.getText());
        }

    }


    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }
}
