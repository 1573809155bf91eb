/*
 * Shows a goods list under a header, with pull-to-refresh and an empty-state placeholder. onCreate
 * binds the views, reads the order_id extra and runs initView to wire the header, listeners and
 * adapter. It then calls loadData for page 1. loadData builds two PassingGoodsBean items in
 * memory, hands them to mAdapter and toggles the empty view. Refresh and load-more both re-run
 * loadData.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.PassingGoodsAdapter;
import siji.yuzhong.cn.hotbird.bean.PassingGoodsBean;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

public class PassingGoodsListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Package-private, unlike the other state fields; created once in initView.
     */
    PassingGoodsAdapter mAdapter;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * Created in initView and shown or hidden at the end of every loadData call.
     */
    private EmptyViewUtils em;
    /**
     * Read from the order_id key, not the orderId key OrderFileListAct uses; a missing extra
     * becomes an empty string.
     */
    private String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_passing_goods_list);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id")==null?"":getIntent().getStringExtra("order_id");
        initView();
        // Runs after initView so that mAdapter and em exist when loadData touches them.
        loadData(1);
    }

    private void initView() {
        em = new EmptyViewUtils(this);
        headerLeftImage.setOnClickListener(this);
        headerText.setText("顺带商品");
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The page number is passed along, but loadData builds the same two items for any
                // value.
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // Refresh passes 0, but loadData never reads its argument, so the result matches
                // page 1.
                loadData(0);
            }
        });
        refreshLayout.configInitPageNum(1);
        if (mAdapter==null){
            mAdapter = new PassingGoodsAdapter(this);
        }
        list.setAdapter(mAdapter);

    }

    // Fills the list with fixed sample goods
    private void loadData(int pageNo) {
        // This local list shadows the ListView field of the same name within the method.
        List<PassingGoodsBean> list = new ArrayList<>();
        PassingGoodsBean bean1 = new PassingGoodsBean();
        bean1.setId("1");
        bean1.setName("维达抽纸 超韧系列面巾纸3层120抽24包整箱中规格纸巾");
        bean1.setPrice("￥19.80");
        bean1.setQty("2件");
        PassingGoodsBean bean2 = new PassingGoodsBean();
        bean2.setId("2");
        bean2.setName("Evian/依云天然矿泉水330ml*24迪斯尼儿童瓶小瓶整箱");
        bean2.setPrice("￥58.60");
        bean2.setQty("1件");
        list.add(bean1);list.add(bean2);
        // Always true with the two items added above, so the adapter is filled on every call.
        if(list.size()>0)
        {
            // Refreshing is switched on just before setDataSource, so its second argument is true
            // on every call.
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(list, refreshLayout.isRefreshing());
        }
        // Empty only if setDataSource left no rows; the spinner is then stopped early and the
        // placeholder text and image are set before showing.
        if (mAdapter.isEmpty()){
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        }
        else {
            em.hide();
        }
        // Stops the spinner after either branch.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Only header_left_image registers this listener, so only its id is handled.
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
