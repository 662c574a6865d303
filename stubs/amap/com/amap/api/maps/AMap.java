// Stand-in for the AMap map SDK (com.amap.api.maps): its renderer is native code that cannot run here.
// The map keeps the markers, polygons and lines it is given, moves its camera and calls the listeners.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapTouchListener { void onTouch(MotionEvent event); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLoadedListener { void onMapLoaded(); }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private CustomMapStyleOptions customMapStyle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(AMapLocation.fromSetting());
            int type = myLocationStyle.getMyLocationType();
            if (type != MyLocationStyle.LOCATION_TYPE_SHOW && type != MyLocationStyle.LOCATION_TYPE_LOCATE)
                handler.postDelayed(this, myLocationStyle.getInterval());
        }
    };

    AMap(View view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Returns every added marker, including those off screen, whereas the real call lists only the
     * markers in the visible area.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public List<Polygon> getPolygons() { return new ArrayList<>(polygons); }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double dx = Projection.worldX(ne.longitude, 256) - Projection.worldX(sw.longitude, 256);
            double dy = Projection.worldY(sw.latitude, 256) - Projection.worldY(ne.latitude, 256);
            double fit = Math.min((view.getWidth() - 2.0 * update.padding) / dx, (view.getHeight() - 2.0 * update.padding) / dy);
            zoom = fit > 0 ? (float) (Math.log(fit) / Math.log(2)) : zoom;
        }
        camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)), camera.tilt, camera.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Jumps straight to the new position and calls the camera listener at once; the real map
     * animates over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }

    public UiSettings getUiSettings() { return uiSettings; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(locate);
        if (enabled) handler.post(locate);
    }

    /**
     * Only stored; no style is ever applied here, unlike the real map.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) { customMapStyle = options; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { mapTouchListener = l; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationChangeListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMapLoadedListener(OnMapLoadedListener l) { mapLoadedListener = l; }

    void loaded() { if (mapLoadedListener != null) mapLoadedListener.onMapLoaded(); }

    void destroy() { handler.removeCallbacks(locate); }

    /** A tap hits the top-most marker whose icon covers it, otherwise the map. */
    void touch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
        // Drags and pinches neither pan nor zoom the map here, unlike the real map's gestures;
        // only a finger lift counts, as a tap.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return;
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker m : markers) {
            MarkerOptions o = m.getOptions();
            BitmapDescriptor icon = o.getIcon();
            int w = Math.max(icon != null ? icon.getWidth() : 0, 48), h = Math.max(icon != null ? icon.getHeight() : 0, 48);
            Point p = projection.toScreenLocation(m.getPosition());
            float left = p.x - o.getAnchorU() * w, top = p.y - o.getAnchorV() * h;
            if (event.getX() >= left && event.getX() <= left + w && event.getY() >= top && event.getY() <= top + h
                    && (hit == null || m.getZIndex() >= hit.getZIndex())) hit = m;
        }
        if (hit != null) {
            // The listener's return value is ignored, whereas the real map runs its default marker
            // behaviour when it returns false.
            if (markerClickListener != null) markerClickListener.onMarkerClick(hit);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
    }
}
