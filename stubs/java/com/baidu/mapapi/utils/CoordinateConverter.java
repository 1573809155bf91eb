// Stands in for the Baidu map SDK's CoordinateConverter: GPS (WGS-84) or COMMON (GCJ-02) to BD-09.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Uses the published offset formulas of the GCJ-02 and BD-09 datums (metre-level accuracy). */
public class CoordinateConverter {

    public enum CoordType {
        GPS,
        COMMON
    }

    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        double lat = coord.latitude, lng = coord.longitude;
        if (from == CoordType.GPS) {
            double a = 6378245.0, ee = 0.00669342162296594323;
            double x = lng - 105.0, y = lat - 35.0;
            double wave = (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3;
            double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + wave
                    + (20 * Math.sin(y * Math.PI) + 40 * Math.sin(y / 3 * Math.PI)) * 2 / 3
                    + (160 * Math.sin(y / 12 * Math.PI) + 320 * Math.sin(y / 30 * Math.PI)) * 2 / 3;
            double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + wave
                    + (20 * Math.sin(x * Math.PI) + 40 * Math.sin(x / 3 * Math.PI)) * 2 / 3
                    + (150 * Math.sin(x / 12 * Math.PI) + 300 * Math.sin(x / 30 * Math.PI)) * 2 / 3;
            double rad = Math.toRadians(lat);
            double magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
            double sqrtMagic = Math.sqrt(magic);
            lat += dLat * 180 / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
            lng += dLng * 180 / (a / sqrtMagic * Math.cos(rad) * Math.PI);
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
