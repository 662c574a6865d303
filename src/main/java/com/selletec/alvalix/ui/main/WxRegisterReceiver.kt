/*
 * Broadcast receiver that registers the app with the WeChat API held on MainActivity whenever a
 * broadcast reaches it, ignoring the context and intent.
 */
package com.selletec.alvalix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 注册微信广播接受者
 */
class WxRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        MainActivity.api.registerApp("YOUR_WX_APP_ID")
    }
}
