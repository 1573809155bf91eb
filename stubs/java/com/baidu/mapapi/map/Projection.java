// Stands in for the Baidu map SDK's Projection: screen pixels <-> coordinates around the map centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** At zoom level z one pixel covers 2^(18 - z) metres, as on Baidu maps. */
public final class Projection {

    static final double METRES_PER_DEGREE = 111320;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    static float clampZoom(float zoom) {
        return Math.max(3, Math.min(21, zoom));
    }

    private double[] degreesPerPixel() {
        MapStatus s = map.getMapStatus();
        double metres = Math.pow(2, 18 - s.zoom);
        double lat = metres / METRES_PER_DEGREE;
        return new double[]{lat, lat / Math.cos(Math.toRadians(s.target.latitude))};
    }

    public LatLng fromScreenLocation(Point p) {
        MapStatus s = map.getMapStatus();
        double[] d = degreesPerPixel();
        return new LatLng(s.target.latitude - (p.y - map.view.getHeight() / 2.0) * d[0],
                s.target.longitude + (p.x - map.view.getWidth() / 2.0) * d[1]);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus s = map.getMapStatus();
        double[] d = degreesPerPixel();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (latLng.longitude - s.target.longitude) / d[1]),
                (int) Math.round(map.view.getHeight() / 2.0 - (latLng.latitude - s.target.latitude) / d[0]));
    }
}
