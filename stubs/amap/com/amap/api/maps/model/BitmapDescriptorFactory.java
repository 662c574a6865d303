// Stand-in for the AMap map SDK model (com.amap.api.maps.model): the SDK is native code that cannot run here.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0); }
    /**
     * Does not decode the resource, so getBitmap gives null and the size is 0.
     */
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, resourceId); }
}
