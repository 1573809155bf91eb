/*
 * Shows a search panel that slides in from the right as a window four fifths of the screen wide,
 * and checks for matching orders before opening results. Callers start it through show, which
 * requests a result and applies the entry animation. Pressing search reads four text filters,
 * refuses when all are empty, turns the empty ones into null and calls orderSrv.orderList.
 * orderList handles the list response and opens AllOrder with the same filters only when at least
 * one order matched; otherwise it shows a toast. Reset clears the four inputs, and onDestroy plays
 * the exit slide.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderListNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.act_search_order)
public class SearchOrderAct extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.search_reset)
    TextView searchReset;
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
    private String order_no;
    private String goods_name;
    private String start_address;
    private String end_address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initWindowAttr();
        init();
    }

    /**
     * Turns the window into a right-hand side panel: 4/5 of the screen width, full height, pinned
     * to the right edge. The multiplication comes before the integer division, so a display 1080
     * px wide gives 1080*4/5 = 864 px. The decor view's padding is zeroed so the panel's content
     * fills the whole window.
     */
    private void initWindowAttr() {
        Window win = getWindow();

        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        int screenWidth = dpMetrics.widthPixels;

        View v = win.getDecorView();
        v.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        win.setAttributes(lp);
    }

    private void init() {
        headerText.setText("搜索");
        headerRightText1.setVisibility(View.GONE);
        // Every header control except the title is hidden, so the panel has no header back button.
        headerLeftImage.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        shipperId = SPUtils.getString(this, "DRIVERID");
        searchTv.setOnClickListener(this);
        searchReset.setOnClickListener(this);
    }

    /**
     * Starts the panel for a result under requestCode. It replaces the opening animation with a
     * slide in from the right and gives the caller no exit animation.
     */
    public static void show(Activity from, int requestCode) {
        Intent it = new Intent(from, SearchOrderAct.class);
        from.startActivityForResult(it, requestCode);
        from.overridePendingTransition(R.anim.slide_in_from_right, 0);
    }

    private void toSearch() {
        order_no = orderNo.getText().toString();
        goods_name = goodsName.getText().toString();
        start_address = startAddress.getText().toString();
        end_address = endAddress.getText().toString();
        // At least one of the four filters must be filled. If all four are empty, the "must choose
        // one" toast appears and no request is sent.
        if (TextUtils.isEmpty(goods_name) && TextUtils.isEmpty(start_address) && TextUtils.isEmpty(end_address) && TextUtils.isEmpty(order_no)) {
            ToastUtils.s("必须选择一个");
        } else {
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
            // The status string and the numbers 10 and 1 are fixed arguments. The four filters go
            // in the order order number, start address, end address, goods name, which differs
            // from the order in which they were read above.
            orderSrv.orderList(shipperId, "2,3,4,5,6,7,8,99", 10, 1, order_no, start_address, end_address, goods_name);
        }
    }

    /**
     * Handles a CommonRet list response. A successful response with orders opens AllOrder with the
     * filter fields exactly as toSearch left them, including its nulls. A successful response with
     * no orders shows a no-results toast. A failure shows the response text. A null response is
     * ignored.
     */
    public void orderList(CommonRet<List<DriverOrderListBean>> ret) {
        if (ret != null && ret.success) {
            List<DriverOrderListBean> data = ret.data;
            if (data.size() == 0) {
                ToastUtils.s("没有搜索到结果");
            } else {
                Intent intent = new Intent(SearchOrderAct.this, AllOrder.class);
                intent.putExtra("order_no", order_no);
                intent.putExtra("start_address", start_address);
                intent.putExtra("end_address", end_address);
                intent.putExtra("goods_name", goods_name);
                intent.putExtra("flag", 1);
                startActivity(intent);
                // Finishing closes the panel, and its destruction later plays the slide-out set in
                // onDestroy.
                finish();
            }
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    /**
     * Clears only the input fields; the stored filter fields keep their old values until the next
     * toSearch.
     */
    public void onReset() {
        orderNo.setText("");
        goodsName.setText("");
        startAddress.setText("");
        endAddress.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the exit transition to a slide out to the right with no enter animation for the
        // screen beneath.
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_reset:
                onReset();
                break;
            case R.id.search_tv:
                toSearch();
                break;
        }
    }
}
