// Stands in for the Baidu map SDK demo's DrivingRouteOverlay: a route line with start and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** The start icon; null keeps the default. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The end icon; null keeps the default. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> list = new ArrayList<>();
        if (route == null) {
            return list;
        }
        LatLng start = route.getStarting().getLocation();
        LatLng end = route.getTerminal().getLocation();
        // The SDK demo's overlay draws the line through the points of each route step; this stub
        // draws one straight segment from start to end.
        list.add(new PolylineOptions().points(Arrays.asList(start, end)).width(10).color(0xAA3A7CE8));
        list.add(new MarkerOptions().position(start).icon(getStartMarker()).zIndex(10));
        list.add(new MarkerOptions().position(end).icon(getTerminalMarker()).zIndex(10));
        return list;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
