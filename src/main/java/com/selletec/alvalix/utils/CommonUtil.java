/*
 * Static helpers shared by the app: version info read from the package manager, checks for
 * location, network and Bluetooth, a click throttle, time formatting, a partly coloured TextView,
 * the system camera and the WeChat customer-service chat. Version lookups go through
 * BaseApplication.context, and versionName is filled when the class first loads, so that context
 * must be set before anything touches this class. lastClickTime is the only mutable state.
 */
package com.selletec.alvalix.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.amap.api.maps.model.LatLng;
import com.selletec.alvalix.AppConstant;
import com.selletec.alvalix.BaseApplication;
import com.selletec.alvalix.logic.model.ParkLatLng;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtil {
    private static final String WX_CORP_ID = "YOUR_WX_CORP_ID";
    private static final String WX_SERVICE_URL = "YOUR_WX_SERVICE_URL";
    /**
     * One timestamp shared by every caller of throttleFirst, so a tap accepted on one screen also
     * blocks a tap on another within the interval.
     */
    private static long lastClickTime;

    public static final String versionName = getVersionName();

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so the version getters need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getVersionCode() {
        // Returned as a string, e.g. versionCode 12 gives "12".
        return String.valueOf(packageInfo().versionCode);
    }

    /** Opens the WeChat customer-service chat. */
    public static void wxOnlineService(Context context) {
        // A new IWXAPI is made on every call; the request carries only corpId and url.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstant.WX_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = WX_CORP_ID;
        req.url = WX_SERVICE_URL;
        api.sendReq(req);
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so network-only location still reports enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null info and so false.
        return info != null && info.isConnected();
    }

    /** The mean of the area's corner points. */
    public static LatLng getTheAreaCenter(List<ParkLatLng> points) {
        double lat = 0, lng = 0;
        for (ParkLatLng p : points) {
            lat += p.getLatitude();
            lng += p.getLongitude();
        }
        // Dividing by at least 1 keeps an empty list from dividing by zero, and it then returns
        // 0,0. Corners (30,120) and (32,122) give a centre of (31,121).
        int n = Math.max(points.size(), 1);
        return new LatLng(lat / n, lng / n);
    }

    /** False when called again within 500 ms of the last accepted call. */
    public static boolean throttleFirst() {
        return throttleFirst(500);
    }

    public static boolean throttleFirst(long interval) {
        long now = System.currentTimeMillis();
        // Rejected calls do not move lastClickTime, so the window runs from the last accepted
        // call: with 500 ms, taps at 0, 300 and 600 ms give true, false, true.
        if (now - lastClickTime < interval) return false;
        lastClickTime = now;
        return true;
    }

    /** Shows {@code text}, colouring the part between the first and last quotation mark. */
    public static void setTextView(TextView textView, String text, int color) {
        SpannableString span = new SpannableString(text);
        int start = firstQuote(text), end = lastQuote(text);
        // A lone straight quote is found by both scans at the same index, so end > start fails and
        // the text is shown uncoloured.
        if (start >= 0 && end > start) {
            // The span end is exclusive, hence end + 1 so the closing mark is coloured too: for
            // Say "hi" now, start is 4 and end is 7, colouring "hi" with its quotes.
            span.setSpan(new ForegroundColorSpan(color), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    private static int firstQuote(String s) {
        // Scans from the front for any opening mark; the straight quote is in both sets, so it can
        // open or close.
        for (int i = 0; i < s.length(); i++) if ("\"“「【".indexOf(s.charAt(i)) >= 0) return i;
        return -1;
    }

    private static int lastQuote(String s) {
        for (int i = s.length() - 1; i >= 0; i--) if ("\"”」】".indexOf(s.charAt(i)) >= 0) return i;
        return -1;
    }

    public static boolean checkBluetoothValid() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter and reports false.
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public static void openBlueTooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Only a present adapter that is switched off is asked to enable.
        if (adapter != null && !adapter.isEnabled()) adapter.enable();
    }

    /** Milliseconds as mm:ss. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped at 60: 3,725,000 ms is 3725 s and prints 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as HH:mm:ss. */
    public static String formatTime(int seconds) {
        // 3725 seconds prints 01:02:05; hours are not wrapped at 24.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Starts the camera with request code 1, writing to temp.jpg in external storage. */
    public static Uri startSystemCamera(Activity activity) {
        // Every call targets the same temp.jpg, so a new photo overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The caller's onActivityResult should check request code 1 and read the photo from the
        // returned URI.
        activity.startActivityForResult(intent, 1);
        return uri;
    }

    public static boolean isNumeric(String s) {
        // The star allows zero digits, so an empty string counts as numeric; only ASCII 0-9 match,
        // and a sign or decimal point fails.
        return Pattern.compile("[0-9]*").matcher(s).matches();
    }
}
