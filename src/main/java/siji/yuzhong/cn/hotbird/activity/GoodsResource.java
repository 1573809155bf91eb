/*
 * Lists available goods for the item id passed in the "item" extra and lets the driver open a
 * detail screen or grab an order. loadData asks the injected PeiHuoResourceNet for one page of ten
 * entries, and the public huoyuan method takes the reply, fills the adapter, decides whether more
 * pages remain and toggles the empty view. Tapping a row opens HuoYuanDetail; the adapter's grab
 * callback calls onQiangDan, which sends a grab request whose reply, handled in query, opens
 * GrabOrder on success or FailGrad otherwise.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.HuoYuanAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;
import siji.yuzhong.cn.hotbird.net.GrabOrderNet;
import siji.yuzhong.cn.hotbird.net.PeiHuoResourceNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class GoodsResource extends BaseActivity implements View.OnClickListener, HuoYuanAdapter.ItemNotifyListener {

    private TextView title;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    /**
     * Created in initTitle, so huoyuan relies on initTitle having run before a reply is handled.
     */
    private EmptyViewUtils eu;
    private HuoYuanAdapter mAdapter;
    @InjectSrv(GrabOrderNet.class)
    private GrabOrderNet grabSrv;
    /**
     * Set in initTitle and used by onQiangDan; loadData reads the same preference into a local
     * instead.
     */
    private String driverId;
    /**
     * Id of the entry most recently grabbed through onQiangDan.
     */
    private String id;
    @InjectSrv(PeiHuoResourceNet.class)
    private PeiHuoResourceNet resourceSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_resource);
        initData();
        initTitle();
        // Android runs onResume after onCreate, so page 1 is requested again there; that also
        // reloads the list each time the screen returns to the foreground.
        loadData(1);
    }

    private void initTitle() {
        driverId = SPUtils.getString(this, "DRIVERID");
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("货源");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        eu = new EmptyViewUtils(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private void initData() {
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // Links the refresh layout to this ListView so its pull and load-more gestures act on it.
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // Rows are separated by a 15dp light grey gap.
        lv.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if(mAdapter==null){
            mAdapter = new HuoYuanAdapter(this);
        }
        lv.setAdapter(mAdapter);
        // Registers this activity so the adapter's grab action reaches onQiangDan.
        mAdapter.setOnItemNotifyListener(this);
        Listener i = new Listener();
        lv.setOnItemClickListener(i);
    }
    /**
     * The page size of 10 must match the modulo check in huoyuan, which uses it to decide whether
     * another page may exist.
     */
    private void loadData(int pageNo) {
        // The "item" extra is read again on each call, so every page uses the id the screen was
        // opened with.
        String id = getIntent().getStringExtra("item");
        String driverId = SPUtils.getString(this, "DRIVERID");
        resourceSrv.huoyuan(driverId,id,10,pageNo);
    }

    /**
     * On success, passes true to setDataSource only when the layout's current page is 1. On a null
     * or failed reply, the adapter keeps its rows but the empty view and spinner are still
     * updated.
     */
    public void huoyuan(CommonRet<List<PeihuoResourceBean>> ret) {
        if (ret != null && ret.success) {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More data is assumed only when the row count grew and is a multiple of 10. From
                // 10 rows, a reply reaching 20 gives true; one reaching 15 gives false and shows
                // "没有更多数据", as does a reply that adds no rows.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % 10 == 0,
                        "没有更多数据");
            }
        }
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有相关数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Always stops the spinner, whether or not the request succeeded.
        refreshLayout.setRefreshing(false);
    }

    /**
     * City comes from the "GETCITY" preference; the last two query arguments are sent as empty
     * strings.
     */
    @Override
    public void onQiangDan(PeihuoResourceBean ret) {
        id = ret.getId();
        String city = SPUtils.getString(this, "GETCITY");
        grabSrv.query(id, driverId,city,"","");
    }

    /**
     * On success the server's text is passed to GrabOrder as its "id" extra; on a failed or null
     * reply FailGrad receives the server text, or null, as "text".
     */
    public void query(CommonBean ret) {
        if(ret!=null&&ret.isSuccess()){
            Intent intent = new Intent(this, GrabOrder.class);
            intent.putExtra("id",ret.getText());
            startActivity(intent);
        }else{
            startActivity(new Intent(this,FailGrad.class).putExtra("text", ret == null ? null : ret.getText()));
        }
    }
    /**
     * Opens HuoYuanDetail for the tapped row, passing its id under the same "item" key this screen
     * reads; the row object must be a PeihuoResourceBean or the cast fails.
     */
    class Listener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(GoodsResource.this, HuoYuanDetail.class);
            intent.putExtra("item",((PeihuoResourceBean)parent.getItemAtPosition(position)).getId());
            startActivity(intent);
        }
    }
}
