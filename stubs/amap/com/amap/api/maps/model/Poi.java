// Stand-in for the AMap map SDK model (com.amap.api.maps.model): the SDK is native code that cannot run here.
package com.amap.api.maps.model;

/**
 * Lacks the real Poi's getters such as getName.
 */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
