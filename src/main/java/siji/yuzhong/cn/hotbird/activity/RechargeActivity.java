/*
 * Lets the driver top up a wallet balance. On start it requests preset amount tiles for the grid,
 * the instruction text and the wallet account id. One second after typing stops it asks for the
 * amount that will actually be credited. The recharge button sends the account id and amount as an
 * Alipay or WeChat order request and passes the returned order to the matching SDK. Replies arrive
 * through the public methods named after each request, and the pay button stays disabled while an
 * order is in flight.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.MyGridViewAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.GridViewBean;
import siji.yuzhong.cn.hotbird.bean.InputMoneyBean;
import siji.yuzhong.cn.hotbird.bean.MyWalletBean;
import siji.yuzhong.cn.hotbird.bean.NeedKnowBean;
import siji.yuzhong.cn.hotbird.bean.PayResult;
import siji.yuzhong.cn.hotbird.net.AlipayNet;
import siji.yuzhong.cn.hotbird.net.ChongzhiNet;
import siji.yuzhong.cn.hotbird.net.InputMoneyNet;
import siji.yuzhong.cn.hotbird.net.MyWalletNet;
import siji.yuzhong.cn.hotbird.net.NeedKnowNet;
import siji.yuzhong.cn.hotbird.net.RechargeSettingNet;
import siji.yuzhong.cn.hotbird.net.WxPayNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private GridView gv;
    private Button btn_recharge;
    private EditText chongzhi_jin_e;
    private String add_money;
    private String recharge_money;
    private MyGridViewAdapter mAdapter;
    private TextView header_right_text;
    private RadioButton box_recharge, box_recharge_wx;
    private CharSequence content;
    /**
     * money1 holds the amount text read when the pay button is pressed; the same string goes to
     * whichever payment request is chosen.
     */
    private String money1, s;
    @InjectSrv(ChongzhiNet.class)
    private ChongzhiNet chongzhiSrv;
    @InjectSrv(WxPayNet.class)
    private WxPayNet wxPaySrv;
    @InjectSrv(AlipayNet.class)
    private AlipayNet alipayNet;
    /**
     * Driver id read from SPUtils under "DRIVERID"; every wallet lookup uses it.
     */
    private String shipperid;
    @InjectSrv(RechargeSettingNet.class)
    private RechargeSettingNet visiableSrv;
    @InjectSrv(InputMoneyNet.class)
    private InputMoneyNet inputSrv;
    @InjectSrv(MyWalletNet.class)
    private MyWalletNet walletSrv;
    /**
     * Wallet id filled in by info(); while it is empty, onClick refuses to pay and asks for it
     * again.
     */
    private String account_id;
    private TextView text_know;
    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet knowSrv;
    //这是处理输入框延时的
    private Runnable mDelayInputTask = new Runnable() {
        @Override
        public void run() {
            String input = chongzhi_jin_e.getText().toString();
            showLoadingDialog("正在计算",true,true);
            inputSrv.money(input);
        }
    };
    private TextView title;
    private String shiji_jin_e;
    private TextView shiji_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_racharge);
        // Order matters: initView creates mAdapter before loadData's grid reply can use it, and
        // initWxPay sets api before rechargeWxApp needs it.
        initTitle();
        initView();
        initWxPay();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed calculation so it cannot open a dialog and send a request after
        // the screen is gone.
        handler.removeCallbacks(mDelayInputTask);
        super.onDestroy();
    }

    private void initWxPay() {
        // The single IWXAPI instance that rechargeWxApp uses to hand payment requests to WeChat.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

    }

    private void loadData() {
        visiableSrv.query();
    }

    /**
     * Fills the grid only on a successful reply; on failure the grid keeps whatever it had, empty
     * at first.
     */
    public void query(CommonRet<List<GridViewBean>> ret) {
        if (ret != null && ret.success) {
            mAdapter.setDataSource(ret.data);
        }
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("充值");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        text_know = (TextView) findViewById(R.id.text_know);
        knowSrv.knowConfig("rechargeInstruction");
    }

    /**
     * On success, empty text hides the instruction view; a failed reply leaves the view untouched.
     */
    public void knowConfig(NeedKnowBean ret) {
        if (ret != null && ret.isSuccess()) {
            if (!TextUtils.isEmpty(ret.getText())) {
                text_know.setText(ret.getText());
            } else {
                text_know.setVisibility(View.GONE);
            }

        }
    }

    private void initView() {
        shipperid = SPUtils.getString(this, "DRIVERID");
        chongzhi_jin_e = (EditText) findViewById(R.id.recharge_money);
        shiji_money = (TextView) findViewById(R.id.shiji_money);
        box_recharge = (RadioButton) findViewById(R.id.box_recharge);
        box_recharge_wx = (RadioButton) findViewById(R.id.box_recharge_wx);
        content = box_recharge.getText();
        btn_recharge = (Button) findViewById(R.id.btn_recharge);
        btn_recharge.setOnClickListener(this);
        // Starts the account id lookup early so it is usually ready before the user pays; onClick
        // sends the same request with the same "3" argument if it is still missing.
        walletSrv.info("3", shipperid);
        //监听EditText,输入金额停顿1秒后计算实际到账金额
        chongzhi_jin_e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Each edit cancels the pending task and reschedules it for 1000 ms later, so
                // typing "1", "10", "100" within a second sends one request for "100"; clearing
                // the field cancels without rescheduling, leaving the last credited amount shown.
                handler.removeCallbacks(mDelayInputTask);
                if (!TextUtils.isEmpty(input)) {
                    handler.postDelayed(mDelayInputTask, 1000);
                }
            }
        });
        //GridView的点击事件
        gv = (GridView) findViewById(R.id.gv);
        if (mAdapter == null) {
            mAdapter = new MyGridViewAdapter(this);
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new Listener());
    }

    /**
     * Created with the activity, so delayed tasks run on the main thread; the text watcher and
     * onDestroy share it.
     */
    Handler handler = new Handler();

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GridViewBean itemAtPosition = (GridViewBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            add_money = itemAtPosition.getAdd_money();
            recharge_money = itemAtPosition.getRecharge_money();
            // Setting the text fires the text watcher, so picking a tile also triggers the delayed
            // credited-amount calculation.
            chongzhi_jin_e.setText(recharge_money);
            shiji_money.setTextColor(getResources().getColor(R.color.red_text));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge://去支付。。
                money1 = chongzhi_jin_e.getText().toString();
                if (TextUtils.isEmpty(money1)) {
                    ToastUtils.s("请输入金额");
                    return;
                }
                if (!box_recharge.isChecked() && !box_recharge_wx.isChecked()) {
                    ToastUtils.s("请选择充值方式");
                    return;
                }
                // Checked last, after the user's own inputs; the lookup is re-sent and the user
                // must tap again once it answers.
                if (TextUtils.isEmpty(account_id)) {
                    ToastUtils.s("正在获取账户信息，请稍后重试");
                    walletSrv.info("3", shipperid);
                    return;
                }
                // Disabled to prevent duplicate orders; failure replies and the Alipay result
                // handler enable it again, while a WeChat success closes the screen.
                btn_recharge.setEnabled(false);
                if (box_recharge.isChecked()) {
                    alipayNet.rechargeByApp(account_id, money1);
                }
                if (box_recharge_wx.isChecked()) {
                    wxPaySrv.rechargeWxApp(account_id, money1);
                }

                break;
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    //=============================支付宝支付的逻辑实现：===================================
    public void rechargeByApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            // The order string comes from the reply's data map under "orderInfo" and is passed
            // unchanged to the Alipay SDK.
            final String orderInfo = ret.data.get("orderInfo").toString();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // payV2 blocks until the SDK returns, so it runs on a separate thread and the
                    // result map is posted to mHandler for handling on the main thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            btn_recharge.setEnabled(true);
        }
    }

    /**
     * Message tag that lets mHandler recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The button is enabled again for every result status, but only "9000" shows
                    // success and closes the screen; other statuses show nothing.
                    btn_recharge.setEnabled(true);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        btn_recharge.setFocusable(true);
                        ToastUtils.s("支付成功");
                        finish();
                    }
                }
                default:
                    break;
            }
        }
    };
    //============================支付宝支付的逻辑实现end===================================
    //============================微信支付的逻辑实现：=======================================================
    private IWXAPI api;

    public void rechargeWxApp(CommonRet<Map<String, Object>> ret) {
        if (ret != null && ret.success) {
            // Copies seven fields from the reply's data map into the WeChat request; the keys must
            // match what the server returns.
            PayReq req = new PayReq();
            req.appId = ret.data.get("appid").toString();
            req.partnerId = ret.data.get("partnerid").toString();
            req.prepayId = ret.data.get("prepayid").toString();
            req.nonceStr = ret.data.get("noncestr").toString();
            req.timeStamp = ret.data.get("timestamp").toString();
            req.packageValue = ret.data.get("package").toString();
            req.sign = ret.data.get("sign").toString();
            api.sendReq(req);
            // The screen closes as soon as the request is handed over, without waiting for the
            // payment outcome.
            finish();
        } else {
            btn_recharge.setEnabled(true);
        }
    }

    //============================微信支付的逻辑实现end=======================================================

//===============================钱包账户的逻辑实现：========================================================
    public void info(CommonRet<MyWalletBean> ret) {
        if (ret != null && ret.success) {
            // A failed reply leaves account_id unset, so each later pay tap requests it again.
            account_id = ret.data.getId();
        }
    }
//================================钱包账户的逻辑实现end======================================================
//================================实际金额的逻辑实现======================================================================

    public void money(InputMoneyBean ret) {
        // Closes the dialog opened by mDelayInputTask before the success check, so it also closes
        // on failure.
        closeLoading();
        if (ret != null && ret.isSuccess()) {
            shiji_jin_e = ret.getData();
            shiji_money.setText(shiji_jin_e);
            shiji_money.setTextColor(getResources().getColor(R.color.red_text));
        }
    }
    //================================实际金额的逻辑实现end======================================================================

}
