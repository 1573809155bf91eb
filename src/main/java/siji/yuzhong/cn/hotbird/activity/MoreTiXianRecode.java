/*
 * Shows a paged bill list for the account id passed as the "id" extra. onCreate requests page 1,
 * and pull-to-refresh requests page 1 again. Replies reach bill, which replaces or appends adapter
 * rows, reports whether more pages exist and toggles the empty view.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.MyWalletAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyBillBean;
import siji.yuzhong.cn.hotbird.net.MyBillNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

/**
 * 账单明细
 **/

public class MoreTiXianRecode extends BaseActivity {
    private ExSwipeRefreshLayout refresh;
    private MyWalletAdapter myWalletAdapter;
    private EmptyViewUtils emptyViewUtils;

    @InjectSrv(MyBillNet.class)
    private MyBillNet billSrv;

    private String auccontId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_tixian_record);
        // getStringExtra yields null when the extra is absent, and that value is passed to every
        // bill request.
        auccontId  = getIntent().getStringExtra("id");
        initTitle();
        initView();
        loadData(1);
    }

    /**
     * 标题
     */
    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText("账单明细");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    /**
     * 视图
     */
    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        ListView listView = (ListView) findViewById(android.R.id.list);
        refresh = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refresh.setup(listView);
        listView.setDivider(new ColorDrawable(Color.parseColor("#e1e1e1")));//分割线颜色
        listView.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));//分割线高度
        // The first page number is 1, matching the loadData(1) calls for the initial load and for
        // refresh.
        refresh.configInitPageNum(1);
        refresh.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });


        if(myWalletAdapter == null ){
            myWalletAdapter = new MyWalletAdapter(this);
        }
        listView.setAdapter(myWalletAdapter);


    }

    private void loadData(int pageNo) {
        // Page size comes from the refresh layout, so the request and the end-of-list check in
        // bill use the same size.
        billSrv.bill(auccontId, refresh.getPageSize(), pageNo);
    }

    /**
     * Rows replace the list when the current page is 1 and are appended otherwise. After a
     * load-more, more pages count as available only if rows were added and the total is a multiple
     * of the page size. Example: with page size 10, a count going from 10 to 20 allows more; 20 to
     * 25 shows the end text. The empty view is also shown when the request fails and the adapter
     * holds no rows.
     */
    public void bill(CommonRet<List<MyBillBean>> ret) {
        refresh.setRefreshing(true);
        if ( ret != null && ret.success) {
            int count = myWalletAdapter.getCount();
            myWalletAdapter.setDataSource(ret.data, refresh.getPageNow() == 1);
            if (refresh.isLoadMore()) {
                refresh.setLoadResult(count != myWalletAdapter.getCount() && myWalletAdapter.getCount() % refresh.getPageSize() == 0,
                        "没有更多数据");
            }
        }
        if (myWalletAdapter.isEmpty()) {
            emptyViewUtils.setEmptyText("您还没有相关信息");
            emptyViewUtils.setEmptyImg(R.mipmap.gz);
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }

        refresh.setRefreshing(false);
    }

}
