// Stand-in for the AMap map SDK (com.amap.api.maps): its renderer is native code that cannot run here.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Behaves exactly as MapView here; no TextureView is used.
 */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) { super(context); }
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextureMapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
