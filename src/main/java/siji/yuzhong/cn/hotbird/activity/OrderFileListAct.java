/*
 * Shows the files attached to one order as a pull-to-refresh list and opens a tapped file in
 * OrderFileViewAct. onCreate reads the orderId extra and calls initView. initView wires the
 * header, the refresh layout and the adapter, then sends the first request through loadData.
 * Refresh and load-more both call loadData, which repeats the same orderId request without a page
 * number. listOrderFiles takes a CommonRet reply, feeds its data into mAdapter and ends the
 * refreshing state. A tap on a row passes that row's order_file value on as an intent extra.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.OrderFileAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderFileBean;
import siji.yuzhong.cn.hotbird.net.OrderNet;

public class OrderFileListAct extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private String orderId = "";
    private OrderFileAdapter mAdapter;
    /**
     * Never assigned in this class itself, yet loadData dereferences it, so it must be set before
     * initView runs.
     */
    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_file_list);
        // Binding has to follow setContentView, because the @BindView lookups search the content
        // just set and initView uses every bound field.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; that case becomes an empty string,
        // so orderId is never null.
        orderId = getIntent().getStringExtra("orderId")==null?"":getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        headerText.setText("回单查看");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // The divider height is 1 dp, converted to pixels by ImageUtils.dip2px.
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                // The currenPage argument is not used here, so load-more sends exactly the same
                // request as a refresh.
                loadData();
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });
        // Sets the refresh layout's page counting to start at 1.
        refreshLayout.configInitPageNum(1);
        // An existing adapter is kept, so calling initView again would not discard rows already
        // shown.
        if (mAdapter==null){
            mAdapter = new OrderFileAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new Listener());
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * Sends the file list request for orderId with the fixed argument "3". Nothing here reads a
     * return value.
     */
    public void loadData(){
        orderNet.listOrderFiles("3",orderId);
    }

    /**
     * Applies one reply. A null or unsuccessful ret leaves the adapter untouched and only clears
     * the refreshing state below.
     */
    public void listOrderFiles(CommonRet<List<OrderFileBean>> ret){
        if (ret!=null&&ret.success){
            // The row count before the update is compared afterwards to tell whether this reply
            // added anything.
            int count = mAdapter.getCount();
            // Refreshing is switched on just before setDataSource, so the flag passed as its
            // second argument is true on this path.
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(ret.data,refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // Load-more stays available only when the count changed and is a whole multiple of
                // the page size. With page size 10, going from 10 to 20 rows keeps it on. Going
                // from 10 to 15, or not changing, shows the no-more-data text.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Runs for every reply, including null or failed ones, so the spinner is stopped either
        // way.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Opens the viewer for a tapped row, putting its order_file value under the same key that
     * OrderFileViewAct reads.
     */
    class Listener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The cast throws ClassCastException if the adapter returns anything other than an
            // OrderFileBean.
            OrderFileBean itemAtPosition = (OrderFileBean) adapterView.getItemAtPosition(position);
            Intent it = new Intent(OrderFileListAct.this, OrderFileViewAct.class);
            it.putExtra("order_file",itemAtPosition.getOrder_file());
            startActivity(it);
        }
    }
}
