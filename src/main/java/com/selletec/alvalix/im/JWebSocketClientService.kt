/*
 * Keeps one WebSocket connection alive from a service. On start, it goes foreground on API 26 and
 * up, builds a client from the configured URL and the stored token, connects it on a worker thread
 * and starts a 20-second heartbeat. The client lives in the shared MainActivity.client field.
 * Worker threads and the handler thread both read and replace that field. Each incoming text frame
 * is rebroadcast inside this app's package under action com.xch.serviceCallback.content, with the
 * text in the "message" extra. onDestroy closes the client, clears the field and removes the
 * heartbeat.
 */
package com.selletec.alvalix.im

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.selletec.alvalix.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import java.net.URI
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

class JWebSocketClientService : Service() {
    private val mBinder = JWebSocketClientBinder()
    private val kv = MMKV.defaultMMKV()
    /**
     * Created while the service is constructed, so it posts to that thread's looper; the heartbeat
     * runs there.
     */
    val mHandler = Handler()

    /**
     * 绑定方通过它拿到当前服务实例
     */
    inner class JWebSocketClientBinder : Binder() {
        //返回当前服务
        val service: JWebSocketClientService
            get() = this@JWebSocketClientService
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    /**
     * Every start request builds a fresh client, closing the previous one, and posts the
     * heartbeat.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //设置service为前台服务（API level 26 以上），提高优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(nChannel)
            val notification: Notification = Notification.Builder(applicationContext,NOTIFICATION_CHANNEL_ID).build()
            // Notification id 1 on the high-importance channel just created; the notification
            // carries no content.
            startForeground(1,notification)
        }

        initSocketClient()
        //开启心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE)
        //如果Service被终止，当资源允许情况下，重启service
        return START_STICKY
    }

    override fun onDestroy() {
        // Closes the client and removes the heartbeat before the service is torn down, so no check
        // runs afterwards.
        closeConnect()
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
    }

    //初始化websocket连接
    fun initSocketClient() {
        Log.e("initSocketClient","initSocketClient: "+ "wss://wss.ridesync.example:8502?")
        val uri =
            URI.create(System.getProperty("alvalix.ws.url", "wss://wss.ridesync.example:8502") + "?" + kv.decodeString("token"))
        // The client it replaces is closed first.
        MainActivity.client?.close()
        MainActivity.client = object : JWebSocketClient(uri) {
            override fun onMessage(message: String) {
                Log.e("JWebSocketClientService", "收到的消息：$message")
                val intent = Intent()
                intent.action = "com.xch.serviceCallback.content"
                intent.putExtra("message", message)
                // Restricting the broadcast to this package keeps other apps from receiving the
                // message text.
                intent.setPackage(this@JWebSocketClientService.packageName)
                sendBroadcast(intent)

            }

            override fun onOpen(handshakedata: ServerHandshake) {
                super.onOpen(handshakedata)
                Log.e("JWebSocketClientService", "websocket连接成功")
            }

            override fun onError(ex: Exception) {
                super.onError(ex)
                Log.e("JWebSocketClientService", "websocket连接失败" + ex.message)

            }
        }
        // Must come after the assignment above, because connect reads the new client from
        // MainActivity.client.
        connect()

    }

    /**
     * 连接websocket
     */
    private fun connect() {
        // connectBlocking waits for the handshake, so it runs on its own thread to keep the main
        // thread free. It connects the client just made; one replaced meanwhile is closed.
        val client = MainActivity.client
        object : Thread() {
            override fun run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client?.connectBlocking()
                    // If initSocketClient replaced the field during the handshake, this client is
                    // orphaned, so it is closed here.
                    if (client !== MainActivity.client) client?.close()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }


            }
        }.start()
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    fun sendMsg(msg: String) {
        // Messages are sent only while the client is open; otherwise they are dropped without
        // notice.
        if (null != MainActivity.client && MainActivity.client!!.isOpen) {
            Log.e("JWebSocketClientService", "发送的消息：$msg")
            MainActivity.client!!.send(msg)
        }
    }

    //心跳机制
    private val heartBeatRunnable: Runnable by lazy {
        // A closed client is reconnected in place, and a missing one is rebuilt from scratch; a
        // client that is still open or still connecting is left alone.
        object : Runnable {
            override fun run() {
                Log.e("JWebSocketClientService", "心跳包检测websocket连接状态")
                if (MainActivity.client != null) {
                    if (MainActivity.client!!.isClosed) {
                        // reconnectWs removes pending heartbeat posts synchronously on this
                        // thread; the re-post at the end of run() then follows, so the heartbeat
                        // keeps going.
                        reconnectWs()
                    }
                } else {
                    //如果client已为空，重新初始化连接
                    MainActivity.client = null
                    initSocketClient()
                }
                //每隔一定的时间，对长连接进行一次心跳检测
                mHandler.postDelayed(this, HEART_BEAT_RATE)
            }
        }
    }


    /**
     * 开启重连
     */
    fun reconnectWs() {
        // When this is called from the heartbeat, the runnable re-posts itself after this returns.
        mHandler.removeCallbacks(heartBeatRunnable)
        object : Thread() {
            override fun run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连")

                    MainActivity.client
                    //重连

                    if (MainActivity.client != null && !MainActivity.client!!.isOpen &&
                        (MainActivity.client?.readyState == ReadyState.CLOSING ||
                                MainActivity.client?.readyState == ReadyState.CLOSED)
                    ) {
                        // Reuses the same client object and blocks this worker thread until the
                        // handshake finishes or fails.
                        MainActivity.client?.reconnectBlocking();
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * The finally block clears the shared field even if close throws, so a later initSocketClient
     * starts from null.
     */
    private fun closeConnect() {
        try {
            //不管什么情况直接移除重连和心跳机制
            MainActivity.client?.close()
            mHandler?.apply {
                removeCallbacks(heartBeatRunnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            MainActivity.client = null
        }
    }

    companion object {
        /**
         * 20 × 1000 ms = 20 s between connection checks.
         */
        private const val HEART_BEAT_RATE: Long = 20 * 1000//每隔20秒进行一次对长连接的心跳检测
        private val NOTIFICATION_CHANNEL_ID = "1001";
        private val NOTIFICATION_CHANNEL_NAME = "允许通知"
        private val GRAY_SERVICE_ID = 1001;
    }
}
