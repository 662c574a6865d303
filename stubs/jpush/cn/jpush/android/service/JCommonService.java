// Stand-in for the JPush Android client (cn.jpush / cn.jiguang): push is a server service that cannot
// be had here, and the served io.github.jpush:jiguang-sdk is the server-side API, not this client.
// The app subclasses this service; with no push connection it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
