/*
 * Lets the user transfer an amount in. The intent supplies an id and the available money, and that
 * money is shown as the input's hint. ButterKnife binds the header and input views and routes
 * clicks to onClick. Tapping the transfer button sends the id and the typed amount through the
 * injected ZhaunruNet service under a loading dialog, and zhuanru() takes the reply: it closes the
 * screen on success and shows a prompt otherwise.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.net.ZhaunruNet;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(value = R.layout.zhuanru)
public class ZhaunRuActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;//返回
    @BindView(R.id.header_text)
    TextView headerText;//标题
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.income_money)
    EditText incomeMoney;//转入金额
    @BindView(R.id.inCome)
    TextView inCome;//转入
    private String id;
    private String money;
    @InjectSrv(value = ZhaunruNet.class)
    private ZhaunruNet zhuanruSrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        initView();
    }

    private void initView() {
        headerText.setText("转入");
        // With a money extra of "50" the hint reads "可转入金额50". A missing extra makes the hint end
        // in "null".
        incomeMoney.setHint("可转入金额" + money);
        headerRightText1.setVisibility(View.GONE);
    }

    @OnClick({R.id.header_left_image, R.id.inCome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            //转入
            case R.id.inCome:
                String yue = incomeMoney.getText().toString();
                // Only an empty field is rejected here. Any other text, such as "0" or
                // non-numbers, is sent as typed.
                if (TextUtils.isEmpty(yue)) {
                    ToastUtils.s("请输入要转入的金额");
                } else {
                    showLoadingDialog("正在转入...", true, true);
                    zhuanruSrv.zhuanru(id, yue);
                }
                break;
        }
    }

    public void zhuanru(CarRenzhengBean carRenzhengBean) {
        closeLoading();
        // A null reply and an unsuccessful one get the same toast, and the screen stays open so
        // the user can retry.
        if (carRenzhengBean != null && carRenzhengBean.isSuccess()) {
            ToastUtils.s("转入成功");
            finish();
        } else {
            ToastUtils.s("请检查要转入的金额是否正确！");
        }
    }
}
