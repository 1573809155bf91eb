/*
 * Shows a video list filtered by category. At creation the activity requests the category list and
 * page 1 of videos. A successful category result adds a leading unfiltered entry and reloads page
 * 1, and later pages come from the refresh layout's load-more callback. Every video request goes
 * through loadData, which reads the shared typeId filter and the layout's page size. Each video
 * result goes to listInfos, which hands the data to the adapter, reports whether more pages may
 * follow, toggles the empty view and stops the spinner. Tapping a category changes typeId and
 * reloads; tapping a video opens VideoDetail with its id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liufan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.FlowLayoutAdapter;
import siji.yuzhong.cn.hotbird.adapter.VideoListAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.FlowLayoutBean;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;
import siji.yuzhong.cn.hotbird.net.FlowLayoutNet;
import siji.yuzhong.cn.hotbird.net.VideoListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

/**
 * 视频列表
 */

@InjectLayout(R.layout.activity_video)
public class VideoActivity extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.video_fl)
    FlowLayout videoFl;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    private FlowLayoutAdapter flowLayoutAdapter;
    private VideoListAdapter videoListAdapter;

    @InjectSrv(FlowLayoutNet.class)
    private FlowLayoutNet flowLayoutSrv;

    @InjectSrv(VideoListNet.class)
    private VideoListNet listSrv;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private EmptyViewUtils em;
    /**
     * Category filter sent with every list request; it stays null until a category is tapped.
     */
    private String typeId;
    private String itemId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initView creates the adapters and the empty-view helper that listInfos uses, so it runs
        // before the first request.
        initView();
        typeId = null;
        // Page 1 is requested here and again when a category list arrives in flowLayoutList, so
        // the first page can load twice.
        loadData(1);
    }

    private void initView() {
        headerText.setText("视频列表");
        headerRightText1.setVisibility(View.GONE);

        flowLayoutSrv.flowLayoutList();

        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // One dp is converted to pixels for the screen's density, keeping the divider one
        // density-independent pixel thick.
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        refreshLayout.setup(list);

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Page numbering starts at 1, matching the page 1 requests here; listInfos compares
        // getPageNow() with 1 to tell the first page from later ones.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        if (flowLayoutAdapter == null) {
            flowLayoutAdapter = new FlowLayoutAdapter(this);
        }
        videoFl.setAdapter(flowLayoutAdapter);
        flowLayoutAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowLayoutBean item = (FlowLayoutBean) flowLayoutAdapter.getItem(position);
                // The leading entry built in flowLayoutList never has an id set, so choosing it
                // sends that bean's default id as the filter.
                typeId = item.getId();

                flowLayoutAdapter.setSelection(position);
                // The spinner is shown here because this reload is not started by a pull gesture;
                // listInfos turns it off again.
                refreshLayout.setRefreshing(true);
                loadData(1);
            }
        });

        if (videoListAdapter == null) {
            videoListAdapter = new VideoListAdapter(this);
        }
        list.setAdapter(videoListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is passed in the "videoId" extra, which VideoDetail reads in onCreate.
                VideoListBean itemAtPosition = (VideoListBean) parent.getItemAtPosition(position);
                String videoId = itemAtPosition.getId();
                Intent intent = new Intent(VideoActivity.this, VideoDetail.class);
                intent.putExtra("videoId",videoId);
                startActivity(intent);
            }
        });
        em = new EmptyViewUtils(this);
    }


    /**
     * On success, builds a new list whose first entry carries only a display name and serves as
     * the unfiltered choice, appends the server categories, and reloads page 1; a null or failed
     * result changes nothing.
     */
    public void flowLayoutList(CommonRet<List<FlowLayoutBean>> ret) {
        if (ret != null && ret.success) {
            List<FlowLayoutBean> list = new ArrayList<FlowLayoutBean>();
            FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
            flowLayoutBean.setType_name("全部类型");
            list.add(flowLayoutBean);
            list.addAll(ret.data);
            flowLayoutAdapter.setDataSource(list);
            loadData(1);

        }
    }

    /**
     * The current typeId and the refresh layout's page size go with the requested page number.
     */
    private void loadData(int pageNo) {

        listSrv.listInfos(typeId, refreshLayout.getPageSize(), pageNo);
    }

    public void listInfos(CommonRet<List<VideoListBean>> ret) {

        if (ret != null && ret.success) {
            int count = videoListAdapter.getCount();
            videoListAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            // With a page size of 10, growing from 10 to 20 items gives 20 % 10 == 0, so more
            // pages are allowed; 10 to 17 ends loading, and so does an unchanged count, with the
            // no-more-data message.
            if (refreshLayout.isLoadMore()){
                refreshLayout.setLoadResult(count != videoListAdapter.getCount()
                        ? (videoListAdapter.getCount() % refreshLayout.getPageSize() == 0)
                        : false, "没有更多数据");
            }
        }

        // Checked after every response, so a failed first load with no items still shows the empty
        // view.
        if (videoListAdapter.isEmpty()){
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("您还没有相关的数据");
            em.show();
        }else {
            em.hide();
        }
        // Runs even after a null or failed result, so neither a pull nor a category tap leaves the
        // spinner running.
        refreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.header_left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
