/*
 * Shows the driver's submitted feedback in a paged, pull-to-refresh list and opens
 * UserTicklingActivity to add a new entry. Views are bound by ButterKnife. Every load goes through
 * loadData, which asks userTicklingNet.listFeedback for a page of 10 entries under the stored
 * driver id. The reply is handled in listFeedback, which fills the adapter, settles load-more,
 * shows or hides the empty view and stops the spinner. Page 1 is requested in onCreate and again
 * on every onResume, so the list reloads whenever the screen comes back into view.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.MyFeedbackAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.FeedbackBean;
import siji.yuzhong.cn.hotbird.net.UserTicklingNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class MyFeedbackAct extends BaseActivity
{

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
    private EmptyViewUtils em;
    @InjectSrv(UserTicklingNet.class)
    private UserTicklingNet userTicklingNet;
    private String driverId;
    private MyFeedbackAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        // Binding must follow setContentView and precede initTitle and initView, because both use
        // the bound header and list fields.
        ButterKnife.bind(this);
        initTitle();
        initView();
        loadData(1);

    }

    private void initTitle()
    {
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        headerText.setText("我的反馈");
    }

    private void initView()
    {
        em = new EmptyViewUtils(this);
        driverId = SPUtils.getString(this, "DRIVERID");
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 15));
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage)
            {
                loadData(currenPage);
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view)
            {
                loadData(1);
            }
        });
        // Refresh and the first load ask for page 1, matching this starting page, while load-more
        // passes the page number refreshLayout supplies.
        refreshLayout.configInitPageNum(1);
        if (mAdapter == null)
        {
            mAdapter = new MyFeedbackAdapter(this);
        }
        list.setAdapter(mAdapter);

        headerRightText.setText("添加");
        headerRightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent up = new Intent(MyFeedbackAct.this, UserTicklingActivity.class);
                startActivity(up);
            }
        });
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

    }

    private void loadData(int currenPage)
    {
        // The page size is fixed at 10 here instead of being taken from refreshLayout.
        userTicklingNet.listFeedback(driverId, 10, currenPage);
    }

    public void listFeedback(CommonRet<List<FeedbackBean>> ret)
    {
        if (ret != null && ret.success)
        {
            // The second argument is true for any reply that is not a load-more, so the first load
            // and refreshes pass true while appended pages pass false.
            mAdapter.setDataSource(ret.data, !refreshLayout.isLoadMore());
            if(refreshLayout.isLoadMore()){
                // Each load-more reply reports no further pages, whatever it contained.
                refreshLayout.setLoadResult(false, "没有更多数据");
            }
        }
        // Reached for failed replies too, so an empty adapter shows the empty view even when the
        // request did not succeed.
        if (mAdapter.isEmpty())
        {
            refreshLayout.setRefreshing(false);
            em.setEmptyText("您还没有相关信息");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        }
        else
        {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
}
