// Stand-in for the AMap map SDK model (com.amap.api.maps.model): the SDK is native code that cannot run here.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private byte[] styleData;

    public byte[] getStyleData() { return styleData; }
    public void setStyleData(byte[] data) { styleData = data; }
}
