// Stand-in for the AMap map SDK model (com.amap.api.maps.model): the SDK is native code that cannot run here.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() { return bitmap; }
    public int getWidth() { return bitmap != null ? bitmap.getWidth() : 0; }
    public int getHeight() { return bitmap != null ? bitmap.getHeight() : 0; }
}
