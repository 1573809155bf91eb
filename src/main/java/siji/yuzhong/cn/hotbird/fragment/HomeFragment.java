/*
 * Shows a map that follows the device's location and marks saved items around it, and it also
 * offers a QR scan that leads to an order page. Map setup runs 400 ms after the view is created.
 * It gets the map, creates a LocationClient, registers the listener, applies options in
 * initLocation and then starts the client. Each location fix moves the map. When the fix differs
 * from the point saved in SPUtils, it may post a trace point, asks infoSrv for nearby items and
 * saves the new point. showInfos turns an item list into clickable markers, and getorderId opens
 * either the order or a failure screen.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.liufan.utils.GsonUtils;
import com.liufan.utils.HttpUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.CommentDetailsActivity;
import siji.yuzhong.cn.hotbird.activity.FailActivity;
import siji.yuzhong.cn.hotbird.activity.OrderDetail;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditpswBean;
import siji.yuzhong.cn.hotbird.bean.GuiJiBean;
import siji.yuzhong.cn.hotbird.bean.IconBean;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.net.IconNet;
import siji.yuzhong.cn.hotbird.net.LocationNet;
import siji.yuzhong.cn.hotbird.net.ShowUploadInfoNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;
import siji.yuzhong.cn.hotbird.utils.UIUtils;

public class HomeFragment extends Fragment {

    /**
     * Request code for the scan activity; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int REQUEST_CODE = 110;
    //请求状态码
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_ACCESS_COARSE_LOCATION = 101;
    private static final int BAIDU_ACCESS_FINE_LOCATION = 102;

    /**
     * Inflated once in onCreateView; initView and onViewCreated look up every child view through
     * it.
     */
    private View homeView;
    private TextView title;

    private MapView mapView;
    private BaiduMap map;

    private LocationClient mLocationClient;
    /**
     * Created with the fragment but registered only in the delayed setup, after map has been
     * assigned, so its callbacks can use map.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Filled by InjectSrvProcessor.process in onCreateView; it stays null until then.
     */
    @InjectSrv(value = IconNet.class)
    private IconNet iconSrv;
    /**
     * Read from SPUtils under "DRIVERID" in initView and again whenever the fragment is shown. It
     * is sent as entity_name in trace uploads and passed along with scanned order text.
     */
    private String driverId;

    private LocationClientOption option;
    /**
     * Latest fix as decimal strings, set in onReceiveLocation and read by uploadingData and
     * upLoding.
     */
    private String latitude;
    private String longitude;
    /**
     * Distance from the saved point to the newest fix, as returned by UIUtils.getDistance; an
     * upload needs it to be at least 100.
     */
    private double distance;
    /**
     * Trace endpoint that uploadingData posts each point to.
     */
    private String url = "http://api.map.baidu.com/trace/v2/track/addpoint";
    /**
     * More permission request codes; onRequestPermissionsResult handles them like the three above.
     */
    private static final int BAIDU_READ_EXTERNAL_STORAGE = 103;
    private static final int BAIDU_WRITE_EXTERNAL_STORAGE = 104;
    @InjectSrv(value = LocationNet.class)
    private LocationNet locationSrv;
    @InjectSrv(value = ShowUploadInfoNet.class)
    private ShowUploadInfoNet infoSrv;
    /**
     * Markers placed by the last showInfos call. They are removed and the list is rebuilt on every
     * successful result, so old markers do not pile up.
     */
    private List<Marker> markQueue = new ArrayList<>(); // 标记容器
    /**
     * Created on the thread that builds the fragment. A message with what == 1 re-applies the
     * location options, and any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initLocation();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied.
        homeView = inflater.inflate(R.layout.fragment_home, null);
        // Must run before any service field is used, for example in onActivityResult or a location
        // callback.
        InjectSrvProcessor.process(this);
        initView();
        return homeView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned here so that onResume, onPause and onDestroyView can forward lifecycle calls to
        // the map view.
        mapView = (MapView) homeView.findViewById(R.id.mapView);
        // Setup is delayed 400 ms. If the view was destroyed in the meantime, getView() is null
        // and nothing is created, so mLocationClient stays null.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {//视图已销毁
                    return;
                }
                map = mapView.getMap();
                map.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                map.setMyLocationEnabled(true);
                map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                //初始化百度地图
                mLocationClient = new LocationClient(getActivity().getApplication());
                mLocationClient.registerLocationListener(myLocationListener);
                initLocation();
                // Each marker carries its bean in the extra-info bundle set by showInfos, and the
                // click forwards that bean to CommentDetailsActivity. Returning true consumes the
                // click.
                map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);
                        intent.putExtra("bean", marker.getExtraInfo().getSerializable("bean"));
                        startActivity(intent);
                        return true;
                    }
                });
                // Started only after initLocation has set the options, so the first fix already
                // uses them.
                mLocationClient.start();
                view.findViewById(R.id.crop).setVisibility(View.GONE);
            }
        },400);
    }

    private void initView() {
        // Driver id saved earlier under "DRIVERID"; it can change while hidden, so onHiddenChanged
        // reads it again.
        driverId = SPUtils.getString(getActivity(), "DRIVERID");
        homeView.findViewById(R.id.left).setVisibility(View.GONE);
        ImageView erweima = (ImageView) homeView.findViewById(R.id.erweima);
        erweima.setVisibility(View.VISIBLE);
        erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scan result comes back through onActivityResult with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        title = (TextView) homeView.findViewById(R.id.header_text);
        title.setText("首页");
        homeView.findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    private void initLocation() {
        // A new option object is built on every call, so each call replaces all of the client's
        // settings. The scan span of 60000 ms means one fix per minute.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度
        option.setCoorType("bd09ll");
        //返回百度经纬度坐标
        option.setScanSpan(60000);
        //定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //需要地址信息
        option.setOpenGps(true);
        //使用gps
        option.setLocationNotify(true);
        //GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //需要地址描述
        option.setIsNeedLocationPoiList(true);
        //需要周边POI列表
        option.setIgnoreKillProcess(false);
        //stop时杀死定位进程
        option.SetIgnoreCacheException(true);
        //不收集CRASH信息
        option.setEnableSimulateGps(false);
        //过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }


    /**
     * Posts the current point as a trace entry keyed by driverId. The request is asynchronous
     * through HttpUtils.POST, and nothing in this method waits for its result.
     */
    private void uploadingData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ak", "YOUR_BAIDU_AK");
        map.put("service_id", "YOUR_SERVICE_ID");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("entity_name", driverId);
        // Date.getTime() gives milliseconds since the epoch, turned into a string by
        // concatenation.
        map.put("loc_time", new Date().getTime() + "");
        HttpUtils.POST(url, map, new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Only successful HTTP responses are read; the body is parsed into GuiJiBean.
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    GuiJiBean guiJiBean = GsonUtils.fromJson(string, GuiJiBean.class);
                    int status = guiJiBean.getStatus();
                    if (!TextUtils.isEmpty(status + "") && "0".equals(status)) {
                        ToastUtils.s(guiJiBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Asks the service for saved items near the given point; the third argument is always "1000".
     */
    private void showSaveUploadInfo(String latitude, String longitude) {
        infoSrv.showInfos(latitude, longitude, "1000");
    }

    /**
     * A null or unsuccessful result leaves the current markers in place. Otherwise every old
     * marker is removed and one marker is added per bean: the dw icon when type_logo is empty, red
     * otherwise. An empty list simply clears the map. A latitude or longitude that is not numeric
     * makes Double.parseDouble throw.
     */
    public void showInfos(CommonRet<List<SaveUploadingListTwoBean>> ret) {
        if (ret != null && ret.success) {
            List<SaveUploadingListTwoBean> data = ret.data;
            // Each overlay is removed from the map before the list is cleared; clearing alone
            // would leave the markers drawn.
            for (Marker marker : markQueue) {
                marker.remove();
            }
            markQueue.clear();
            for (SaveUploadingListTwoBean bean : data) {
                //定义Maker图标
                BitmapDescriptor bitmapDescriptor;
                if (TextUtils.isEmpty(bean.getType_logo())) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.dw);
                } else {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.red);
                }
                //构建MarkerOption，用于在地图上添加Marker
                double lat = Double.parseDouble(bean.getLatitude());
                double lon = Double.parseDouble(bean.getLongitude());
                LatLng point = new LatLng(lat, lon);
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmapDescriptor)
                        .zIndex(10)
                        .draggable(false);
                //在地图上添加Marker，并显示
                Marker marker = (Marker) map.addOverlay(option);
                // The click listener set in onViewCreated reads this "bean" entry back.
                Bundle extras = new Bundle();
                extras.putSerializable("bean", bean);
                marker.setExtraInfo(extras);
                markQueue.add(marker);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any of the five permission codes re-applies the location options, whatever the grant
        // results; other codes are ignored.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                initLocation();
                break;
            case BAIDU_ACCESS_COARSE_LOCATION:
                initLocation();
                break;
            case BAIDU_ACCESS_FINE_LOCATION:
                initLocation();
                break;
            case BAIDU_READ_EXTERNAL_STORAGE:
                initLocation();
                break;
            case BAIDU_WRITE_EXTERNAL_STORAGE:
                initLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        // The client is null if the view was destroyed before the delayed setup ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private class MyLocationListener implements BDLocationListener {

        private MyLocationConfiguration myLocationConfiguration;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Accuracy 500 and direction 100 are fixed values; only the coordinates come from the
            // fix.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(500)
                    .longitude(bdLocation.getLongitude())
                    .latitude(bdLocation.getLatitude())
                    .direction(100).build();
            map.setMyLocationData(locationData);

            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            // Recenters the map on every fix, whether or not the point changed.
            map.animateMapStatus(mapStatusUpdate);
            
            // The strings are compared as text. For example, saved "39.9" against new "39.91"
            // counts as a change, even though the distance check may still block the upload.
            latitude = bdLocation.getLatitude() + "";
            longitude = bdLocation.getLongitude() + "";
            if (!latitude.equals(SPUtils.getString(getActivity(), "LATITUDE")) ||
                    !longitude.equals(SPUtils.getString(getActivity(), "LONGITUDE"))) {
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    // With no saved point there is nothing to measure from, so the first fix only
                    // stores its point and uploads nothing.
                    if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "LONGITUDE")) && !TextUtils.isEmpty(SPUtils.getString(getActivity(), "LATITUDE"))) {
                        // Arguments are new longitude and latitude, then saved longitude and
                        // latitude. For example, a result of 150 triggers uploadingData, and 80
                        // does not.
                        distance = UIUtils.getDistance(longitude, latitude, SPUtils.getString(getActivity(), "LONGITUDE"), SPUtils.getString(getActivity(), "LATITUDE"));
                        if (distance >= 100) {
                            uploadingData();
                        }
                    }
                }
                // The saved point is overwritten only after the distance has been computed against
                // it. Swapping the order would always measure zero.
                SPUtils.put(getActivity(), "GETCITY", bdLocation.getCity());
                showSaveUploadInfo(latitude, longitude);
                SPUtils.put(getActivity(), "LATITUDE", latitude);
                SPUtils.put(getActivity(), "LONGITUDE", longitude);
            }
        }
    }

    /**
     * On a successful result, stores the current fix under the same keys that onReceiveLocation
     * uses; a null or failed result changes nothing.
     */
    public void upLoding(EditpswBean ret) {
        if (ret != null && ret.isSuccess()) {
            SPUtils.put(getActivity(), "LATITUDE", latitude);
            SPUtils.put(getActivity(), "LONGITUDE", longitude);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's resume and pause forwarded to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or with no data, are ignored. Missing extras go to
        // FailActivity.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                Intent intent = new Intent(getActivity(), FailActivity.class);
                intent.putExtra("fail", "解析失败");
                startActivity(intent);
                return;
            }
            // Type 1 with text containing "DD" is sent to iconSrv together with driverId. Other
            // text shows the failure screen, and null text does nothing. Type 2 also fails, and
            // any other type does nothing.
            if (bundle.getInt("result_type") == 1) {
                //扫描的所有信息
                String result = bundle.getString("result_string");
                if (result != null) {
                    if (result.contains("DD")) {
                        //获取订单的Id
                        iconSrv.getorderId(result, driverId);
                    } else {
                        Intent intent = new Intent(getActivity(), FailActivity.class);
                        intent.putExtra("fail", "解析失败");
                        startActivity(intent);
                    }
                }
            }
            if (bundle.getInt("result_type") == 2) {
                Intent intent = new Intent(getActivity(), FailActivity.class);
                intent.putExtra("fail", "解析失败");
                startActivity(intent);
            }
        }
    }

    public static final int RESULTCODE = 200;

    /**
     * On success, ret.getText() is the order id passed to OrderDetail. On failure, the same text
     * becomes the message for FailActivity. A null result does nothing.
     */
    public void getorderId(IconBean ret) {
        if (ret != null && ret.isSuccess()) {
            String orderId = ret.getText();
            Intent intent = new Intent(getActivity(), OrderDetail.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (ret != null) {
            Intent intent = new Intent(getActivity(), FailActivity.class);
            intent.putExtra("fail", ret.getText());
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the driver id again each time the fragment becomes visible.
        if (!hidden) {
            driverId = SPUtils.getString(getActivity(), "DRIVERID");
        }
    }
}
