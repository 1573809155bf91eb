/*
 * Shows a single order on a Baidu map with the driving route from consigner to consignee, and
 * hands off to the Baidu Maps app for turn-by-turn navigation. onCreate reads the order id, status
 * and stored driver id, then initView binds the views and requests the order detail. A successful
 * detail result fills the two address lines, stores both endpoints in latLng/latLng1 and starts a
 * driving search. The route listener then draws the first route and shows its length. startNavi
 * only works after the detail has arrived, because it returns early while either endpoint is null.
 * onDestroy releases the search objects and the map view.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.OpenClientUtil;

import java.text.NumberFormat;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class CheckMap extends BaseActivity implements View.OnClickListener {

    /**
     * Only latLng and latLng1 further down carry the route endpoints.
     */
    private LatLng location1,location;
    private TextureMapView mapView;
    private BaiduMap map;
    private String consigner_address,consignee_address,consigner_area_name,consignee_area_name;
    private OnGetGeoCoderResultListener listener1;
    private GeoCoder geoCoder;
    private TextView title,start1,end1;
    private Intent intent;
    private DrivingRouteLine route;
    private PlanNode start;
    private RoutePlanSearch routePlanSearch;
    private String driverID;
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet querySrv;
    private String bean;
    private String orderId;
    private String orderStatus;
    /**
     * Route length in metres, as returned by DrivingRouteLine.getDistance().
     */
    private int distance;
    private TextView line_km;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_map);
        orderId = getIntent().getStringExtra("orderId");
        // An absent status becomes "" so the equals() checks in initView and startNavi cannot hit
        // a null.
        orderStatus = getIntent().getStringExtra("order_status") == null ? "" : getIntent().getStringExtra("order_status");
        geoCoder = GeoCoder.newInstance();
        routePlanSearch = RoutePlanSearch.newInstance();
        driverID = SPUtils.getString(this, "DRIVERID");
        initView(savedInstanceState);
    }
    private void initView(Bundle bundle) {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("地图服务");
        TextView header_right_text = (TextView) findViewById(R.id.header_right_text);
        // Status "4" labels the button for navigation to the pickup point, "6" for the delivery
        // point, and any other status gets a generic label, matching the branches in startNavi.
        header_right_text.setText(orderStatus.equals("4")?"导航至发货点":orderStatus.equals("6")?"导航至收货点":"导航");
        findViewById(R.id.header_right_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavi(orderStatus);
            }
        });
        line_km = (TextView) findViewById(R.id.line_km);
        mapView = (TextureMapView)findViewById(R.id.mmap);
        // The TextureMapView lifecycle is forwarded by hand here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onCreate(this, bundle);
        mapView.destroyDrawingCache();
        map=mapView.getMap();
        start1 = (TextView) findViewById(R.id.start);
        end1 = (TextView) findViewById(R.id.end);

        // The loading dialog stays up until the result handler below calls closeLoading.
        showLoadingDialog("正在读取数据", true,true);
        querySrv.queryInfo(orderId, driverID, "");
    }

    /**
     * Handles the order-detail result. On success it builds both address lines from province,
     * city, district, street and floor info, then asks for a driving route between the stored
     * coordinates. On a failed result with a message, it shows that message as a toast.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret){
        closeLoading();
        if(ret!=null&&ret.success){
            OrderDetailBean data = ret.data;
            start1.setText("寄  :  " + data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric() + data.getConsigner_address()+data.getConsigner_floor_info());
            end1.setText("收  :  " + data.getConsignee_area_pro() + data.getConsignee_area_city() + data.getConsignee_area_distric() + data.getConsignee_address()+data.getConsignee_floor_info());
            showLoadingDialog("正在进行路线规划", true,true);
            // The listener must be registered before drivingSearch, otherwise the route result has
            // nowhere to go.
            routePlanSearch.setOnGetRoutePlanResultListener(listener);
            // Coordinates arrive as strings and are parsed here. These two fields are what
            // startNavi later checks to see whether the order has loaded.
            latLng = new LatLng(Double.parseDouble(data.getConsigner_latitude()), Double.parseDouble(data.getConsigner_longitude()));
            latLng1 = new LatLng(Double.parseDouble(data.getConsignee_latitude()), Double.parseDouble(data.getConsignee_longitude()));
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(latLng)).to(PlanNode.withLocation(latLng1)));
        }else if(ret!=null)
        ToastUtils.s(ret.text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each Baidu object created in onCreate/initView is released here.
        routePlanSearch.destroy();
        geoCoder.destroy();
        mapView.onDestroy();
        BaiduMapNavigation.finish(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume ()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    private LatLng latLng;
    private LatLng latLng1;
    /**
     * Only onGetDrivingRouteResult does anything, since drivingSearch is the only search started.
     * The other callbacks are left empty.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Every exit path calls closeLoading so the "planning route" dialog never stays up.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                closeLoading();
                ToastUtils.s("抱歉，未找到结果");
                return;
            }
            if (result.getRouteLines().size() > 0) {
                // Only the first suggested route is drawn and measured.
                route = result.getRouteLines().get(0);

                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(map);
                // The overlay becomes the map's marker-click listener, so taps on its markers go
                // to the overlay.
                map.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(route);
                overlay.addToMap();
                overlay.zoomToSpan();
                distance = route.getDistance();
                // Limits the shown kilometres to two decimals. Other formatting, such as grouping
                // separators, follows the default locale.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                closeLoading();
                if (!TextUtils.isEmpty(distance + "")) {
                    // Metres become kilometres. For example, 8500 m gives 8.5 and is shown as "里程
                    // :  8.5公里".
                    double newDistance = distance / 1000.000;
                    line_km.setText("里程  :  " + nf.format(newDistance) + "公里");
                }
            } else {
                closeLoading();
                ToastUtils.s("抱歉，未找到结果");
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    /**
     * Chooses the navigation leg from the order status. Status "4" goes from the stored current
     * position to the consigner, "6" from the current position to the consignee, and any other
     * status covers the whole consigner-to-consignee route. For "4" and "6" the start name is left
     * empty and the end name reuses the on-screen address line.
     */
    public void startNavi(String orderStatus) {
        // The current position comes from values stored under LATITUDE/LONGITUDE, not from the
        // map.
        String currlat = SPUtils.getString(this, "LATITUDE");
        String currlng = SPUtils.getString(this, "LONGITUDE");
        if (latLng == null || latLng1 == null) {
            return;
        }
        LatLng pt1 = new LatLng(latLng.latitude,latLng.longitude);
        LatLng pt2 = new LatLng(latLng1.latitude,latLng1.longitude);
        String startAddress = start1.getText().toString();
        String endAddress = end1.getText().toString();
        if(orderStatus.equals("4")){
            pt1 = new LatLng(Double.valueOf(currlat), Double.valueOf(currlng));
            pt2 = new LatLng(latLng.latitude,latLng.longitude);
            startAddress = "";
            endAddress = start1.getText().toString();
        }else if(orderStatus.equals("6")){
            pt1 = new LatLng(Double.valueOf(currlat), Double.valueOf(currlng));
            pt2 = new LatLng(latLng1.latitude,latLng1.longitude);
            startAddress = "";
            endAddress = end1.getText().toString();
        }
        NaviParaOption para = new NaviParaOption().startPoint(pt1).endPoint(pt2).startName(startAddress).endName(endAddress);
        try {
            // An installed Baidu Maps version below 830 gets the install prompt instead of
            // navigation. So does the exception thrown when the app cannot navigate.
            if(OpenClientUtil.getBaiduMapVersion(this)  < 830){
                showDialog();
            }else {
                BaiduMapNavigation.openBaiduMapNavi(para, this);
            }
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }
    /**
     * Asks the user to install or update Baidu Maps. Confirm opens the download through
     * OpenClientUtil, and cancel only dismisses the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(CheckMap.this);
            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }
    OverlayManager routeOverlay = null;
    /**
     * Draws the route on this activity's map. The constructor argument is ignored in favour of
     * CheckMap.this.map.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        boolean useDefaultIcon;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(CheckMap.this.map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // Returns the custom start icon only when useDefaultIcon is true, otherwise null. The
            // terminal marker below follows the same rule.
            return useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.mipmap.qi) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.mipmap.zhong) : null;
        }
    }
}
