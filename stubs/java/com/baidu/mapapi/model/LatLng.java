// Stands in for the Baidu map SDK's LatLng (a point in degrees; plain fields, so Gson can copy it).
package com.baidu.mapapi.model;

public class LatLng {

    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
