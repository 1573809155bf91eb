/*
 * Shows the logistics detail of one order: a logo image, the company name, the order number and a
 * list of log entries. onCreate takes the order id from the intent, finds the header and list
 * views, shows a loading dialog and asks the injected WuliuDetailNet service for the detail. The
 * reply arrives in deatail(), which closes the dialog and fills the views. A failed reply leaves
 * the views as the layout set them, with no message.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liufan.utils.ImageUtils;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.WuliuDetailAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.WuliuDetailBean;
import siji.yuzhong.cn.hotbird.net.WuliuDetailNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class WuliuDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ListView lv;
    private ImageView wuliu_pic;
    private TextView wuliu_orderNo;
    private TextView wuliu_cys;
    private WuliuDetailAdapter mAdapter;
    private String orderId;
    @InjectSrv(value = WuliuDetailNet.class)
    private WuliuDetailNet wuliuSrv;
    private ExSwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu_detail);
        // Read before loadData, which sends this id. If the extra is absent the request carries
        // null.
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
        initListView();
        loadData();
    }

    private void initListView() {
        lv = (ListView) findViewById(android.R.id.list);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        // The adapter is created once and starts empty until deatail() gives it the log list.
        if (mAdapter == null) {
            mAdapter = new WuliuDetailAdapter(this);
        }
        lv.setAdapter(mAdapter);
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("物流详情");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        wuliu_pic = (ImageView) findViewById(R.id.wuliu_pic);
        wuliu_orderNo = (TextView) findViewById(R.id.wuliu_orderNo);
        wuliu_cys = (TextView) findViewById(R.id.wuliu_cys);
    }

    private void loadData() {
        // The dialog opened here is closed at the top of deatail(), whatever the reply holds.
        showLoadingDialog("正在加载", true, true);
        wuliuSrv.deatail(orderId);
    }

    public void deatail(CommonRet<WuliuDetailBean> wuliuDetailBean) {
        // Closing the dialog first means it goes away on null and unsuccessful replies too.
        closeLoading();
        if (null != wuliuDetailBean) {
            if (wuliuDetailBean.success) {
                WuliuDetailBean wuliuDetailresult = wuliuDetailBean.data;
                String pic_url = Hutils.CS(wuliuDetailresult.getLogo_pic());
                // 相对路径时补全图片服务器地址
                if (pic_url.indexOf("http://") < 0 && pic_url.indexOf("https://") < 0) {
                    pic_url = "https://images.example/app/" + pic_url;
                }
                // R.mipmap.jz shows while the image loads and R.mipmap.img if the load fails.
                // dontAnimate swaps the image in without a fade, and the image is center-cropped
                // into wuliu_pic.
                Glide.with(this).load(pic_url).error(R.mipmap.img).placeholder(R.mipmap.jz).dontAnimate().dontTransform().centerCrop().into(wuliu_pic);
                wuliu_cys.setText(wuliuDetailresult.getCompany_name());
                wuliu_orderNo.setText(wuliuDetailresult.getOrder_no());
                // Replaces the adapter's rows with this order's log entries.
                mAdapter.setDataSource(wuliuDetailresult.getOrder_log_list());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
        }
    }
}
