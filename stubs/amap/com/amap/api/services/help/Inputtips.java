// Stand-in for the AMap search SDK (com.amap.api.services): its answers come from AMap servers that cannot be reached here.
// Input tips answer, on the main looper, with one tip named by the keyword in the query's city,
// placed just beside the configured location.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    /**
     * The city limit is ignored and the code is always CODE_AMAP_SUCCESS; the SDK asks the AMap
     * server and can return an error code.
     */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword();
        if (keyword != null && !keyword.trim().isEmpty()) {
            AMapLocation here = AMapLocation.fromSetting();
            String city = query.getCity() == null || query.getCity().isEmpty() ? here.getCity() : query.getCity();
            tips.add(new Tip(keyword.trim(), city, new LatLonPoint(here.getLatitude() + 0.001, here.getLongitude() + 0.001)));
        }
        handler.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
