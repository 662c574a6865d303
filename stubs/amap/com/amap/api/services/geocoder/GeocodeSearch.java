// Stand-in for the AMap search SDK (com.amap.api.services): its answers come from AMap servers that cannot be reached here.
// A reverse geocode answers, on the main looper, with the configured address and the query's point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);
        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * Radius and coordinate type are ignored and the code is always CODE_AMAP_SUCCESS; the SDK
     * asks the AMap server and can return an error code.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        String address = String.format(Locale.US, "%s(%.6f,%.6f)",
                AMapLocation.fromSetting().getAddress(), p.getLatitude(), p.getLongitude());
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
