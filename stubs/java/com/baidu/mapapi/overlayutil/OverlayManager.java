// Stands in for the Baidu map SDK demo's OverlayManager: a group of overlays added and removed together.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        for (OverlayOptions o : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(o));
        }
    }

    public final void removeFromMap() {
        for (Overlay o : overlays) {
            o.remove();
        }
        overlays.clear();
    }

    /** Centres and zooms the map so that every overlay of the group shows. */
    public void zoomToSpan() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        boolean any = false;
        for (Overlay o : overlays) {
            List<LatLng> points = new ArrayList<>();
            if (o instanceof Marker) {
                points.add(((Marker) o).getPosition());
            } else if (o instanceof Polyline) {
                points.addAll(((Polyline) o).getPoints());
            }
            for (LatLng p : points) {
                b.include(p);
                any = true;
            }
        }
        if (any) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(b.build()));
        }
    }
}
