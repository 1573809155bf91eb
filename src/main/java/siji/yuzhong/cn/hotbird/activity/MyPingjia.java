/*
 * Shows the driver's reputation score and a paged, pull-to-refresh list of reviews, with two tabs
 * choosing which reviews are listed. onCreate reads the avatar url, loads the driver id, builds
 * the views, then asks for the wallet info and the first review page. Responses arrive in info,
 * which fills the score text and rating bar, and in listInfos, which fills the adapter, updates
 * the load-more state and shows or hides the empty view. The isClick value is shared between the
 * tab clicks and every page request, so refreshes and load-more stay on the selected tab.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.imageview.RoundedImageView;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.PingjiaAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyWalletBean;
import siji.yuzhong.cn.hotbird.bean.PingjiaBean;
import siji.yuzhong.cn.hotbird.net.MyWalletNet;
import siji.yuzhong.cn.hotbird.net.PingJiaListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class MyPingjia extends BaseActivity implements View.OnClickListener {

    private String url;
    private ExSwipeRefreshLayout refreshLayout;
    private PingjiaAdapter mAdapter;
    private EmptyViewUtils em;
    /**
     * Tab selector sent with each list request: "1" after tapping fabu_pinglun, "0" after
     * complete_pinglun; starts on "1".
     */
    String isClick = "1";
    private RatingBar ra_pingjia;
    private TextView pingjia_grade;
    /**
     * Shown score until info succeeds.
     */
    private String reputation_score = "5";
    @InjectSrv(MyWalletNet.class)
    private MyWalletNet infosSrv;
    private String driverId;
    private RoundedImageView roudImv;
    private ListView lv;
    private TextView fabu_pinglun;
    private TextView complete_pinglun;
    private TextView title;
    @InjectSrv(PingJiaListNet.class)
    private PingJiaListNet listSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pingjia);
        url = getIntent().getStringExtra("url");
        initTitle();
        // initTitle must run first because it sets driverId and em, which the requests below and
        // listInfos use.
        initView();

        infosSrv.info("3",driverId);

        loadData(1);
    }

    public void info(CommonRet<MyWalletBean> ret) {
        if (ret != null && ret.success) {
            // The score string is parsed as a float, so a non-numeric value throws here; for
            // example "4.5" gives the text "4.5分" and a rating of 4.5.
            reputation_score = ret.data.getReputation_score();
            pingjia_grade.setText(reputation_score + "分");
            float v = Float.parseFloat(reputation_score);
            ra_pingjia.setRating(v);
        }
    }

    private void initTitle() {
        em=new EmptyViewUtils(this);
        driverId = SPUtils.getString(MyPingjia.this, "DRIVERID");
        findViewById(R.id.header_left_image).setOnClickListener(MyPingjia.this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的评论");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }


    private void initView() {
        roudImv = (RoundedImageView) findViewById(R.id.roudImv);
        ra_pingjia = (RatingBar) findViewById(R.id.ra_pingjia);
        pingjia_grade = (TextView) findViewById(R.id.pingjia_grade);
        lv = (ListView) findViewById(android.R.id.list);
        fabu_pinglun = (TextView) findViewById(R.id.fabu_pinglun);
        fabu_pinglun.setOnClickListener(this);
        complete_pinglun = (TextView) findViewById(R.id.complete_pinglun);
        complete_pinglun.setOnClickListener(this);




        // 分割线设置
        lv.setDivider(new ColorDrawable(MyPingjia.this.getResources().getColor(R.color.gray_line)));
        // One dp is converted to pixels for the current screen density.
        lv.setDividerHeight(ImageUtils.dip2px(MyPingjia.this, 1)); // 单位px


        // The refresh layout drives paging: pull-to-refresh reloads page 1 and load-more passes
        // the next page number to loadData.
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        //配置list view，配置分页加载等相关设置
        refreshLayout.setup(lv);

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        // Matches the loadData(1) calls, so page 1 is the first page everywhere.
        refreshLayout.configInitPageNum(1); // 配置起始页码
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        // 初始化
        if (mAdapter == null) {
            mAdapter = new PingjiaAdapter(MyPingjia.this);
        }

        //将初始化的adapter配置到list adapter
        lv.setAdapter(mAdapter);

        // 相对路径补全为完整地址
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://api.example/fallapp-main-hotbird/"+url;
        }

        // Glide shows the jz placeholder while loading and the img resource if loading fails.
        Glide.with(this)
                .load(url)
                .centerCrop()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .into(roudImv);


    }

    private void loadData(int pageNo) {
        // Page size comes from the refresh layout, so the request and the load-more check below
        // use the same size.
        listSrv.listInfos(isClick, driverId, refreshLayout.getPageSize(), pageNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabu_pinglun:
                isClick = "1";
                fabu_pinglun.setTextColor(getResources().getColor(R.color.top_header));
                complete_pinglun.setTextColor(getResources().getColor(R.color.black_text));
                // Shows the spinner until listInfos clears it; the list is reloaded from page 1
                // for the new tab.
                refreshLayout.setRefreshing(true);
                loadData(1);
                break;
            case R.id.complete_pinglun:
                isClick = "0";
                fabu_pinglun.setTextColor(getResources().getColor(R.color.black_text));
                complete_pinglun.setTextColor(getResources().getColor(R.color.top_header));
                refreshLayout.setRefreshing(true);
                loadData(1);
                break;
            case R.id.header_left_image:
                finish();
                break;
        }

    }

    public void listInfos(CommonRet<List<PingjiaBean>> ret) {
        if (ret != null && ret.success) {
            // Count before merging, used to tell whether this page added rows.
            int count = mAdapter.getCount();
            // The flag is true when the layout's current page is 1.
            mAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);

            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only when rows were added and the total is a multiple of
                // the page size; with size 10, going from 10 to 20 rows allows more, while 10 to
                // 15, or 10 to 10, reports no more data.
                refreshLayout.setLoadResult(
                        !(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0),
                        "没有更多数据"
                );
            }

        }
        // Runs even when the request failed, so a first load with no rows still shows the empty
        // view.
        if (mAdapter.isEmpty()) {
            EmptyViewUtils em=new EmptyViewUtils(this);
            em.setEmptyText("您没有相关的数据");
            em.setEmptyImg(R.mipmap.gz);
            em.show();
        }else{
            em.hide();
        }

        // Always cleared, so a failed response also ends the spinner.
        refreshLayout.setRefreshing(false);
    }
}
