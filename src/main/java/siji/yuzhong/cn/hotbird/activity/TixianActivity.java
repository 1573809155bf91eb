/*
 * Lets a driver request a withdrawal. It reads the available balance and an id from the launching
 * Intent, loads the driver's cards into a selectable list, and shows instruction text fetched by
 * key. Tapping a card stores its id in bank_id. The withdraw button checks the typed amount
 * against the balance and the card choice, then sends the request through the injected TixianNet
 * service. The public methods knowConfig, cardInfos and applicants take the typed replies to the
 * requests of the same names and update the views or close the screen, and the header's right text
 * opens the withdrawal record screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.TixianAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditpswBean;
import siji.yuzhong.cn.hotbird.bean.NeedKnowBean;
import siji.yuzhong.cn.hotbird.bean.TixianBean;
import siji.yuzhong.cn.hotbird.net.MyCardInfosNet;
import siji.yuzhong.cn.hotbird.net.NeedKnowNet;
import siji.yuzhong.cn.hotbird.net.TixianNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class TixianActivity extends BaseActivity implements View.OnClickListener {

    private Button tixian_btn;
    private EditText tixian_jin_e;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    private TixianAdapter mAdapter;
    private String driverId;
    private TextView tixian_text;

    @InjectSrv(MyCardInfosNet.class)
    private MyCardInfosNet infosSrv;
    @InjectSrv(TixianNet.class)
    private TixianNet shenqingSrv;
    @InjectSrv(NeedKnowNet.class)
    private NeedKnowNet needKnowNet;

    /**
     * Balance string from the "money" extra; it is shown in the input hint and parsed as a double
     * on each withdraw tap.
     */
    private String avaiable_money = "";
    private String money;
    private TextView header_right_text;

    private EmptyViewUtils em;

    /**
     * Value of the "id" extra, passed unchanged as the second argument of the withdrawal request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        avaiable_money = getIntent().getStringExtra("money");
        id = getIntent().getStringExtra("id");
        initTitle();
        initData();
        loadData(1);
    }

    private void initTitle() {
        em = new EmptyViewUtils(this);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_text)).setText("提现");
        findViewById(R.id.header_right_text1).setOnClickListener(this);
        header_right_text = (TextView) findViewById(R.id.header_right_text);
        header_right_text.setText("提现记录");
        tixian_text = (TextView) findViewById(R.id.tixian_text);
        // Requests the instruction text under the key "cashApplyInstruction"; tixian_text is bound
        // just above because knowConfig writes to it.
        needKnowNet.knowConfig("cashApplyInstruction");
    }

    /**
     * Shows the returned text, or hides the view when the text is empty; a null or failed reply
     * leaves the view as laid out.
     */
    public void knowConfig(NeedKnowBean ret){
        if (ret!=null&&ret.isSuccess()){
            if (!TextUtils.isEmpty(ret.getText())){
                tixian_text.setText(ret.getText());
            }else {
                tixian_text.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Id of the chosen card. Empty means none is chosen, which stops the withdraw button; it is
     * set by a list tap or by the default card found in cardInfos.
     */
    private String bank_id = "";
    private void initData() {
        tixian_btn = (Button) findViewById(R.id.tixian_btn);
        tixian_btn.setOnClickListener(this);
        driverId = SPUtils.getString(this, "DRIVERID");
        tixian_jin_e = (EditText) findViewById(R.id.tixian_jin_e);
        tixian_jin_e.setHint("可提现金额 " + avaiable_money);
        tixian_jin_e.setHintTextColor(getResources().getColor(R.color.gray_text));
        lv = (ListView) findViewById(R.id.listView);
        if (mAdapter == null) {
            mAdapter = new TixianAdapter(this);
        }
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter marks the tapped card, and its id replaces any default as the card
                // used for the withdrawal.
                TixianBean itemAtPosition = (TixianBean) parent.getItemAtPosition(position);
                mAdapter.checkItem(itemAtPosition);
                bank_id = itemAtPosition.getId();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixian_btn:
                // The balance is parsed as a double while the typed amount is parsed as an int.
                // For example, with a balance of "150.5", an input of "150" passes the checks and
                // "151" is refused as insufficient.
                double keyong_money = Double.parseDouble("" + avaiable_money);
                money = tixian_jin_e.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.s("请输入提现金额");
                    return;
                }
                // A zero or negative amount gets the same prompt as an empty field.
                if (Integer.parseInt(money) <= 0) {
                    ToastUtils.s("请输入提现金额");
                    return;
                }
                if (Integer.parseInt(money) > keyong_money) {
                    ToastUtils.s("账户余额不足");
                    return;
                }
                if(TextUtils.isEmpty(bank_id)){
                    ToastUtils.s("请选择提现账户");
                    return;
                }
                if (keyong_money <= 0) {
                    ToastUtils.s("账户余额不足");
                    return;
                }
                // All checks passed: sends the amount text as typed, the extra id, the driver id
                // and the chosen card id.
                shenqingSrv.applicants(money, id, driverId,bank_id);
                break;
            case R.id.header_left_image:
                finish();
                break;

            case R.id.header_right_text1:
                startActivity(new Intent(this, TixianRecord.class));
                break;
        }
    }

    /**
     * On success shows a confirmation and closes the screen; on failure shows the server's text; a
     * null reply does nothing.
     */
    public void applicants(CommonRet<EditpswBean> ret) {
        if (ret != null && ret.success) {
            ToastUtils.s("提现成功");
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    private void loadData(int pageNo) {
        // Asks for page 1 of the driver's cards, 10 per page; this screen requests no other page.
        infosSrv.cardInfos(driverId, 10, pageNo);
    }


    /**
     * Fills the list with the returned cards and preselects the first one whose is_default is "1"
     * by setting bank_id only. If none is default, bank_id keeps its earlier value.
     */
    public void cardInfos(CommonRet<List<TixianBean>> ret) {
        if (ret != null && ret.success) {
            List<TixianBean> data = ret.data;
            mAdapter.setDataSource(data);
            for (TixianBean item : data) {
                if ("1".equals(item.getIs_default())) {
                    bank_id = item.getId();
                    break;
                }
            }
        }
        // Runs after a failed or null reply too, so a list that never loaded shows the empty-state
        // view.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("你没有相关的数据");
            em.show();
        } else {
            em.hide();
        }
    }
}
