/*
 * Shows a Baidu map that starts centered on coordinates saved in SharedPreferences, lets the user
 * type a truck plate, and draws that truck where the server reports it. onCreate binds the views,
 * reads the stored latitude and longitude into fields and calls initView. initView takes the map
 * from the TextureMapView and waits for the map-loaded callback before the first camera move. The
 * search button sends the plate and the stored driver id through the injected TruckLocationNet.
 * The result handler converts the GPS fix to map coordinates, replaces any marker with a truck
 * icon rotated by the reported heading, and fills the info text. That info text is hidden when the
 * map starts moving and shown again by a marker tap.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.TruckLocationBean;
import siji.yuzhong.cn.hotbird.net.TruckLocationNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 车辆定位界面
 */
@InjectLayout(R.layout.act_query_truck_location)
public class QueryTruckLocationAct extends BaseActivity implements View.OnClickListener {

    // 百度地图
    private BaiduMap map;
    /**
     * Created in onCreate and released in onDestroy, so its lifetime matches the activity's.
     */
    private GeoCoder geoCoder;
    /**
     * Hold the stored position at start; queryTruckLocation overwrites them with the raw,
     * unconverted GPS values from the server.
     */
    private double latitude;
    private double longitude;
    /**
     * Built once in initView from the stored position and used only as the first camera target;
     * search results move the camera with a local value and leave this field unchanged.
     */
    private LatLng latLng;
    private BitmapDescriptor bd;

    private double dragLatitude;
    private double dragLongitude;

    private String city;
    private String district;
    private String province;
    private String address;
    String address1;

    private Point mapDwPoint;
    private LocationClient mLocationClient;
    @InjectSrv(TruckLocationNet.class)
    private TruckLocationNet truckLocationNet;

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.map_search)
    EditText mapSearch;
    @BindView(R.id.map_search_btn)
    TextView mapSearchBtn;
    @BindView(R.id.drag_mapView)
    TextureMapView dragMapView;
    @BindView(R.id.mapDW)
    ImageView mapDW;
    /**
     * Info panel for the searched truck: it starts invisible, is hidden whenever the map begins to
     * move, and a marker tap shows it again only if it already holds text.
     */
    @BindView(R.id.visiable_address)
    TextView visiableAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the bound views and sets map from
        // dragMapView.
        ButterKnife.bind(this);
        geoCoder = GeoCoder.newInstance();
        double lat = SPUtils.getDouble(this, "LATITUDE");
        double lng = SPUtils.getDouble(this, "LONGITUDE");
        // These fields must be set before initView, which builds latLng from them.
        this.latitude = lat;
        this.longitude = lng;
        initView();
        visiableAddress.setVisibility(View.INVISIBLE);
        // Forwards the create step and saved state to the map view; onPause, onResume and
        // onDestroy below forward the rest of the lifecycle.
        dragMapView.onCreate(this, savedInstanceState);
        //将之前的标记物清除
        map.clear();
        // Returning true consumes the tap. Before any search the panel text is empty, so a tap
        // leaves the panel hidden.
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!visiableAddress.getText().toString().trim().equals("")) {
                    visiableAddress.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        mapDW.setVisibility(View.GONE);
    }

    private void initView() {
        headerText.setText("货车定位");
        headerRightText.setVisibility(View.INVISIBLE);
        map = dragMapView.getMap();
        dragMapView.destroyDrawingCache();
        map.setMyLocationEnabled(false);
        headerLeftImage.setOnClickListener(this);
        mapSearchBtn.setOnClickListener(this);
        latLng = new LatLng(latitude, longitude);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The first camera move and the status listener wait until the map has loaded, because
        // initMapView needs a ready map.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initMapView();
            }
        });
        // 开启定位图层
        map.setMyLocationEnabled(true);
    }


    private void initMapView() {
        // Both onMapStatusChangeStart overloads hide the panel so it does not stay over a moved
        // map; the change and finish callbacks do nothing.
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                visiableAddress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                visiableAddress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });
        // Zoom level 17 is also used when a search result is shown, so both views use the same
        // scale.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
        map.setMapStatus(mapStatusUpdate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.map_search_btn:
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // prompt instead of sending a query.
                String search = mapSearch.getText().toString().trim();
                if (search.equals("")) {
                    ToastUtils.s("请输入货车车牌号");
                } else {
                    searchTruck(search);
                }
                break;
            default:
                break;
        }

    }

    private void searchTruck(String truckNo) {
        String driverId = SPUtils.getString(this, "DRIVERID");
        // The second argument is sent as an empty string; the driver id comes from the "DRIVERID"
        // preference.
        truckLocationNet.queryTruckLocation(truckNo, "", driverId);
    }

    // 搜索货车的位置返回后调用此方法
    public void queryTruckLocation(CommonRet<TruckLocationBean> ret) {
        // A null result is dropped without a message; a non-null failure shows the server text
        // from ret.text.
        if (ret != null && ret.success) {
            CoordinateConverter converter = new CoordinateConverter();
            // The server position is treated as raw GPS and converted to the map's own coordinate
            // system before the marker is placed.
            converter.from(CoordinateConverter.CoordType.GPS);
            // Latitude, longitude and the heading from getDrc must be numeric strings;
            // Double.valueOf and Integer.parseInt throw on anything else.
            this.latitude = Double.valueOf(ret.data.getLatitude());
            this.longitude = Double.valueOf(ret.data.getLongitude());
            LatLng latLng1 = new LatLng(latitude, longitude);
            converter.coord(latLng1);
            LatLng latLng = converter.convert();
            //将之前的标记物清除
            map.clear();
            // A fresh bitmap is decoded each time because rotaingImageView may recycle the one
            // passed in.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.car_on1);
            BitmapDescriptor truck =
                    BitmapDescriptorFactory.fromBitmap(rotaingImageView(
                            Integer.parseInt(ret.data.getDrc()), bitmap));
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(truck).zIndex(9).draggable(true);
            Marker marker = (Marker) map.addOverlay(overlayOptions);
            // Three lines joined with \r\n: the time, the speed with a km/h suffix, and the
            // location.
            String timeText="当前时间: "+ Hutils.CS(ret.data.getCreate_date()) +"\r\n";
            String speedText="当前时速: "+Hutils.CS(ret.data.getSpd())+"km/h"+"\r\n";
            String locationText="当前位置: "+Hutils.CS(ret.data.getAdr());
            visiableAddress.setText(timeText+speedText+locationText);
            visiableAddress.setVisibility(View.VISIBLE);
            // Centers on the converted position, not on the raw GPS values kept in the fields.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
            map.setMapStatus(mapStatusUpdate);
        } else if (ret != null) {
            ToastUtils.s(ret.text);
        }
    }

    /**
     * 地址解析
     */
    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {
        // Forward geocoding results are not handled.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null result, or any error code other than NO_ERROR, shows the "no result" toast.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;
                // Prefers the first POI's address followed by its name, and falls back to the
                // whole formatted address.
                if( result.getPoiList() != null && result.getPoiList().size() > 0) {
                    PoiInfo poiInfo = result.getPoiList().get(0);
                    address1 = poiInfo.address + poiInfo.name;
                }else {
                    address1 = result.getAddress();
                }
                // Strips the province, city and district names so only the local part remains; for
                // example, an address made of a province, city, district and street name becomes
                // just the street name.
                address1 = address1.replace(province, "");
                address1 = address1.replace(city, "");
                address1 = address1.replace(district, "");
                visiableAddress.setVisibility(View.VISIBLE);
                visiableAddress.setText(address1);
            } else {
                ToastUtils.s("没有找到检索结果");
            }
        }
    };


    /**
     * 图片旋转
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // angle is in degrees; createBitmap then sizes the output to the rotated bounds, so 90
        // degrees swaps width and height.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // 原图不再使用时回收
        if (resizedBitmap != bitmap && bitmap != null && !bitmap.isRecycled()) {
            // createBitmap may hand back the source itself, for example at angle 0, so the source
            // is recycled only when a different bitmap came back.
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Releases the geocoder created in onCreate.
        geoCoder.destroy();
        dragMapView.onDestroy();
    }
}
