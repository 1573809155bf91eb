// Stands in for the Baidu search SDK's GeoCoder: (reverse) geocoding over the stand-in place list.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/**
 * Answers reach the listener set at answer time, later on the main thread. An address is found when
 * it names a place of the city or is part of its address. A point gets the district of the nearest
 * place within 100 km, with the street and POI list of places within 1 km; farther out, not found.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (Places.Place p : Places.all()) {
            if (Places.inCity(p, option.city) && Places.matches(p, option.address)) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.location = p.location;
                break;
            }
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(r);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        LatLng at = option.location;
        List<Places.Place> around = Places.near(at, 100000);
        if (around.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            Places.Place p = around.get(0);
            String street = DistanceUtil.getDistance(at, p.location) <= 1000 ? p.street : "";
            ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
            c.province = p.province;
            c.city = p.city;
            c.district = p.district;
            r.addressDetail = c;
            r.address = (p.province.equals(p.city) ? "" : p.province) + p.city + p.district + street;
            r.poiList = Places.page(Places.near(at, 1000), 0, 10);
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(r);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
