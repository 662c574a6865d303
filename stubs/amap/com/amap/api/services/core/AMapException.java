// Stand-in for the AMap search SDK (com.amap.api.services): its answers come from AMap servers that cannot be reached here.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) { super(message); }
}
