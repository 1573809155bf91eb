/*
 * Shows a friends list in a pull-to-refresh ListView with an empty-state view. ButterKnife fills
 * the view fields after the layout is set, initView wires the header, dividers, refresh and
 * load-more callbacks and the adapter, and loadData fills the adapter. Every path into loadData
 * builds the same two FriendTreeBean entries locally, hands them to the adapter, toggles the empty
 * view by the adapter's state and stops the refresh spinner.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liufan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.FriendTreeAdapter;
import siji.yuzhong.cn.hotbird.bean.FriendTreeBean;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

/**
 * 朋友树
 **/
public class FriendsTreeAct extends BaseActivity implements View.OnClickListener {


    /**
     * Widgets of the empty-state area; em, created in initView, shows or hides that state from
     * loadData.
     */
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private EmptyViewUtils em;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    /**
     * Created once in initView; the null check there keeps an existing adapter if initView runs
     * again.
     */
    FriendTreeAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friends_tree);
        // Must run after setContentView and before initView, because initView dereferences the
        // bound fields.
        ButterKnife.bind(this);
        initView();

        // First load happens immediately in onCreate, with page 1 to match configInitPageNum
        // below.
        loadData(1);

    }

    private void initView() {
        em = new EmptyViewUtils(this);
        headerLeftImage.setOnClickListener(this);
        headerText.setText("朋友树");
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);

        // Draws a 1dp light grey line between rows; dip2px converts the dp value for the current
        // screen density.
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils
                .dip2px(getApplicationContext(), 1));


        // The layout supplies its own page counter, passed straight to loadData.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                // A pull-down refresh calls loadData with page 0.
                loadData(0);
            }
        });

        // Sets the page number the layout starts counting from.
        refreshLayout.configInitPageNum(1);

        if (mAdapter == null) mAdapter = new FriendTreeAdapter(this);
        list.setAdapter(mAdapter);

    }

    /**
     * pageNo is not read; each call builds the same two entries whatever page is requested.
     */
    private void loadData(int pageNo) {
        List<FriendTreeBean> list = new ArrayList<>();
        FriendTreeBean mFriendTreeBean = new FriendTreeBean();
        mFriendTreeBean.setId("1");
        mFriendTreeBean.setCreate_date("2017-12-28");
        mFriendTreeBean.setNick_name("示例用户甲");

        FriendTreeBean mFriendTreeBean2 = new FriendTreeBean();
        mFriendTreeBean2.setId("2");
        mFriendTreeBean2.setCreate_date("2017-12-25");
        mFriendTreeBean2.setNick_name("示例用户乙");

        list.add(mFriendTreeBean);
        list.add(mFriendTreeBean2);

        if (list.size() > 0) {

            // The spinner is turned on just before setDataSource, so the isRefreshing() flag
            // passed as its second argument is read right after it was set to true.
            refreshLayout.setRefreshing(true);
            mAdapter.setDataSource(list, refreshLayout.isRefreshing());
        }

        // The empty view depends on the adapter's content after the update, not on the list just
        // built.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        } else {
            em.hide();
        }

        // Runs on both branches, so the spinner always stops when loadData returns.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
