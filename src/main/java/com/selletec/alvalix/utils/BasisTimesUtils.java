/*
 * Formats epoch milliseconds as date-time text in the default time zone and locale; a new
 * formatter is built on each call so no SimpleDateFormat, which is not thread-safe, is shared.
 */
package com.selletec.alvalix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BasisTimesUtils {
    public static String getStringTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String getStringTimeHourMinute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
