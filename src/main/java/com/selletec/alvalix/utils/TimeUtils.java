/*
 * Formats the seconds between two values as HH:MM:SS, padding each part to two digits.
 */
package com.selletec.alvalix.utils;

/**
 * @Desaction 时间工具
 */
public class TimeUtils {

    /**
     * Example: start 0 and end 3725 give 3725 seconds, m 62, s 5 and h 1. Since m is 60 or more,
     * minutes become 62 % 60 = 2, giving "01:02:05". Hours of 100 or more print with more digits.
     */
    public static String duration(int start, int end) {
        int seconds = end - start;
        int m = seconds / 60;
        int s = seconds % 60;
        int h = m / 60;
        String ss = "";
        String mm = "";
        String hh = "";
        if (s < 10) {
            ss = "0" + s;
        } else {
            ss = String.valueOf(s);
        }
        if (m < 10) {
            mm = "0" + m;
        } else if (m >= 60) {
            int x = m % 60;
            if (x < 10) {
                mm = "0" + x;
            } else {
                mm = String.valueOf(x);
            }
        } else {
            mm = String.valueOf(m);
        }
        if (h < 10) {
            hh = "0" + h;
        } else {
            hh = String.valueOf(h);
        }
        return hh + ":" + mm + ":" + ss;
    }
}
