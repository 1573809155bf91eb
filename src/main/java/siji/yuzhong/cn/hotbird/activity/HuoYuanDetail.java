/*
 * Shows one freight order's details to a driver, lets the driver call the people on the order,
 * open the carrier page or a map, and grab the order. onCreate binds the views, reads the order id
 * and saved position, registers the route listener, then asks the detail service for the order.
 * The result arrives in the public queryInfo method, whose name matches the call made in loadData;
 * it fills the screen and, when the consigner has coordinates, starts a driving-route search. The
 * listener draws the first route and stores its distance and duration, and the grab button later
 * sends these through the grab service, whose result arrives in query.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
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

import java.text.NumberFormat;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.OrderDetailBean;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;
import siji.yuzhong.cn.hotbird.net.DriverOrderDetailNet;
import siji.yuzhong.cn.hotbird.net.GrabOrderNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * Activity that keeps the loaded order's ids, the shipper name and the computed route figures in
 * fields, so click handlers launched after loading can reuse them.
 */
public class HuoYuanDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @BindView(R.id.detaile_time)
    TextView detaileTime;
    @BindView(R.id.detail_start)
    TextView detailStart;
    @BindView(R.id.detail_end)
    TextView detailEnd;
    @BindView(R.id.detail_goods)
    TextView detailGoods;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_weight)
    TextView detailWeight;
    @BindView(R.id.detail_volumn)
    TextView detailVolumn;
    @BindView(R.id.detail_qty)
    TextView detailQty;
    @BindView(R.id.detail_checkMap)
    Button detailCheckMap;
    @BindView(R.id.detail_qiangdan)
    ImageView detailQiangdan;
    @BindView(R.id.rl_quhuo_time)
    RelativeLayout rlQuhuoTime;
    @BindView(R.id.quhuo_time)
    TextView quhuoTime;
    @BindView(R.id.rl_songdan_time)
    RelativeLayout rlSongdanTime;
    @BindView(R.id.songda_time_start)
    TextView songdaTimeStart;
    @BindView(R.id.rl_zhi)
    RelativeLayout rlZhi;
    @BindView(R.id.songda_time_end)
    TextView songdaTimeEnd;
    @BindView(R.id.special_need)
    TextView special_need;

    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.shipper_phone)
    TextView shipperPhone;

    @BindView(R.id.fahuoren_name)
    TextView fahuorenName;
    @BindView(R.id.fahuoren_phone)
    TextView fahuorenPhone;
    @BindView(R.id.shouhuoren_name)
    TextView shouhuorenName;
    @BindView(R.id.shouhuoren_phone)
    TextView shouhuorenPhone;
    @BindView(R.id.yunshu_fangshi)
    TextView yunshuFangshi;
    @BindView(R.id.xuqiu_chechang)
    TextView xuqiuChechang;
    @BindView(R.id.xuqiu_chexing)
    TextView xuqiuChexing;
    @BindView(R.id.zhifu_type)
    TextView zhifuType;
    @BindView(R.id.rl_fukuan)
    RelativeLayout rlFukuan;
    @BindView(R.id.fukuan_type)
    TextView fukuanType;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.rl_shipper_name)
    RelativeLayout rlShipperName;
    @BindView(R.id.consign_info)
    LinearLayout consignInfo;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.line_price_type_text)
    TextView line_price_type_text;
    @BindView(R.id.freight_mode_1_text)
    TextView freight_mode_1_text;
    @BindView(R.id.freight_mode_2_text)
    TextView freight_mode_2_text;
    @BindView(R.id.calculate_type_text)
    TextView calculate_type_text;
    @BindView(R.id.tv_speed_need)
    TextView tvSpeedNeed;
    @BindView(R.id.platform_payment_type_text)
    RelativeLayout platform_payment_type_text;
    /**
     * Replaced with a new builder on every callPhone call, so it only ever holds the most recent
     * confirmation dialog.
     */
    private AlertDialog.Builder builder;
    @InjectSrv(GrabOrderNet.class)
    private GrabOrderNet grabSrv;
    @InjectSrv(DriverOrderDetailNet.class)
    private DriverOrderDetailNet detailSrv;
    private EmptyViewUtils eu;
    private BaiduMap map;
    private DrivingRouteLine route;
    private RoutePlanSearch routePlanSearch;
    /**
     * Order id read from the "item" extra and sent to the detail service; the separate id field
     * holds the id echoed back in the detail result.
     */
    private String orderId;
    /**
     * Driver's current position as strings saved under "LATITUDE" and "LONGITUDE", used as the
     * start point of the route search.
     */
    private String latitude;
    private String longitude;
    private String startLatitude;
    private String startLongitude;
    private String driverId;
    private String id;
    /**
     * Both start empty and are sent as-is by the grab request if no route has been found yet, for
     * example when the consigner has no coordinates.
     */
    private String distance = "";
    private String duration = "";
    /**
     * Never null after onCreate; a missing "type" extra becomes "" and is passed unchanged to
     * GrabOrder on a successful grab.
     */
    private String type;
    private String shipper_name1;
    private PeihuoResourceBean item;
    private TextureMapView mapView;
    /**
     * Filled from the detail result and passed to CysDetail; they stay null if the carrier row is
     * tapped before the detail has loaded.
     */
    private String carrier_id;
    private String shipper_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huoyuan_detail2);
        // Binding must come before initTitle and the visibility call below, which use the bound
        // views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("item");
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        initTitle();
        eu = new EmptyViewUtils(this);
        // The consign info block is hidden on every open of this screen, whatever the loaded data
        // holds.
        consignInfo.setVisibility(View.GONE);
        latitude = SPUtils.getString(this, "LATITUDE");
        longitude = SPUtils.getString(this, "LONGITUDE");
        // The map and route listener are set up before loadData, so the listener is already
        // registered when queryInfo starts a driving search.
        initMap(savedInstanceState);
        loadData();

    }

    /**
     * Creates the route searcher, hands the saved instance state to the texture map view, keeps
     * its BaiduMap for drawing overlays, and attaches the driving-route listener.
     */
    private void initMap(Bundle bundle) {
        routePlanSearch = RoutePlanSearch.newInstance();
        mapView = (TextureMapView) findViewById(R.id.mmap);
        mapView.onCreate(this, bundle);
        mapView.destroyDrawingCache();
        map = mapView.getMap();
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
    }

    private void loadData() {
        // The loading dialog is closed again at the top of queryInfo.
        showLoadingDialog("正在加载", true, true);
        // The second argument is null and the third is "1".
        detailSrv.queryInfo(orderId, null, "1");
    }

    /**
     * A null result only closes the loading dialog, with no message; a failed non-null result
     * shows its text. On success the views are filled, the ids are kept for later clicks, and a
     * route search may start.
     */
    public void queryInfo(CommonRet<OrderDetailBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            if (ret != null) {
                ToastUtils.s(ret.text);
            }
            return;
        }
        final OrderDetailBean data = ret.data;
        detaileTime.setText(ret.data.getCreate_date());
        (data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric()).length();
        // Start and end addresses join province, city, district and street with no separator, so
        // empty parts simply disappear.
        detailStart.setText(data.getConsigner_area_pro() + data.getConsigner_area_city() + data.getConsigner_area_distric()
                + data.getConsigner_address());
        detailEnd.setText(data.getConsignee_area_pro() + data.getConsignee_area_city() + data.getConsignee_area_distric()
                + data.getConsignee_address());
        detailGoods.setText(ret.data.getGoods_name());
        // Units are appended as text, e.g. weight 12.5 becomes "12.5吨" and quantity 30 becomes
        // "共30件".
        detailPrice.setText(ret.data.getOrder_money() + "元");
        detailWeight.setText(ret.data.getGoods_weight() + "吨");
        detailVolumn.setText(ret.data.getGoods_volume() + "m³");
        detailQty.setText("共" + ret.data.getGoods_qty() + "件");
        fahuorenName.setText(ret.data.getConsigner_person());
        fahuorenPhone.setText(ret.data.getConsigner_tel());
        shouhuorenName.setText(ret.data.getConsignee_person());
        shouhuorenPhone.setText(ret.data.getConsignee_tel());
        yunshuFangshi.setText(ret.data.getFreight_mode_text());
        xuqiuChechang.setText(ret.data.getNeed_vehicle_length_text());
        xuqiuChexing.setText(ret.data.getNeed_vehicle_type_text());

        pay_style.setText(data.getPay_style_text());
        special_need.setText(data.getSpecial_need_text());
        line_price_type_text.setText(data.getLine_price_type_text());
        freight_mode_1_text.setText(data.getFreight_mode_1_text());
        freight_mode_2_text.setText(data.getFreight_mode_2_text());
        // This text is set only when non-empty, so the view keeps its layout text otherwise; the
        // payment-method text below follows the same rule.
        if (!TextUtils.isEmpty(data.getCalculate_type_text())) {
            calculate_type_text.setText(data.getCalculate_type_text());
        }
        tvSpeedNeed.setText(data.getSpeed_need_text());

        // Each of the three date rows is made visible only when its date is non-empty; otherwise
        // it is left in its layout state.
        if (!TextUtils.isEmpty(ret.data.getReceive_date())) {
            rlQuhuoTime.setVisibility(View.VISIBLE);
            quhuoTime.setText(ret.data.getReceive_date());
        }
        if (!TextUtils.isEmpty(ret.data.getSend_start_date())) {
            rlSongdanTime.setVisibility(View.VISIBLE);
            songdaTimeStart.setText(ret.data.getSend_start_date());
        }
        if (!TextUtils.isEmpty(ret.data.getSend_end_date())) {
            rlZhi.setVisibility(View.VISIBLE);
            songdaTimeEnd.setText(ret.data.getSend_end_date());
        }
        // Kept for the map screen and the grab request.
        id = ret.data.getId();
        shipper_name1 = data.getShipper_name();
        shipperName.setText(shipper_name1);
        shipperPhone.setText(data.getShipper_tell_phone());
        carrier_id = data.getCarrier_id();
        shipper_id = data.getShipper_id();
        if (!TextUtils.isEmpty(data.getPay_menthod_text())) {
            zhifuType.setText(data.getPay_menthod_text());
        }

        // The payment-term row is shown or hidden on each call, so an empty value always hides it.
        if (TextUtils.isEmpty(data.getMoney_menthod_text())) {
            rlFukuan.setVisibility(View.GONE);
        } else {
            rlFukuan.setVisibility(View.VISIBLE);
            fukuanType.setText(data.getMoney_menthod_text());
        }

        if (TextUtils.isEmpty(data.getRemark())) {
            remark.setText("无备注");
        } else {
            remark.setText(data.getRemark());
        }

        // The status string is parsed as an integer; any status above 2 hides the grab button,
        // e.g. "3" hides it and "2" leaves it shown.
        if (Integer.parseInt(data.getOrder_status()) > 2) {
            detailQiangdan.setVisibility(View.GONE);
        }

        // Null coordinates become "", so the emptiness check below can use equals without a null
        // test.
        startLatitude = data.getConsigner_latitude() == null ? "" : data.getConsigner_latitude();
        startLongitude = data.getConsigner_longitude() == null ? "" : data.getConsigner_longitude();
        // The driver's position is built from the saved strings before the check, so it is parsed
        // even when no search follows.
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        // The route search, and its "calculating distance" dialog, start only when both consigner
        // coordinates are present; onGetDrivingRouteResult closes that dialog.
        if (!startLatitude.equals("") && !startLongitude.equals("")) {
            showLoadingDialog("正在计算当前距离", true, true);
            LatLng latLng2 = new LatLng(Double.valueOf(startLatitude),
                    Double.valueOf(startLongitude));
            routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(PlanNode.withLocation(latLng))
                    .to(PlanNode.withLocation(latLng2)));
        }
    }

    private void initTitle() {
        headerText.setText("货源详情");
        headerRightText1.setVisibility(View.GONE);
        // The driver id comes from preferences, not the intent, and is sent with the grab request.
        driverId = SPUtils.getString(this, "DRIVERID");
    }

    /**
     * One handler serves all bound clickable views, choosing the action by view id.
     */
    @OnClick({R.id.shipper_phone, R.id.shouhuoren_phone, R.id.fahuoren_phone, R.id.header_left_image, R.id.detail_checkMap, R.id.detail_qiangdan
            , R.id.rl_shipper_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shipper_name:
                // Opens the carrier detail page with the ids and shipper name captured from the
                // last detail result; type is fixed to "1".
                Intent cysIntent = new Intent(this, CysDetail.class);
                cysIntent.putExtra("carId", carrier_id);
                cysIntent.putExtra("shipperId", shipper_id);
                cysIntent.putExtra("type", "1");
                cysIntent.putExtra("name", shipper_name1);
                startActivity(cysIntent);
                break;

            case R.id.shipper_phone:
                callPhone(shipperPhone);
                break;

            case R.id.fahuoren_phone:
                callPhone(fahuorenPhone);
                break;
            case R.id.shouhuoren_phone:
                callPhone(shouhuorenPhone);
                break;
            case R.id.detail_checkMap:
                Intent intent = new Intent(this, CheckMap.class);
                intent.putExtra("orderId", id);
                startActivity(intent);
                break;
            case R.id.detail_qiangdan:
                // The grab request sends the order id, driver id, saved city, and the distance and
                // duration from the route search, or empty strings if none has succeeded.
                String city = SPUtils.getString(this, "GETCITY");
                grabSrv.query(id, driverId, city, distance, duration);
                break;
            case R.id.header_left_image:
                // The header back area closes this screen.
                finish();
                break;
        }
    }

    /**
     * Takes the grab result. Failure, including a null result, opens FailGrad with the message or
     * null. Success opens GrabOrder with the returned text as its "id" extra and the saved type,
     * then finishes so back navigation skips this screen.
     */
    public void query(CommonBean ret) {
        if (ret == null || !ret.isSuccess()) {
            Intent intent = new Intent(this, FailGrad.class);
            intent.putExtra("text", ret == null ? null : ret.getText());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrabOrder.class);
            intent.putExtra("id", ret.getText());
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks for confirmation before dialing. The number is read from the TextView only when the
     * user confirms, so it reflects the text shown at that moment. The method returns the same
     * TextView it was given.
     */
    private TextView callPhone(final TextView textView) {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent();
                // ACTION_CALL dials straight away instead of opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                intent.setAction("android.intent.action.CALL");
                Uri data = Uri.parse("tel:" + textView.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        builder.show();
        return textView;

    }

    /**
     * Only the driving callback acts; the walking, transit, mass-transit, indoor and biking
     * callbacks are empty because only driving searches are started.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {

            // Closes the dialog opened before drivingSearch, whether or not a route was found.
            closeLoading();
            // On error, distance and duration keep their previous values, which are the initial
            // empty strings when no earlier search succeeded.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("抱歉，未找到结果");
                return;
            }
            // An error-free result with no route lines also shows the not-found message.
            if (result.getRouteLines().size() > 0) {
                //获取路径规划数据,(以返回的第一条数据为例)
                //为DrivingRouteOvelray实例设置数据
                route = result.getRouteLines().get(0);

                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(map);
                // Marker taps on the map are routed to the new overlay, and the overlay is kept in
                // routeOverlay.
                map.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(route);
                //在地图上绘制DrivingRouteOverlay
                overlay.addToMap();
                // Zooms the map so the whole drawn route fits in view.
                overlay.zoomToSpan();

                int distanceM = route.getDistance();

                java.text.NumberFormat formatter = java.text.NumberFormat.getNumberInstance();// 创建一个数值格式化对象
                formatter.setMaximumFractionDigits(2);// 设置数值的小数部分允许的最大位数
                // Metres become kilometres as a double, e.g. 12345 becomes 12.345 and is stored as
                // "12.345".
                double newDistance = distanceM / 1000.0;
                // The route duration in seconds is divided by 60 with integer division, so 3725
                // becomes "62" minutes and any leftover seconds are dropped.
                String s = String.valueOf(route.getDuration() / 60);
                duration = s;
                distance = String.valueOf(newDistance);
            } else {
                ToastUtils.s("抱歉，未找到结果");

            }

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };
    /**
     * Holds the most recently drawn route overlay; it is null until a driving search succeeds.
     */
    OverlayManager routeOverlay = null;

    @Override
    protected void onDestroy() {
        // The route searcher and the map view are released before the superclass teardown.
        routePlanSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();

    }

    /**
     * Driving-route overlay whose start and end markers depend on useDefaultIcon.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        boolean useDefaultIcon;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // Returns the custom start icon only when useDefaultIcon is set; otherwise null.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.qi);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // Same rule for the terminal icon: the custom icon when useDefaultIcon is set,
            // otherwise null.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.zhong);
            }
            return null;
        }

    }

}
