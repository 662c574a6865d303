// Stand-in for the AMap map SDK (com.amap.api.maps): its renderer is native code that cannot run here.
package com.amap.api.maps;

/**
 * Settings are only stored; no controls, logo or gestures respond to them here.
 */
public class UiSettings {
    private int logoBottomMargin;
    private boolean zoomControlsEnabled = true, rotateGesturesEnabled = true, tiltGesturesEnabled = true;

    public int getLogoBottomMargin() { return logoBottomMargin; }
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
}
