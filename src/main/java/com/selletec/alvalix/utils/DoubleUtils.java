/*
 * Rounds boxed Double and Float values half-up through BigDecimal, converts two longitude and
 * latitude pairs into a whole-metre distance over a sphere, and turns text into a Double with 0.0
 * as the fallback.
 */
package com.selletec.alvalix.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * @param dValue 需要设置的double值
     * @param intNum 保留小数点后几位
     * @return
     * @Desc 设置double保留几位小数(四舍五入)
     */
    public static Double keepDecimal(Double dValue, int intNum) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that
        // value, rounds to 2.67 at two places. A null argument throws NullPointerException on
        // unboxing.
        BigDecimal bigDecimal = new BigDecimal(dValue);
        bigDecimal = bigDecimal.setScale(intNum, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * @param fValue 需要设置的float值
     * @param intNum 保留小数点后几位
     * @return
     * @Desc 设置float保留几位小数(四舍五入)
     */
    public static Float keepDecimal(Float fValue, int intNum) {
        BigDecimal bigDecimal = new BigDecimal(fValue);
        bigDecimal = bigDecimal.setScale(intNum, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    /**
     * Each point is given longitude first. It becomes a unit-sphere x, y, z vector, then v holds
     * the difference of the two vectors. The chord length c gives the arc through asin(c/2)
     * multiplied by the diameter, and the result is cut to an int. Example: two equator points one
     * degree apart give c ≈ 0.017453, asin(c/2) ≈ 0.0087266, about 111195 metres.
     */
    public static int calculateDistance(double long1, double lat1, double long2, double lat2) {
        // 角度转弧度
        final double C_PHI = 0.01745329251994329;
        // 求球体坐标系 xyz 值
        long1 *= C_PHI;
        lat1 *= C_PHI;
        long2 *= C_PHI;
        lat2 *= C_PHI;
        double sin_long1 = Math.sin(long1);
        double sin_lat1 = Math.sin(lat1);
        double cos_long1 = Math.cos(long1);
        double cos_lat1 = Math.cos(lat1);
        double sin_long2 = Math.sin(long2);
        double sin_lat2 = Math.sin(lat2);
        double cos_long2 = Math.cos(long2);
        double cos_lat2 = Math.cos(lat2);
        // 计算球体坐标系 两点间距离
        double[] v = new double[3];
        v[0] = cos_long1 * cos_lat1 - cos_long2 * cos_lat2;
        v[1] = cos_lat1 * sin_long1 - cos_lat2 * sin_long2;
        v[2] = sin_lat1 - sin_lat2;
        double distance = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        // 乘以地球直径(米)
        return (int) (Math.asin(distance / 2.0) * 1.27420015798544E07);
    }

    /**
     * Null, empty or unparsable text returns 0.0; a parse failure also prints its stack trace.
     */
    public static Double String2Double(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0D;
            }
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0D;
    }
}
