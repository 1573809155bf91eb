// Stands in for the Baidu search SDK's RoutePlanSearch: a straight driving line between the two points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/** One route line: the great-circle distance, driven at 60 km/h; answered later on the main thread. */
public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * The only search here; the SDK's class also plans walking, transit and biking routes.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        if (option.from == null || option.to == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            DrivingRouteLine line = new DrivingRouteLine();
            line.starting = RouteNode.location(option.from.location);
            line.terminal = RouteNode.location(option.to.location);
            line.distance = (int) Math.round(DistanceUtil.getDistance(option.from.location, option.to.location));
            // 0.06 s per metre is 60 km/h, so 6000 m gives 360 s.
            line.duration = (int) Math.round(line.distance * 0.06);
            r.routeLines.add(line);
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(r);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
