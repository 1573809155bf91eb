/*
 * Draws an order's travelled route on a Baidu map. It first fetches the order's per-driver time
 * windows from TraceQueryNet, then queries Baidu's trace service for each window's history track.
 * getOrderTraceInfo takes the reply and calls queryHistoryTrack, which records each window in
 * three parallel lists and sends one request per window, using the list index as the request tag.
 * The shared listener collects non-zero points into trackPoints. It asks for a window's next page
 * while the reported total exceeds the points already paged through, and otherwise draws
 * everything gathered.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TraceInfoEntity;
import siji.yuzhong.cn.hotbird.bean.TraceTimeEntity;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.net.TraceQueryNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;
import siji.yuzhong.cn.hotbird.utils.trace.CommonUtil;
import siji.yuzhong.cn.hotbird.utils.trace.MapUtil;
import siji.yuzhong.cn.hotbird.utils.trace.ViewUtil;

public class TraceQueryAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.track_query_mapView)
    MapView trackQueryMapView;

    @InjectSrv(TraceQueryNet.class)
    private TraceQueryNet traceQueryNet;

    private App trackApp = null;
    private ViewUtil viewUtil = null;
    private MapUtil mapUtil = null;
    /**
     * One request object serves every window; queryWindow sets its tag, entity, page, size and
     * times before each send.
     */
    private HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest();
    private OnTrackListener mTrackListener = null;
    /**
     * Points from all windows and pages build up here; the list is not cleared, so each draw shows
     * everything collected so far.
     */
    private List<LatLng> trackPoints = new ArrayList<LatLng>();
    private SortType sortType = SortType.asc;
    /**
     * Page every window starts from.
     */
    private int pageIndex = 1;
    /**
     * Entity, time window and current page of each queried window, indexed by request tag.
     */
    private List<String> windowEntityNames = new ArrayList<String>();
    /**
     * The three window lists are appended together in queryHistoryTrack, so index i of each
     * describes the same window and matches request tag i.
     */
    private List<TraceTimeEntity> windowTimes = new ArrayList<TraceTimeEntity>();
    private List<Integer> windowPages = new ArrayList<Integer>();
    private String orderId = "";
    List<TraceInfoEntity> infoList = new ArrayList<>();
    private String driverId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_query);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        driverId = SPUtils.getString(this, "DRIVERID");
        init();
    }

    private void init() {
        headerText.setText("订单轨迹");
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        trackApp = App.getInstance();
        viewUtil = new ViewUtil();
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.track_query_mapView));
        mapUtil.setCenter(trackApp);
        initListener();
        // Starts the chain: the order info request, whose reply triggers the track queries.
        gueryEntityInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    private void initListener() {
        mTrackListener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                // The paging test below runs whatever the status, so an error reply also ends in a
                // draw unless its total exceeds the fetched pages.
                int total = response.getTotal();
                if (response.getStatus() != 0) {
                    viewUtil.showToast(TraceQueryAct.this, response.getMessage());
                } else {
                    if (0 == total) {
                        viewUtil.showToast(TraceQueryAct.this, getString(R.string.no_track_data));
                    } else {
                        List<TrackPoint> points = response.getTrackPoints();
                        if (null != points) {
                            for (TrackPoint trackPoint : points) {
                                // Points at zero latitude and longitude are skipped; the kept ones
                                // are converted to map coordinates before being stored.
                                if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(),
                                        trackPoint.getLocation().getLongitude())) {
                                    trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                                }
                            }
                        }
                    }
                }
                // more pages remain: fetch the next page, otherwise draw what was collected
                int tag = response.getTag();
                // The tag maps the reply back to its window. With 5000 points per page and a total
                // of 12000, page 1 leads to page 2 (12000 > 5000) and then page 3 (12000 > 10000),
                // and page 3 draws (12000 ≤ 15000). A tag outside the lists goes straight to the
                // draw.
                if (tag >= 0 && tag < windowPages.size() && total > windowPages.get(tag) * 5000) {
                    windowPages.set(tag, windowPages.get(tag) + 1);
                    queryWindow(tag);
                } else {
                    // Draws every point gathered from all windows so far, so with several windows
                    // the map is drawn again as each one finishes.
                    mapUtil.drawHistoryTrack(trackPoints, sortType);
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
            }
        };
    }

    private void gueryEntityInfo(){
        traceQueryNet.getOrderTraceInfo(orderId,driverId);
    }

    /**
     * On success stores the windows and starts the track queries; on failure shows the server's
     * text; a null reply does nothing.
     */
    public void getOrderTraceInfo(CommonRet<List<TraceInfoEntity>> ret) {
        if (ret != null && ret.success) {
            infoList = ret.data;
            queryHistoryTrack();
        }else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    /**
     * 请求查询历史轨迹
     */
    private void queryHistoryTrack() {
        ProcessOption processOption = new ProcessOption();
        // Asks for processed, map-matched points. trackApp.initRequest then prepares the shared
        // request before any per-window fields are set.
        historyTrackRequest.setProcessed(true);
        processOption.setNeedMapMatch(true);
        historyTrackRequest.setProcessOption(processOption);

        trackApp.initRequest(historyTrackRequest);

        for (TraceInfoEntity entity: infoList) {
            // Each window starts at pageIndex; follow-up pages are requested per window.
            for (TraceTimeEntity time : entity.getTimeList()) {
                windowEntityNames.add(entity.getDriverId());
                windowTimes.add(time);
                windowPages.add(pageIndex);
                // The index of the window just added becomes its tag. Requests for all windows go
                // out in this loop without waiting for earlier replies.
                queryWindow(windowTimes.size() - 1);
            }
        }
    }

    private void queryWindow(int tag) {
        historyTrackRequest.setTag(tag);
        historyTrackRequest.setEntityName(windowEntityNames.get(tag));
        historyTrackRequest.setPageIndex(windowPages.get(tag));
        // Must stay equal to the 5000 used in the listener's paging test, or pages would be
        // skipped or requested twice.
        historyTrackRequest.setPageSize(5000);
        // Start and end times come from the window entry through Long.valueOf.
        historyTrackRequest.setStartTime(Long.valueOf(windowTimes.get(tag).getStartTime()));
        historyTrackRequest.setEndTime(Long.valueOf(windowTimes.get(tag).getEndTime()));
        trackApp.mClient.queryHistoryTrack(historyTrackRequest, mTrackListener);
    }
}
