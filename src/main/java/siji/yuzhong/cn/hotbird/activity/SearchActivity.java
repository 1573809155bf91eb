/*
 * Shows a search form with four text filters (order number, goods name, start address and end
 * address), prefilled from the launching intent. On submit it opens AllOrder with the filters as
 * extras. toSearch reads the fields, turns empty ones into null, and writes them under the same
 * extra keys that initView reads, together with flag 1. It then finishes, so this screen does not
 * stay behind the results. orderList takes a list response and starts the same AllOrder intent
 * only when the response contains orders; otherwise it shows a toast.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderListNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.search_activity)
public class SearchActivity extends BaseActivity {
    @BindView(R.id.search)
    ImageView search;
    @InjectSrv(DriverOrderListNet.class)
    private DriverOrderListNet orderSrv;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.order_no)
    EditText orderNo;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.start_address)
    EditText startAddress;
    @BindView(R.id.end_address)
    EditText endAddress;
    private String shipperId;
    public static final int ONE =1;
    public static final int TWO =2;
    private String order_no;
    private String goods_name;
    private String start_address;
    private String end_address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        shipperId = SPUtils.getString(this, "DRIVERID");
        headerText.setText("搜索");
        // The right-hand header action is hidden, leaving only the back control and the title.
        headerRightText1.setVisibility(View.GONE);
        // These four extra keys are the same ones toSearch puts on the AllOrder intent. Each value
        // passes through Hutils.CS before it is shown in its field.
        order_no = Hutils.CS(getIntent().getStringExtra("order_no"));
        goods_name = Hutils.CS(getIntent().getStringExtra("goods_name"));
        start_address = Hutils.CS(getIntent().getStringExtra("start_address")) ;
        end_address = Hutils.CS(getIntent().getStringExtra("end_address")) ;
        orderNo.setText(order_no );
        goodsName.setText(goods_name );
        startAddress.setText(start_address );
        endAddress.setText(end_address );
    }


    /**
     * Both ids are routed to this one method, so the switch on view id picks the action. The back
     * control simply finishes the activity.
     */
    @OnClick({R.id.header_left_image, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.search_tv:
                toSearch();
                break;
        }
    }
    /**
     * Empty fields become null rather than "", so an unused filter is sent as null. For example,
     * entering only a goods name sends null for order number, start address and end address.
     */
    private void toSearch(){
        order_no = orderNo.getText().toString();
        goods_name = goodsName.getText().toString();
        start_address = startAddress.getText().toString();
        end_address = endAddress.getText().toString();
        if (TextUtils.isEmpty(order_no)) {
            order_no = null;
        }
        if (TextUtils.isEmpty(goods_name)) {
            goods_name = null;
        }
        if (TextUtils.isEmpty(start_address)) {
            start_address = null;
        }
        if (TextUtils.isEmpty(end_address)) {
            end_address = null;
        }
        Intent intent = new Intent(SearchActivity.this, AllOrder.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("start_address", start_address);
        intent.putExtra("end_address", end_address);
        intent.putExtra("goods_name", goods_name);
        // flag is always 1 here, the same value SearchOrderAct puts on its AllOrder launch.
        intent.putExtra("flag", 1);
        startActivity(intent);
        // Finishing right after starting AllOrder means back from the results skips this form.
        finish();
    }

    /**
     * Handles a CommonRet list response in four cases. A successful response with at least one
     * order opens AllOrder with the current filter fields, as last set by initView or toSearch. A
     * successful response with zero orders shows a no-results toast. A failed response shows the
     * response's text. A null response does nothing.
     */
    public void orderList(CommonRet<List<DriverOrderListBean>> ret) {
        if (ret != null && ret.success) {
            List<DriverOrderListBean> data = ret.data;
            if (data.size() == 0) {
                ToastUtils.s("没有搜索到结果");
            } else {
                Intent intent = new Intent(SearchActivity.this, AllOrder.class);
                intent.putExtra("order_no", order_no);
                intent.putExtra("start_address", start_address);
                intent.putExtra("end_address", end_address);
                intent.putExtra("goods_name", goods_name);
                intent.putExtra("flag", 1);
                startActivity(intent);
                finish();
            }
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }
}
