package siji.yuzhong.cn.hotbird.utils.trace;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import siji.yuzhong.cn.hotbird.net.App;

/**
 * Draws on the map of the track screen: one instance, bound by init to that screen's MapView.
 */
public class MapUtil {

    private static final float ZOOM = 16f;

    private static MapUtil INSTANCE = new MapUtil();

    public MapView mapView = null;
    public BaiduMap baiduMap = null;

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public void init(MapView view) {
        mapView = view;
        baiduMap = view.getMap();
    }

    /**
     * Centres the map on the driver's current (or last kept) position; without one the map stays
     * where it is.
     */
    public void setCenter(App app) {
        LatLng current = CommonUtil.getCurrentLocation(app);
        if (current != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(current, ZOOM));
        }
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.getLatitude(), traceLatLng.getLongitude());
    }

    /**
     * Replaces what is drawn with the track: a line through the points (given oldest first for
     * asc, newest first for desc) with start and end markers, zoomed to fit. One point gets only a
     * marker; no points leave the map empty.
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        baiduMap.clear();
        if (points == null || points.size() == 0) {
            return;
        }
        List<LatLng> track = new ArrayList<LatLng>(points);
        if (sortType == SortType.desc) {
            Collections.reverse(track);
        }
        LatLng start = track.get(0);
        LatLng end = track.get(track.size() - 1);
        if (track.size() == 1) {
            baiduMap.addOverlay(new MarkerOptions().position(start).icon(BitmapUtil.bmStart).zIndex(9));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(start, ZOOM));
            return;
        }
        OverlayOptions line = new PolylineOptions().width(10).color(Color.BLUE).points(track);
        baiduMap.addOverlay(line);
        baiduMap.addOverlay(new MarkerOptions().position(start).icon(BitmapUtil.bmStart).zIndex(9));
        baiduMap.addOverlay(new MarkerOptions().position(end).icon(BitmapUtil.bmEnd).zIndex(9));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng p : track) {
            bounds.include(p);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
