// Stand-in for the AMap location SDK (com.amap.api.location): there is no location device or AMap server here.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String address = "";

    public AMapLocation(String provider) { super(provider); }

    /**
     * The location the setting gives: system properties alvalix.location.lat / .lng / .city /
     * .address, defaulting to a point in Shenzhen.
     */
    public static AMapLocation fromSetting() {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(Double.parseDouble(System.getProperty("alvalix.location.lat", "22.5431")));
        l.setLongitude(Double.parseDouble(System.getProperty("alvalix.location.lng", "114.0579")));
        l.setTime(System.currentTimeMillis());
        l.setCity(System.getProperty("alvalix.location.city", "深圳市"));
        l.setAddress(System.getProperty("alvalix.location.address", "深圳市南山区"));
        return l;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int code) { errorCode = code; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String info) { errorInfo = info; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
