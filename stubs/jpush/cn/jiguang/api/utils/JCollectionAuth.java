// Stand-in for the JPush Android client (cn.jpush / cn.jiguang): push is a server service that cannot
// be had here, and the served io.github.jpush:jiguang-sdk is the server-side API, not this client.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
