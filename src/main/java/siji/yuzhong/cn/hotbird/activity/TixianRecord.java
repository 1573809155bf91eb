/*
 * Shows the driver's withdrawal records in a pull-to-refresh list with paging. Refresh and the
 * first load ask for page 1, and load-more asks for the page the layout reports; all go through
 * the injected TixianRecordNet with the driver id from preferences. query takes each reply, puts
 * the rows into the adapter, tells the layout whether more pages may exist, toggles the empty view
 * and stops the spinner.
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
import siji.yuzhong.cn.hotbird.adapter.TixianRecordAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TixianRecordBean;
import siji.yuzhong.cn.hotbird.net.TixianRecordNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * 描述 :提现记录
 */
public class TixianRecord extends BaseActivity implements View.OnClickListener {
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(TixianRecordNet.class)
    private TixianRecordNet querySrv;
    private String driverID;
    private TixianRecordAdapter mAdapter;
    EmptyViewUtils em;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_record);
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        driverID= SPUtils.getString(this,"DRIVERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        ((TextView)findViewById(R.id.header_text)).setText("提现记录");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        em=new EmptyViewUtils(this);
    }

    private void initView() {
        lv= (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        lv.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Paging starts at 1, matching the page number used by onRefresh and the first load.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        if (mAdapter == null) {
            mAdapter = new TixianRecordAdapter(this);
        }
        lv.setAdapter(mAdapter);
    }

    private void loadData(int pageNO) {
        // The page size comes from the refresh layout, so the more-pages test in query uses the
        // same size.
        querySrv.query(driverID,refreshLayout.getPageSize(),pageNO);
    }

    public void query(CommonRet<List<TixianRecordBean>> ret) {
        if (ret!=null&&ret.success){
            // Row count before the update, used to tell whether this page added any rows.
            int count = mAdapter.getCount();
            // The second argument is true only when the layout's current page is 1, the case of a
            // refresh or the first load.
            mAdapter.setDataSource(ret.data,refreshLayout.getPageNow()==1);
            if (refreshLayout.isLoadMore()) {
                // Another page is allowed only if this reply added rows and the new total is a
                // whole multiple of the page size. With size 10, going from 10 to 20 rows allows
                // another load, while going from 20 to 25 reports no more data.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        if(mAdapter.isEmpty()){
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        }else{
            em.hide();
        }
        // Stops the refresh spinner even after a null or failed reply.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image://返回键
                finish();
                break;
        }
    }
}
