// Stand-in for the AMap navigation SDK (com.amap.api.navi): turn-by-turn navigation is a native component and device that cannot be had here.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER, WALK, RIDE }
