// Stand-in for the AMap location SDK (com.amap.api.location): there is no location device or AMap server here.
// It reports the location from the setting (see AMapLocation.fromSetting) at the option's interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(AMapLocation.fromSetting());
            if (option.getInterval() > 0 && !option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
        }
    };

    /**
     * Never throws here, even without privacy consent, whereas the real SDK's constructor fails
     * until the privacy calls have been made.
     */
    public AMapLocationClient(Context context) throws Exception { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
