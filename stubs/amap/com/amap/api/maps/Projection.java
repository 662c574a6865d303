// Stand-in for the AMap map SDK (com.amap.api.maps): its renderer is native code that cannot run here.
// Web Mercator pixels at the camera's zoom, centred on the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double lng, double size) { return (lng + 180) / 360 * size; }

    static double worldY(double lat, double size) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    private double size() { return 256 * Math.pow(2, camera.zoom); }

    /**
     * Ignores the camera's tilt and bearing, which the real projection takes into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        double size = size();
        return new Point(
                (int) Math.round(width / 2.0 + worldX(latLng.longitude, size) - worldX(camera.target.longitude, size)),
                (int) Math.round(height / 2.0 + worldY(latLng.latitude, size) - worldY(camera.target.latitude, size)));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = size();
        double x = worldX(camera.target.longitude, size) + point.x - width / 2.0;
        double y = worldY(camera.target.latitude, size) + point.y - height / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
