/*
 * Lets the user pick a navigation destination by dragging a map under a fixed pin, then hands the
 * start and end points to the Baidu Map app for navigation. onCreate reads the start position from
 * shared preferences and uses it as the first destination. Once the map loads, each finished drag
 * turns the pin's screen point into coordinates, stores them as the destination and
 * reverse-geocodes them into the address label. A keyword search around the destination opens a
 * list activity, and the pick it returns through onActivityResult moves both the map and the
 * destination. startNavi reads the destination fields and the label text, so both must be current
 * before it runs.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.google.gson.Gson;
import com.liufan.utils.StringUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.activity_drag_map_select_ativity)
public class NaviMapSelectActivity extends BaseActivity {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @BindView(R.id.drag_mapView)
    TextureMapView dragMapView;
    @BindView(R.id.mapDW)
    ImageView mapDW;
    TextView map_search_btn;
    EditText map_search;
    /**
     * Extra keys that the list activity uses to return the picked place's name and coordinates to
     * onActivityResult under request code 102.
     */
    public static final String ADDRESS_DATA = "address_data";
    public static final String ADDRESS_LAT = "address_lat";
    public static final String ADDRESS_LNG = "address_lng";
    /**
     * Start position parsed from the stored LATITUDE and LONGITUDE preferences; it is the
     * navigation origin for the whole screen.
     */
    private double startLatitude;
    private double startLongitude;
    /**
     * Destination coordinates, written by map drags, geocoding and list picks; onCreate sets them
     * equal to the start.
     */
    private double endLatitude;
    private double endLongitude;
    private String province,city,address,district;
    /**
     * Plain holder for a place's province, city, district, address and coordinates; it has no
     * logic beyond its accessors.
     */
    public static class LocationAddress{
        private String province,district,city,address;
        private double latitude,longitude;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Screen pixel under the pin's tip, which is sampled after every drag; it stays null until the
     * posted layout runnable in onCreate has run.
     */
    private Point mapDwPoint;
    private double dragLatitude;
    private double dragLongitude;
    private LocationClient mLocationClient;
    private BaiduMap map;
    private BitmapDescriptor bd;
    private LocationClientOption option;
    /**
     * Start position as a LatLng, used to centre the map at zoom 15 on load and when a geocode
     * request lacks input.
     */
    private LatLng latLng;
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;

    @BindView(R.id.visiable_address)
    TextView visiableAddress;

    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the header and map views.
        ButterKnife.bind(this);
        // One shared GeoCoder serves every reverse-geocode request from map drags; onDestroy
        // releases it.
        geoCoder=GeoCoder.newInstance();
        String lat = SPUtils.getString(this, "LATITUDE");
        String lng = SPUtils.getString(this, "LONGITUDE");
        // Both stored strings must parse as doubles, because Double.valueOf throws
        // NumberFormatException on text it cannot read.
        startLongitude = Double.valueOf(lng);
        startLatitude = Double.valueOf(lat);
        // Destination starts equal to the start, so onClick refuses navigation until a drag,
        // search pick or geocode changes it.
        endLatitude = startLatitude;
        endLongitude = startLongitude;
        // initView takes the BaiduMap from the view and registers the load callback; initPoi must
        // run before any search button press.
        initView();
        initPoi();
        dragMapView.onCreate(this, savedInstanceState);



        map.clear();

        // Runs after layout so the pin's size is known. Translation does not change getLeft or
        // getBottom, so the sampled point is the layout centre, and shifting the image up by half
        // its height puts its bottom tip there. Example: left 100, width 40, bottom 500, height 48
        // gives the point (120, 476), and the image is drawn from 428 to 476.
        mapDW.post(new Runnable() {
            @Override
            public void run() {
                mapDW.setTranslationY(-(mapDW.getHeight()>>1));
                int x=mapDW.getLeft()+mapDW.getWidth()/2;
                int y=mapDW.getBottom()-mapDW.getHeight()/2;
                mapDwPoint=new Point(x,y);
            }
        });

        // The label stays hidden until the first reverse geocode or list pick fills it.
        visiableAddress.setVisibility(View.INVISIBLE);

    }

    private void initPoi() {
        // The single PoiSearch sends every result to poiSearchListener, whichever search method
        // started it.
        poiSearch=PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

    }

    private void initView() {
        headerText.setText("选择目的地");
        headerRightText.setText("开始导航");
        map=dragMapView.getMap();
        dragMapView.destroyDrawingCache();
        // The search box and its button are looked up by hand; the binding class only attaches a
        // click listener to the button.
        map_search=(EditText) findViewById(R.id.map_search);
        map_search_btn=(TextView) findViewById(R.id.map_search_btn);
        map.setMyLocationEnabled(false);
        latLng=new LatLng(startLatitude, startLongitude);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Each gesture is first disabled and then re-enabled, so the net state below is all
        // gestures on, which the drag-to-pick flow depends on.
        UiSettings uiSettings = map.getUiSettings();//禁止手势
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        // The status listener and initial zoom are deferred until the map has loaded.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initMapView();
            }
        });

        map.setMyLocationEnabled(true);
    }

    private void initMapView() {
        // 地图状态改变相关监听
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Hides the label and clears overlays as soon as a move starts, so the address of
                // the previous spot is not shown during a drag.
                visiableAddress.setVisibility(View.INVISIBLE);
                map.clear();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                visiableAddress.setVisibility(View.INVISIBLE);
                map.clear();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Drags that finish before the layout runnable has computed the pin point are
                // ignored.
                if(mapDwPoint != null){
                    // Converts the pin's tip pixel to map coordinates for the current camera,
                    // making that spot the new destination.
                    LatLng mapPoi = map.getProjection().fromScreenLocation(mapDwPoint);
                    dragLatitude = mapPoi.latitude;
                    dragLongitude = mapPoi.longitude;
                    if (!TextUtils.isEmpty(dragLatitude + "") && !TextUtils.isEmpty(dragLongitude + "")) {
                        endLatitude = dragLatitude;
                        endLongitude = dragLongitude;
                        LatLngToAddress(endLatitude, endLongitude);
                    }
                }
            }
        });
        // Centres on the start position at zoom level 15.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
        map.setMapStatus(mapStatusUpdate);
    }

    String address1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns an address and a city as text, and they are forward-geocoded into
        // the destination.
        if(requestCode == 101 && resultCode == RESULT_OK){
            address1 = data.getStringExtra("address");
            String city = data.getStringExtra("city");
            // If either value is empty, the map goes back to the start position and the
            // destination is left as it was.
            if(TextUtils.isEmpty(address1) || TextUtils.isEmpty(city)) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
                map.setMapStatus(mapStatusUpdate);
                return;
            }
            visiableAddress.setText(address1);
            //根据地址获取经纬度
            final GeoCoder geoCoder = GeoCoder.newInstance();
            geoCoder.geocode(new GeoCodeOption().address(address1).city(city));
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    geoCoder.destroy();
                    if(geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        double latitude = geoCodeResult.getLocation().latitude;
                        endLatitude = latitude;
                        double longitude = geoCodeResult.getLocation().longitude;
                        endLongitude = longitude;
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
                        map.setMapStatus(mapStatusUpdate);
                    }else{
                        ToastUtils.s("没有找到检索结果");
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
        }

        // Request 102 is the pick from the POI list. Coordinates default to 0 if the extras are
        // missing, but they are applied only when the address text is non-empty.
        if(requestCode == 102 && resultCode == RESULT_OK){
            address1 = data.getStringExtra(NaviMapSelectActivity.ADDRESS_DATA);
            if(!StringUtils.isEmpty(address1)){
                double latitude = data.getDoubleExtra(NaviMapSelectActivity.ADDRESS_LAT, 0);
                endLatitude = latitude;
                double longitude = data.getDoubleExtra(NaviMapSelectActivity.ADDRESS_LNG, 0);
                endLongitude = longitude;
                LatLng latLong = new LatLng(latitude, longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLong, 15);
                map.setMapStatus(mapStatusUpdate);
                visiableAddress.setVisibility(View.VISIBLE);
                visiableAddress.setText(address1);
            }
        }

    }

    /**
     * The POI list is passed to the list activity as one Gson JSON string under "proJson", and the
     * pick returns under request code 102.
     */
    private void showSelectAddresssListAct(List<PoiInfo> list){
        Intent intent = new Intent(this, SelectAddresssListAct.class);
        Gson gson = new Gson();
        String proJson = gson.toJson(list);
        intent.putExtra("proJson",proJson);
        startActivityForResult(intent, 102);
    }

    /**
     * 由经纬度得到地址
     */
    private void LatLngToAddress(double latitude, double longitude) {
        // The listener is set again on the shared coder before each request, and the result
        // arrives later in onListener.
        geoCoder.setOnGetGeoCodeResultListener(onListener);
        ReverseGeoCodeOption rco=new ReverseGeoCodeOption();
        rco.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(rco);
    }
    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("没有找到检索结果");
            } else {
                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district=result.getAddressDetail().district;
                if(result!=null&&result.getPoiList()!=null&&result.getPoiList().size()>0){
                    PoiInfo info=result.getPoiList().get(0);
                    address1=info.address+info.name;
                }else{
                    address1 = result.getAddress();
                }
                address1=address1.replace(province,"");
                address1=address1.replace(city,"");
                address1 = address1.replace(district,"");
                visiableAddress.setVisibility(View.VISIBLE);
                visiableAddress.setText(address1);
            }
        }
    };

    /**
     * One handler serves four views: the search button, the pin, the header's right button and the
     * back button.
     */
    @OnClick({R.id.map_search_btn, R.id.mapDW, R.id.header_right_text1, R.id.header_left_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_search_btn:
                // The keyword search is a bounding-box search around the current destination,
                // first page (the SDK counts pages from 0).
                String search = map_search.getText().toString().trim();
                if(search.equals("")){
                    ToastUtils.s("请输入要查询的地址");
                    break;
                }
                boundSearch(0, search);
                break;
            case R.id.mapDW://导航
            // The pin and the right header button both start navigation.
            case R.id.header_right_text1:
                // Navigation is refused while either destination coordinate still equals the
                // matching start coordinate.
                if((endLatitude == startLatitude)||(endLongitude == startLongitude)){
                    ToastUtils.s("请移动地图选择目的地");
                    break;
                }
                startNavi();
                break;
            case R.id.header_left_image:
                // Returns result code 0 to the caller and closes the screen.
                setResult(0);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must receive the activity's lifecycle calls to pause, resume, save and
        // release its rendering.
        dragMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dragMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the shared reverse-geocode GeoCoder created in onCreate.
        geoCoder.destroy();
        dragMapView.onDestroy();

        // Ends any navigation session that BaiduMapNavigation opened for this activity.
        BaiduMapNavigation.finish(NaviMapSelectActivity.this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dragMapView.onSaveInstanceState(outState);
    }

    OnGetPoiSearchResultListener poiSearchListener=new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or RESULT_NOT_FOUND shows a toast. A NO_ERROR result with at least one
            // POI opens the list screen, and any other error code is dropped without a message.
            if(poiResult==null||poiResult.error== SearchResult.ERRORNO.RESULT_NOT_FOUND){
                ToastUtils.s("没有找到检索结果");
                return;
            }else{
                if(poiResult.error== SearchResult.ERRORNO.NO_ERROR){
                    List<PoiInfo> list=poiResult.getAllPoi();
                    if(list!=null&&list.size()>0){
                        //跳转页面
                        showSelectAddresssListAct(list);
                    }
                }
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * 城市内搜索
     */
    private void citySearch(int page, String city, String keyName) {

        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(city);
        citySearchOption.keyword(keyName);
        citySearchOption.pageCapacity(100);
        citySearchOption.pageNum(page);
        poiSearch.searchInCity(citySearchOption);
    }

    /**
     * 范围检索
     */
    private void boundSearch(int page, String keyName) {
        PoiBoundSearchOption boundSearchOption = new PoiBoundSearchOption();
        LatLng southwest = new LatLng(endLatitude - 0.01,endLongitude - 0.012);
        LatLng northeast = new LatLng(endLatitude + 0.01, endLongitude + 0.012);
        LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
        boundSearchOption.bound(bounds);
        boundSearchOption.keyword(keyName);
        boundSearchOption.pageCapacity(100);
        boundSearchOption.pageNum(page);
        poiSearch.searchInBound(boundSearchOption);
    }

    /**
     * 周边搜索
     */
    private void nearbySearch(int page, String keyName) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(endLatitude, endLongitude));
        nearbySearchOption.keyword(keyName);
        nearbySearchOption.radius(1000);
        nearbySearchOption.pageNum(page);
        nearbySearchOption.pageCapacity(100);
        poiSearch.searchNearby(nearbySearchOption);
    }

    // 构造navi参数并进行导航
    public void startNavi() {
        LatLng pt1 = new LatLng(startLatitude, startLongitude);
        LatLng pt2 = new LatLng(endLatitude, endLongitude);
        String str = visiableAddress.getText().toString();
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2).endName(str);
        try {
            // When OpenClientUtil reports an installed map app version below 830, a prompt is
            // shown instead of opening navigation.
            if(OpenClientUtil.getBaiduMapVersion(this) < 830){
                showDialog();
            }else{
                BaiduMapNavigation.openBaiduMapNavi(para, this);
            }
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(NaviMapSelectActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
