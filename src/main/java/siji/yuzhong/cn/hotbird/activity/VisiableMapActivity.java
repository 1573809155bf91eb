/*
 * Opens a Baidu map centred on one reported point. onCreate reads the latitude, longitude and
 * address from the starting intent, drops a marker at that point and zooms in, and the back header
 * closes the screen. The MapView is told of each resume, pause and destroy of the activity, so the
 * map follows the activity's lifecycle.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;

/**
 * Shows where a report was made: a marker at the extras latitude / longitude (double) and the
 * extra address under the header.
 */
public class VisiableMapActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.visiable_accident_address)
    TextView visiableAccidentAddress;
    @BindView(R.id.visiable_map)
    MapView visiableMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiable_map);
        // Must come after setContentView, since binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);
        headerText.setText("上报位置");
        // Hides the right-hand header entry, which this screen does not use.
        headerRightText1.setVisibility(View.GONE);

        // A missing extra yields 0, so without both coordinates the marker lands at latitude 0,
        // longitude 0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        visiableAccidentAddress.setText(getIntent().getStringExtra("address"));

        LatLng latLng = new LatLng(latitude, longitude);
        BaiduMap map = visiableMap.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // zIndex 9 lifts the marker above any overlay drawn with a lower z index.
        map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dw)).zIndex(9));
        // Centres the view on the marker itself at zoom level 17, instead of leaving the map at
        // its default position.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f));
    }

    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super, so the map resumes only once the activity itself has resumed.
        visiableMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        visiableMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map; the bound field is not used again after this.
        visiableMap.onDestroy();
    }
}
