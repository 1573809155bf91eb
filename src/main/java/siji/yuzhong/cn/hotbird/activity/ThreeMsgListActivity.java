/*
 * Shows a paged, pull-to-refresh list of messages for the article_type passed in the intent, under
 * a title also taken from the intent. loadData requests a page from threeSrv, using the stored
 * DRIVERID and the refresh layout's page size. threeMsg passes each returned page to
 * ThreeMsgListAdapter, flagging whether it is page 1, then decides whether more pages exist and
 * toggles the empty view. Tapping an item sends a read call for unread items and opens a detail
 * screen chosen by type_id. Page 1 is loaded on create, on pull-to-refresh and on every restart.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.ThreeMsgListAdapter;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.ThreeMsgListBean;
import siji.yuzhong.cn.hotbird.net.EditReadStatusNet;
import siji.yuzhong.cn.hotbird.net.ThreeMsgListnet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

@InjectLayout(R.layout.three_msg)
public class ThreeMsgListActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    EmptyViewUtils em;
    String shipperId;
    String article_type;
    ThreeMsgListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which uses every bound view.
        ButterKnife.bind(this);
        initView();
        loadData(1);
    }

    @InjectSrv(ThreeMsgListnet.class)
    private ThreeMsgListnet threeSrv;
    @InjectSrv(EditReadStatusNet.class)
    private EditReadStatusNet readStatusNet;

    private void initView() {
        em = new EmptyViewUtils(this);
        article_type = getIntent().getStringExtra("article_type");
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        headerRightText1.setVisibility(View.GONE);
        shipperId = SPUtils.getString(this, "DRIVERID");
        // Page counting starts at 1, which matches the loadData(1) calls on create, refresh and
        // restart.
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // 15 dp is converted to pixels for the screen density to give the gap between items.
        list.setDividerHeight(ImageUtils.dip2px(this, 15));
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
                // The page number supplied by the refresh layout goes straight to the request.
                loadData(currenPage);
            }
        });
        // The null check keeps a single adapter instance if initView runs again.
        if (mAdapter == null) {
            mAdapter = new ThreeMsgListAdapter(this);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ThreeMsgListBean itemAtPosition = (ThreeMsgListBean) parent.getItemAtPosition(position);
                String is_read = itemAtPosition.getIs_read();
                // Only the exact value "0" triggers the read call; null, empty or any other value
                // skips it. The detail screen opens either way.
                if (!TextUtils.isEmpty(is_read)) {
                    if ("0".equals(is_read)) {
                        readStatusNet.message(itemAtPosition.getId());//已读
                    }
                }
                //peihuo  配货消息          jiedan   接单消息          wuliu 物流消息
                String type_id = itemAtPosition.getType_id();
                // Each type opens its detail screen with the order id: "jiedan" and "wuliu" under
                // the key "orderId", "peihuo" under "item".
                if ("jiedan".equals(type_id)) {
                    Intent intent = new Intent(ThreeMsgListActivity.this, OrderDetail.class);
                    intent.putExtra("orderId", itemAtPosition.getOrder_id());
                    startActivity(intent);
                }
                if ("wuliu".equals(type_id)) {
                    Intent intent = new Intent(ThreeMsgListActivity.this, WuliuDetailActivity.class);
                    intent.putExtra("orderId", itemAtPosition.getOrder_id());
                    startActivity(intent);
                }
                if ("peihuo".equals(type_id)) {
                    Intent intent = new Intent(ThreeMsgListActivity.this, HuoYuanDetail.class);
                    intent.putExtra("item", itemAtPosition.getOrder_id());
                    startActivity(intent);
                }
            }
        });
    }

    public void message(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()) {
        }
    }

    private void loadData(int pageNo) {
        // shipperId holds the value read from the DRIVERID preference.
        threeSrv.threeMsg(article_type, shipperId, refreshLayout.getPageSize(), pageNo);
    }

    public void threeMsg(CommonRet<List<ThreeMsgListBean>> ret) {
        if (ret != null && ret.success) {
            // The count is taken before setDataSource so the change in size can be measured.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only when the count changed and the new total is a
                // multiple of the page size. With page size 10, going from 10 to 20 items gives
                // true. Going from 10 to 14, or staying at 10, gives false and shows the
                // no-more-data text.
                refreshLayout.setLoadResult((count != mAdapter.getCount() && (mAdapter.getCount() % refreshLayout.getPageSize()) == 0), "没有更多数据");
            }
        }
        // This runs even when ret is null or failed, so a failed first load shows the empty view.
        // Refreshing is stopped in every case.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的消息");
            em.show();
        } else {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The spinner is shown before reloading, so page 1 is fetched again each time the user
        // comes back to this screen.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
