// Stand-in for the AMap navigation SDK (com.amap.api.navi): turn-by-turn navigation is a native component and device that cannot be had here.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() { return INSTANCE; }

    /** No navigation page can be shown here, so nothing opens. */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) { }
}
