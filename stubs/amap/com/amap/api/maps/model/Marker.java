// Stand-in for the AMap map SDK model (com.amap.api.maps.model): the SDK is native code that cannot run here.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Marker {
    private final AMap map;
    private final List<Marker> owner;
    private final MarkerOptions options;
    private Point pixels;
    private boolean infoWindowShown;

    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.options = options;
    }

    public void remove() { owner.remove(this); }

    /** A marker placed by pixels stays at that screen point while the camera moves. */
    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : options.getPosition();
    }

    public void setPositionByPixels(int x, int y) { pixels = new Point(x, y); }
    public MarkerOptions getOptions() { return options; }
    public void setIcon(BitmapDescriptor icon) { options.icon(icon); }
    public Object getObject() { return options.getObject(); }
    public void setObject(Object object) { options.object(object); }
    public float getZIndex() { return options.getZIndex(); }
    public void setZIndex(float zIndex) { options.zIndex(zIndex); }

    public void setToTop() {
        owner.remove(this);
        owner.add(this);
    }

    /**
     * Only records the flag; no info window is drawn here.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
