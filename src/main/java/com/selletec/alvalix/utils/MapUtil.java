/*
 * Checks through the package manager whether each of three map apps is installed, and builds that
 * app's own route URI from start and destination coordinates and names. Each builder appends the
 * start only when slat is non-zero, then the destination and fixed route options. open then sends
 * the URI as a VIEW intent limited to that app's package. Callers should check the matching
 * isInstalled method first, since open starts the intent without checking.
 */
package com.selletec.alvalix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.selletec.alvalix.BaseApplication;

/** Hands a route to an installed map app; a start of 0,0 means the user's own position. */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * A NameNotFoundException is the only sign of absence; the package info itself is not kept.
     */
    private static boolean isInstalled(String packageName) {
        try {
            BaseApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String name(String s) {
        // Null names become empty and others are URI-encoded, so spaces or & in a name cannot
        // break the query.
        return s == null ? "" : Uri.encode(s);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(context.getPackageName());
        // Only slat is tested: a zero latitude leaves out slat, slon and sname together, so the
        // map app plans from the current position.
        if (slat != 0) uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(name(sname));
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(name(dname)).append("&dev=0&t=3");
        open(context, uri.toString(), PN_GAODE_MAP);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // Without a start, both the origin parameter and its trailing & are left out, so the query
        // begins at destination.
        if (slat != 0) uri.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(name(sname)).append("&");
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(name(dname))
                .append("&coord_type=gcj02&mode=riding&src=").append(context.getPackageName());
        open(context, uri.toString(), PN_BAIDU_MAP);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=bike");
        if (slat != 0) uri.append("&from=").append(name(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        else uri.append("&fromcoord=CurrentLocation");
        uri.append("&to=").append(name(dname)).append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(context.getPackageName());
        open(context, uri.toString(), PN_TENCENT_MAP);
    }
}
