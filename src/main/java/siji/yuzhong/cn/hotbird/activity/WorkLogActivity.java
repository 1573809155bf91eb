/*
 * Shows the current driver's work log as a paged list with pull-to-refresh and load-more. onCreate
 * reads the driver id from shared preferences, ties the swipe layout to the list and requests page
 * 1. A refresh requests page 1 again, and load-more requests the page the layout reports. Requests
 * go through the injected WorkLogNet service ten rows at a time, and the reply arrives in list(),
 * which feeds the adapter and tells the layout whether more pages may follow.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.WorkLogAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.WorkLogBean;
import siji.yuzhong.cn.hotbird.net.WorkLogNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class WorkLogActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    @InjectSrv(value = WorkLogNet.class)
    private WorkLogNet querySrv;
    private String driverId;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    private WorkLogAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_log);
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("工作日志");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // initTitle runs before loadData(1) in onCreate, so driverId is already set when the first
        // request is sent.
        driverId = SPUtils.getString(WorkLogActivity.this, "DRIVERID");
    }

    private void initView() {
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // The layout is bound to the list before the listeners are set and before any data
        // arrives.
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(this, 1));
        // 配置初始化页数
        refreshLayout.configInitPageNum(1);
        // 设置刷新监听器
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // 刷新的时候，重新加载第一页数据
                loadData(1);
            }
        });
        // 加载更多时回调，加载对应页的数据
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        // The adapter is created only once and kept for every page that follows.
        if (mAdapter == null) {
            mAdapter = new WorkLogAdapter(this);
        }
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
        }
    }


    public void loadData(int pageNo) {
        // The page size 10 must match the "% 10" test in list(). If they differ, load-more would
        // stop or continue at the wrong point.
        querySrv.list(driverId, 10, pageNo);
    }

    /**
     * Worked case for load-more: with 10 rows shown and a full page returned, the count goes from
     * 10 to 20, so the result is true and paging continues. If the count stays at 20, or goes from
     * 20 to 27 (27 % 10 is 7), the result is false and the "no more data" text is passed instead.
     */
    public void list(CommonRet<List<WorkLogBean>> ret) {
        if (ret != null) {
            if (ret.success) {
                // 记录当前数据条数，等下去比较数据有没有变化
                int count = mAdapter.getCount();
                // 把数据交给适配器，如果是刷新的话会覆盖原来数据
                mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
                // 是否是加载更多
                if (refreshLayout.isLoadMore()) {
                    // 只有数据有更新并且满一页时才标记为加载更多成功
                    refreshLayout
                            .setLoadResult(
                                    count == mAdapter.getCount() || mAdapter.getCount() % 10 != 0 ? false : true,
                "没有更多数据");
                }
            }
        }
        // Runs outside the null and success checks, so the refresh spinner stops even when the
        // reply is null or failed.
        refreshLayout.setRefreshing(false);
    }
}
