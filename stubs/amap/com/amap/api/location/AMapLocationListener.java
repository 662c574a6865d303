// Stand-in for the AMap location SDK (com.amap.api.location): there is no location device or AMap server here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
