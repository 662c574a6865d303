/*
 * Receives JPush broadcasts and branches on the intent action. It logs registration, notification,
 * rich-push and connection events, turns custom messages into local notifications through
 * NotificationUtil, and opens MainActivity when a notification is tapped. onReceive formats the
 * extras with printBundle first and then takes exactly one branch. A single try/catch wraps all of
 * this, so any failure is printed and the broadcast is dropped.
 */
package com.selletec.alvalix.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.helper.Logger

import com.selletec.alvalix.logic.model.PushBean
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.NotificationUtil
import com.google.gson.Gson

import kotlin.text.trimIndent

import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义接收器
 */
class MyReceiver : BroadcastReceiver() {

    @SuppressWarnings("unchecked")
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // !! throws when the broadcast has no extras; the catch at the end then drops it, even
            // for actions that never read the bundle.
            val bundle: Bundle = intent.extras!!
            // printBundle runs before Logger.d is called, so the whole bundle is formatted on
            // every broadcast.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.action + ", extras: " + printBundle(bundle))

            // The constant is on the left, so a null action matches no branch and reaches the
            // final else.
            if (JPushInterface.ACTION_REGISTRATION_ID == intent.action) {
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID))

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED == intent.action) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE))
                processCustomMessage(context, bundle)

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED == intent.action) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知")
                // getInt yields 0 when the id is absent.
                val notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID)
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: $notifactionId")

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED == intent.action) {
                val extras = bundle.getString(JPushInterface.EXTRA_EXTRA)

                // A null or empty extras string makes fromJson return null, and bean.type then
                // throws; malformed JSON also throws. Either way the catch ends handling and no
                // activity starts.
                val bean = Gson().fromJson<PushBean>(extras, PushBean::class.java)

                //打开自定义的Activity
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.putExtra("type", bean.type)

                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // This replaces the flags set just above. NEW_TASK is needed because a receiver's
                // context is not an Activity, and CLEAR_TOP finishes any activities above an
                // existing MainActivity in its task.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(mainIntent)

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK == intent.action) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA))

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE == intent.action) {
                // Read from the intent rather than the bundle, defaulting to false when absent.
                val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
                Logger.w(TAG, "[MyReceiver]${intent.action} connected state change to $connected")
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - ${intent.action}")

            }
        } catch (e: Exception) {
            // Failures are only printed; the broadcast is not retried.
            e.printStackTrace()
        }
    }

    /**
     * 以通知的形式展示自定义消息
     */
    private fun processCustomMessage(context: Context, bundle: Bundle) {
        val message = bundle.getString(JPushInterface.EXTRA_MESSAGE)
        val extras = bundle.getString(JPushInterface.EXTRA_EXTRA)

        //打开自定义的Activity
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("message", message)

        // A null title or message becomes an empty string, so NotificationUtil always gets
        // non-null text; the intent carries the message to MainActivity as the "message" extra.
        NotificationUtil.sendNotification(context, intent, bundle.getString(JPushInterface.EXTRA_TITLE) ?: "", message ?: "")
    }

    // print all the extras

    companion object{
        private const val TAG = "JIGUANG-Example"

        private fun printBundle(bundle: Bundle): String {
            val sb = StringBuilder()
            for (key in bundle.keySet()) {
                when (key) {
                    // trimIndent strips the blank first and last lines and the common indent, so
                    // each entry appends "\nkey:K, value:V".
                    JPushInterface.EXTRA_NOTIFICATION_ID -> sb.append(("\n    \n    key:" + key + ", value:" + bundle.getInt(key) + "\n    ").trimIndent())
                    JPushInterface.EXTRA_CONNECTION_CHANGE -> sb.append(("\n    \n    key:" + key + ", value:" + bundle.getBoolean(key) + "\n    ").trimIndent())
                    JPushInterface.EXTRA_EXTRA -> {
                        // Empty extras add nothing for this key, and continue moves on to the next
                        // key.
                        if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                            Logger.i(TAG, "This message has no Extra data")
                            continue
                        }

                        try {
                            // Each top-level JSON field gets its own line; for example, extras
                            // {"type":"2"} append "\nkey:" plus the bundle key plus ", value:
                            // [type - 2]".
                            val json = JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA))
                            val keys = json.keys()

                            while (keys.hasNext()) {
                                val myKey = keys.next()
                                sb.append("\nkey:" + key + ", value: [" +
                                        myKey + " - " + json.optString(myKey) + "]")
                            }
                        } catch (e: JSONException) {
                            // Malformed extras log an error and add nothing, and the remaining
                            // keys are still printed.
                            Logger.e(TAG, "Get message extra JSON error!")
                        }

                    }
                    else -> sb.append(("\n    \n    key:" + key + ", value:" + bundle.get(key) + "\n    ").trimIndent())
                }
            }
            return sb.toString()
        }
    }
}
