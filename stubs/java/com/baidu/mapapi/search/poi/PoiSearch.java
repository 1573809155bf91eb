// Stands in for the Baidu search SDK's PoiSearch: keyword search over the stand-in place list.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** A page with no hit answers RESULT_NOT_FOUND; answers come later on the main thread. */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<Places.Place> hits = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (Places.inCity(p, option.city) && Places.matches(p, option.keyword)) {
                hits.add(p);
            }
        }
        return answer(hits, option.pageNum, option.pageCapacity);
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        List<Places.Place> hits = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (option.bound.contains(p.location) && Places.matches(p, option.keyword)) {
                hits.add(p);
            }
        }
        return answer(hits, option.pageNum, option.pageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<Places.Place> hits = new ArrayList<>();
        for (Places.Place p : Places.near(option.location, option.radius)) {
            if (Places.matches(p, option.keyword)) {
                hits.add(p);
            }
        }
        return answer(hits, option.pageNum, option.pageCapacity);
    }

    private boolean answer(List<Places.Place> hits, int pageNum, int pageCapacity) {
        final PoiResult r = new PoiResult();
        // The SDK's PoiResult also reports total hits and page count; this one keeps only the
        // page's POIs.
        r.allPoi = Places.page(hits, pageNum, pageCapacity);
        if (r.allPoi.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            r.allPoi = null;
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(r);
                }
            }
        });
        // Always true here, whereas the SDK's return tells whether the request could be sent.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
