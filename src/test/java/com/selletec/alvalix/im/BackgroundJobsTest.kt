/*
 * Tests three background paths of the app under Robolectric: an update download handed to the job
 * scheduler and then to the system download manager, the socket service with its reconnect, and
 * opened push notifications routed by their type. The scheduler shadow below keeps every enqueued
 * job and work item in a shared list, so a test can take the last one and run the service's
 * handler itself. Tests that change the server's shared state do it under its lock and put it back
 * in a finally block. Maps opened through main() are collected so the @After step can unregister
 * them from the bus.
 */
package com.selletec.alvalix.im

import android.Manifest
import android.app.DownloadManager
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import cn.jpush.android.api.JPushInterface
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.downLoad.DownLoadJobService
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.message.MessageActivity
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Keeps the work that the app hands to the job scheduler, which Robolectric's scheduler drops, so that the job can be run. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class KeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * Records the pair first and then defers to the parent shadow, so the parent's bookkeeping and
     * return value are unchanged and the work is kept anyway.
     */
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        works += job to work
        return super.enqueue(job, work)
    }

    /**
     * Lives in the companion, so it is shared by every test in the JVM and never cleared; readers
     * take only its last entry, the one their own tap just enqueued.
     */
    companion object { val works = mutableListOf<Pair<JobInfo, JobWorkItem>>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KeepingJobScheduler::class])
class BackgroundJobsTest {
    /**
     * Getters rather than stored values, so each use reads the current test's application, the
     * default MMKV and the server state.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val kv get() = MMKV.defaultMMKV()
    private val state get() = AppDriver.server.state

    /**
     * Every map started by main(), so tidy() can unregister each one from the bus.
     */
    private val mains = mutableListOf<MainActivity>()

    /** The map's screens end with the test, as they would when destroyed. */
    @After
    fun tidy() {
        mains.forEach { Bus.unregister(it) }
    }

    /**
     * Grants location and phone-state permissions before the start. With click true it waits for
     * the NoticeDialogPermission and presses 确定. With click false the dialogs are left for the
     * caller to handle.
     */
    private fun main(click: Boolean = true): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val main = AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity
        mains += main
        if (click) {
            // Polls until the notice is actually showing, because clicking 确定 before that would
            // find nothing to press.
            AppDriver.waitFor { ShadowDialog.getShownDialogs().any { it is NoticeDialogPermission && it.isShowing } }
            AppDriver.click("确定")
        }
        return main
    }

    /**
     * Drains the shadow's queue of started-activity intents in order. generateSequence stops at
     * the first null, so the queue is left empty. For example, after two starts it returns [first,
     * second], and a second call returns [].
     */
    private fun started(from: android.content.ContextWrapper) = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    @Test
    fun aNewerVersionIsDownloadedByTheSystemAndInstalledWhenComplete() {
        val url = AppDriver.server.baseUrl() + "download/alvalix-9.9.9.apk"
        // The server now reports version 999, "9.9.9", at this URL with this description. The
        // finally block resets it to 1, "1.0.0" and empty strings.
        synchronized(state) { state.versionCode = 999; state.versionName = "9.9.9"; state.versionUrl = url; state.versionDescription = "修复已知问题" }
        // try/finally restores the shared state even when an assertion fails, so later tests see
        // the old values.
        try {
            AppDriver.signIn("13800014100")
            // click = false leaves the permission notice undismissed.
            main(click = false)
            // The description appearing on screen marks the update dialog as shown.
            AppDriver.waitFor { AppDriver.screen().contains("修复已知问题") }
            // single() requires exactly one showing dialog that has tv_content; tv_sure is the
            // button pressed inside it.
            ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.tv_content) != null }.requireViewById<View>(R.id.tv_sure).performClick()
            assertEquals("正在后台为您下载最新版", ShadowToast.getTextOfLatestToast())
            val (job, work) = KeepingJobScheduler.works.last()
            assertEquals(DownLoadJobService::class.java.name, job.service.className)
            // The scheduler never runs the job here, so the service is built by Robolectric and
            // its protected onHandleWork is called reflectively with the queued intent.
            val service = Robolectric.buildService(DownLoadJobService::class.java).create().get()
            DownLoadJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work.intent)
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            // The service stored the download id in MMKV under "download_id", and the shadow
            // DownloadManager looks up the request by that id.
            val request = downloads.getRequest(kv.decodeInt("download_id").toLong())
            assertEquals(url, shadowOf(request).uri.toString())
            // The request is marked successful before the completion broadcast, and idling the
            // main looper lets the receiver handle that broadcast.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            shadowOf(Looper.getMainLooper()).idle()
            // The last activity the application started is taken as the installer intent, an
            // ACTION_VIEW of the package-archive type.
            val install = started(app).last()
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
        } finally {
            synchronized(state) { state.versionCode = 1; state.versionName = "1.0.0"; state.versionUrl = ""; state.versionDescription = "" }
        }
    }

    @Test
    fun theSocketServiceConnectsWithTheTokenBroadcastsMessagesAndReconnects() {
        AppDriver.signIn("13800014110")
        val messages = mutableListOf<String>()
        // Collects the "message" extra of every broadcast on this action. The !! fails if a
        // broadcast arrives without that extra.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { messages += i.getStringExtra("message")!! }
        }, IntentFilter("com.xch.serviceCallback.content"))
        // The first start command creates a client, which is kept in MainActivity.client.
        val started = Robolectric.buildService(JWebSocketClientService::class.java).create().startCommand(0, 1)
        val replaced = MainActivity.client!!
        // A second start command replaces the client, and the wait below expects the first one
        // closed and the new one open.
        val service = started.startCommand(0, 2).get()
        val client = MainActivity.client!!
        // Waits until an onOpen message with errorCode 0 has arrived and the client swap is
        // complete.
        AppDriver.waitFor { messages.any { it.contains("\"onOpen\"") && it.contains("\"errorCode\":0") } && client.isOpen && replaced.isClosed }
        // The server closes every connection whose resource descriptor ends with the stored token,
        // which drops the app's socket from the server side.
        AppDriver.server.socket.connections.filter { it.resourceDescriptor.endsWith(kv.decodeString("token")) }.forEach { it.close() }
        AppDriver.waitFor { client.isClosed }
        messages.clear()
        // Advances the main looper by 20 s, so any reconnect posted with a delay up to that runs
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        AppDriver.waitFor { messages.any { it.contains("\"onOpen\"") } }
        // The service is stopped by calling onDestroy directly.
        service.onDestroy()
    }

    @Test
    fun anOpenedNotificationLeadsToTheMessagesOrToLoginByItsType() {
        AppDriver.signIn("13800014120")
        val main = main()
        // Drains the intents the map fired while starting, so single() below sees only the one
        // caused by the notification.
        started(main)
        // Type 2 must lead to MessageActivity and type 4 to LoginActivity.
        for ((type, screen) in listOf(2 to MessageActivity::class.java, 4 to LoginActivity::class.java)) {
            // The broadcast is limited to the app's package and carries a JSON extra whose only
            // field is type.
            app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":$type}"))
            shadowOf(Looper.getMainLooper()).idle()
            // Opening the notification must start exactly one activity: the map again.
            val open = started(app).single()
            assertEquals(MainActivity::class.java.name, open.component?.className)
            // Hands that intent to the existing map through onNewIntent; the map then starts the
            // screen for the type.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open)
            assertEquals(screen.name, started(main).single().component?.className)
        }
    }
}
