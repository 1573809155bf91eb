/*
 * Lets the user pick a location by dragging a map under a fixed center marker, starting from the
 * latitude, longitude and address passed in the launching intent. When the map stops moving, the
 * marker's screen point is turned into coordinates and reverse-geocoded into an address line and a
 * city. Tapping the marker opens InputAddressActivity, and a typed address and city that come back
 * are forward-geocoded to recenter the map. Saving returns the launching intent as the result,
 * with the picked address, coordinates and city added when an address was resolved. The map view
 * and the shared geoCoder follow the activity lifecycle by hand.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 定位
 */
@InjectLayout(R.layout.drag_map_activity)
public class DragMapActivity extends BaseActivity {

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
    @BindView(R.id.drag_mapView)
    TextureMapView dragMapView;
    @BindView(R.id.mapDW)
    ImageView mapDW;

    /**
     * City of the last reverse-geocode result. It is sent back on save and stays null until a
     * result arrives.
     */
    private String city;
    /**
     * Address text shown and returned on save. It is set by reverse geocoding or by the text
     * InputAddressActivity returns.
     */
    String address1;
    private BaiduMap map;
    private LocationClient mLocationClient;
    private BitmapDescriptor bd;
    private String address;
    /**
     * Starting center built once from the intent coordinates. It is used again when the address
     * screen returns nothing usable.
     */
    private LatLng latLng;

    private double dragLatitude, dragLongitude;
    /**
     * Current picked coordinates. They start from the intent and are replaced after each drag or
     * successful forward geocode.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Layout center of the marker in map-view pixels. It stays null until the posted runnable has
     * measured the marker, and drag results are ignored until then.
     */
    private Point mapDwPoint;


    private GeoCoder geoCoder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        geoCoder = GeoCoder.newInstance(); // 创建地理编码检索实例

        // A missing extra gives 0, so the map would open at latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra("longitude",0);//要定位的坐标
        latitude = getIntent().getDoubleExtra("latitude",0);//要定位的坐标
        String addr = getIntent().getStringExtra("address");

        // initView must run after latitude and longitude are read, because it builds latLng from
        // them.
        initView();
        visiableAddress.setText(addr);
        dragMapView.onCreate(DragMapActivity.this,savedInstanceState);
        map.clear();

        // Posting defers the work until after layout, so getHeight and getLeft return real sizes
        // instead of 0.
        mapDW.post(new Runnable() {
            @Override
            public void run() {
                // Raising the marker by half its height puts its bottom tip at the layout center.
                // For example, a height of 80 gives a translation of -40.
                mapDW.setTranslationY(-(mapDW.getHeight()>>1));

                // getLeft and getBottom ignore the translation, so this is the untranslated
                // center. For example, left 500, width 60 and bottom 900, height 80 give the point
                // (530, 860).
                int zbx = mapDW.getLeft()+ mapDW.getWidth()/ 2;//中心图标的坐标
                int zby = mapDW.getBottom()- mapDW.getHeight()/ 2;
                mapDwPoint =new Point(zbx,zby);
            }
        });
    }

    private void initView() {
        headerText.setText("定位");
        headerRightText.setText("保存");
        map = dragMapView.getMap();
        dragMapView.destroyDrawingCache();
        map.setMyLocationEnabled(false);
        latLng = new LatLng(latitude, longitude);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);

        // Listeners and the first zoom are set only after the map has loaded, so the projection
        // used in the finish callback is ready.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
               initMapView();
            }
        });

    }

    private void initMapView() {
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // Overlays are cleared whenever a move begins, both in the single-argument form and in
            // the form that carries a reason.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                map.clear();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                map.clear();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if(mapDwPoint!=null){
                    // The map point under the marker becomes the new pick. It updates latitude and
                    // longitude, and then the address is looked up asynchronously.
                    LatLng point = map.getProjection().fromScreenLocation(mapDwPoint);
                    dragLatitude = point.latitude;
                    dragLongitude = point.longitude;
                    if (TextUtils.isEmpty("" + dragLatitude) || TextUtils.isEmpty("" + dragLongitude))
                        return;
                    latitude = dragLatitude;
                    longitude = dragLongitude;
                    LatLngToAddress(latitude, longitude);
                }
            }
        });


        // Zoom 15 centered on the starting coordinates.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng,15.0f);
        map.setMapStatus(u);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 matches the launch made from the marker tap.
        if(requestCode == 101 && resultCode == RESULT_OK){
            address1 = data.getStringExtra("address");
            String city = data.getStringExtra("city");
            // If either value is empty, the map just returns to the starting center and the
            // displayed address is left as it was.
            if(TextUtils.isEmpty(address1) || TextUtils.isEmpty(city)){
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng,15.0f);//设置地图中心点以及缩放级别  聚焦那个点
                map.setMapStatus(u);
                return;
            }
            visiableAddress.setText(address1);

            // A separate coder is used here, so the shared one keeps its reverse-geocode listener.
            // This one destroys itself in its callback.
            final GeoCoder geoCoder = GeoCoder.newInstance();

            geoCoder.geocode(new GeoCodeOption().address(address1).city(city));

            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    geoCoder.destroy();
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        ToastUtils.s("没有找到检索结果");
                        return;
                    }
                    // A successful forward result moves the map to the found point at zoom 15 and
                    // updates the picked coordinates.
                    latitude = geoCodeResult.getLocation().latitude;
                    longitude = geoCodeResult.getLocation().longitude;
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),15.0f);//设置地图中心点以及缩放级别  聚焦那个点
                    map.setMapStatus(u);
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
        }
    }

    // 反向地理编码：由经纬度检索地址
    private void LatLngToAddress(double latitude, double longitude) {
        // The shared coder's listener is set again on every call before the reverse query is
        // issued.
        geoCoder.setOnGetGeoCodeResultListener(onListener);
        ReverseGeoCodeOption rco = new ReverseGeoCodeOption();
        rco.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(rco);
    }

    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The first nearby POI is preferred, with its address and name joined. For
                // example, address "X Road" and name "Y" give "X RoadY". Otherwise the formatted
                // address and its detail city are used.
                if(result.getPoiList() != null && result.getPoiList().size() > 0){
                    PoiInfo poiInfo = result.getPoiList().get(0);
                    address1 = poiInfo.address+poiInfo.name;
                    city = poiInfo.city;
                } else {
                    address1 = result.getAddress();//获取反向地理编码结果
                    city= result.getAddressDetail().city;
                }
                visiableAddress.setText(address1);
            }else{
                ToastUtils.s("没有找到检索结果");
            }
        }

    };

   @OnClick({R.id.mapDW,R.id.header_left_image,R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                // The result reuses the launching intent. When no address was resolved, the caller
                // gets back the same extras it sent.
                Intent intent = getIntent();
                if(!TextUtils.isEmpty(address1)){
                    intent.putExtra("address",address1);
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    intent.putExtra("city",city);
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.mapDW:
                 // The current pick is passed as s1 (latitude) and s2 (longitude).
                 intent = new Intent(DragMapActivity.this,InputAddressActivity.class);
                intent.putExtra("s1",latitude);
                intent.putExtra("s2",longitude);
                startActivityForResult(intent,101);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view has to be told of each lifecycle step by hand, here and in onResume,
        // onDestroy and onSaveInstanceState.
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
        dragMapView.onDestroy();
        // The shared geoCoder is released here; the one made in onActivityResult is released
        // when its result arrives.
        geoCoder.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dragMapView.onSaveInstanceState(outState);
    }

}
