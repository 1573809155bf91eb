// Stands in for the Baidu search SDK's PoiInfo (plain public fields, so Gson can copy it).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public LatLng location;
}
