// Stands in for the Baidu map SDK's MapStatusUpdate: a change of centre, zoom or both.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The status after this update, for a map view of w x h pixels. */
    MapStatus apply(MapStatus current, int w, int h) {
        if (bounds != null) {
            LatLng c = bounds.getCenter();
            float z = current.zoom;
            if (w > 0 && h > 0) {
                double ns = (bounds.northeast.latitude - bounds.southwest.latitude) * Projection.METRES_PER_DEGREE;
                double ew = (bounds.northeast.longitude - bounds.southwest.longitude)
                        * Projection.METRES_PER_DEGREE * Math.cos(Math.toRadians(c.latitude));
                // a tenth of margin around the box; the zoom where one pixel covers that many metres
                double metresPerPixel = Math.max(Math.max(ns / h, ew / w) * 1.2, 0.01);
                z = (float) (18 - Math.log(metresPerPixel) / Math.log(2));
            }
            return new MapStatus(c, Projection.clampZoom(z));
        }
        return new MapStatus(target != null ? target : current.target,
                zoom != null ? Projection.clampZoom(zoom) : current.zoom);
    }
}
