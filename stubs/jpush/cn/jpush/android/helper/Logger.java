// Stand-in for the JPush Android client (cn.jpush / cn.jiguang): push is a server service that cannot
// be had here, and the served io.github.jpush:jiguang-sdk is the server-side API, not this client.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
