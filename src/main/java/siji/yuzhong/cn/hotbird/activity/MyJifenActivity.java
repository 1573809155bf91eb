/*
 * Shows the driver's available points and a paged list of point records. Loading runs in two
 * steps: loadData asks jifenSrv.jifenlist for the points summary under the stored system id, and
 * its reply sets the score text, keeps the summary id and requests page 1 of the records with that
 * id. rehargeInofs then fills the adapter, settles load-more, shows or hides the empty view and
 * stops the spinner. Pull-to-refresh repeats both steps, while load-more fetches only further
 * record pages with the id kept from the last summary.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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
import siji.yuzhong.cn.hotbird.adapter.MyJIfenAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.JIfenBean;
import siji.yuzhong.cn.hotbird.bean.MyJIfenbean;
import siji.yuzhong.cn.hotbird.net.JIfenRecharge;
import siji.yuzhong.cn.hotbird.net.MyJifenNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * 我的积分
 */
@InjectLayout(value = R.layout.my_jifen)
public class MyJifenActivity extends BaseActivity
{
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.keyong_intefral)
    TextView keyongIntefral;
    @BindView(R.id.avaiable_score)
    TextView avaiableScore;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(MyJifenNet.class)
    private MyJifenNet jifenSrv;
    @InjectSrv(JIfenRecharge.class)
    private JIfenRecharge jifendetailSrv;
    /**
     * Read once in initView and sent with every summary request.
     */
    private String system;
    MyJIfenAdapter myJIfenAdapter;
    /**
     * Summary id from the last successful jifenlist reply; every record request sends it, and it
     * stays null until a summary reply succeeds.
     */
    private String id;
    private EmptyViewUtils em;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // No setContentView call appears here because the layout is named in @InjectLayout;
        // ButterKnife.bind must still run before initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView()
    {
        system = SPUtils.getString(this, "SYSYTEM_ID");
        headerText.setText("我的积分");
        headerRightText1.setVisibility(View.GONE);
        refreshLayout.setup(list);
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(getApplicationContext(), 1));
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view)
            {
                loadData();
            }
        });
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage)
            {
                loadDetail(currenPage);
            }
        });
        if(myJIfenAdapter==null){
            myJIfenAdapter=new MyJIfenAdapter(this);

        }
        list.setAdapter(myJIfenAdapter);
        em = new EmptyViewUtils(this);
    }

    private void loadData()
    {
        jifenSrv.jifenlist(system);
    }

    /**
     * A failed summary stops the spinner and requests no records, so the list keeps its previous
     * rows.
     */
    public void jifenlist(CommonRet<MyJIfenbean> ret)
    {
        if (ret != null && ret.success)
        {
            avaiableScore.setText(ret.data.getWhite_score());
            id = ret.data.getId();
            loadDetail(1);
        }
        else
        {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadDetail(int currenPage)
    {
        jifendetailSrv.rehargeInofs(id, refreshLayout.getPageSize(), currenPage);
    }

    public void rehargeInofs(CommonRet<List<JIfenBean>> ret)
    {
        if (ret != null && ret.success)
        {
            int count = myJIfenAdapter.getCount();
            // The second argument is true only when refreshLayout's current page is 1.
            myJIfenAdapter.setDataSource(ret.data,refreshLayout.getPageNow()==1);
            if(refreshLayout.isLoadMore()){
                // More pages are reported only if rows were added and the total is a multiple of
                // the page size: with a page size of 20, 20 plus 20 gives 40 and continues, 20
                // plus 5 gives 25 and ends, and an empty page leaves the count unchanged and ends.
                refreshLayout.setLoadResult(count!=myJIfenAdapter.getCount()&&myJIfenAdapter.getCount()%refreshLayout.getPageSize()==0,"没有更多数据");
            }
        }
        // Reached for failed replies as well, so an empty adapter shows the empty view before the
        // spinner stops.
        if (myJIfenAdapter.isEmpty())
        {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        }
        else
        {
            em.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.header_left_image)
    public void onClick()
    {
        finish();
    }
}
