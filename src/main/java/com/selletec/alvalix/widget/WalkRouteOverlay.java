/*
 * Builds one point list for a walking route, then adds it to an AMap as a single polyline, removes
 * it, or moves the camera to fit it. The list is filled once in the constructor and shared by
 * addToMap and zoomToSpan.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.graphics.Color;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import java.util.ArrayList;
import java.util.List;

/** Draws a walking route (start, the path's steps, end) as one line on the map. */
public class WalkRouteOverlay {
    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        points.add(toLatLng(start));
        // A null path, a null step list or a step without a polyline is skipped, so the list
        // always holds at least the start and end points.
        if (path != null && path.getSteps() != null) {
            for (WalkStep step : path.getSteps()) {
                if (step.getPolyline() == null) continue;
                for (LatLonPoint p : step.getPolyline()) points.add(toLatLng(p));
            }
        }
        points.add(toLatLng(end));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void addToMap() {
        // Each call adds a new polyline but keeps only the latest one in polyline, so
        // removeFromMap removes only that one.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(Color.parseColor("#09C49A")));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) builder.include(p);
        // The bounds cover every point, with 100 px of padding around them.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
