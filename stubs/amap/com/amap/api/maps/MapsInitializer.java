// Stand-in for the AMap map SDK (com.amap.api.maps): its renderer is native code that cannot run here.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContains, privacyShow, privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgree = isAgree; }
}
