// Stand-in for the JPush Android client (cn.jpush / cn.jiguang): push is a server service that cannot
// be had here, and the served io.github.jpush:jiguang-sdk is the server-side API, not this client.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean wakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }
}
