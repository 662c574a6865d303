package com.selletec.alvalix

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.Gson
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.logic.dao.LoginDao
import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.utils.CommonUtil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import standin.server.StandInServer
import standin.server.StandInState
import java.time.Duration

/**
 * Runs the app as a user does: the stand-in backend on loopback with the settings pointed at it,
 * screens started from the intents the app sends, the main looper run until the screen shows what
 * is waited for.
 */
object AppDriver {

    /** One server for the test JVM: the app reads its URLs once. */
    val server: StandInServer by lazy {
        StandInServer.start().also {
            System.setProperty("alvalix.api.url", it.baseUrl())
            System.setProperty("alvalix.ws.url", it.webSocketUrl())
        }
    }

    /**
     * Registers [mobile] with the server, or logs it in again (its SMS code, then auth/register or
     * auth/login), and stores the answer
     * the way the app stores a login, so a test can start where a signed-in user is. Returns the
     * server's user, for tests that set its balance or real-name state.
     */
    fun signIn(mobile: String, realName: Boolean = true): StandInState.User {
        services()
        val http = OkHttpClient()
        fun post(path: String, vararg form: Pair<String, String>): String {
            val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
            return http.newCall(Request.Builder().url(server.baseUrl() + path).post(body).build()).execute().body!!.string()
        }
        post("auth/sendSms", "mobile" to mobile)
        val known = server.state.users.containsKey(mobile)
        val answer = post(if (known) "auth/login" else "auth/register", "mobile" to mobile, "code" to server.lastSmsCode(mobile))
        val user = server.state.users[mobile]!!
        if (realName) user.verifyState = 1
        LoginDao.saveUserInfo(Gson().fromJson(answer, LoginResponse::class.java).data.copy(verify_state = user.verifyState))
        return user
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    fun launch(): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return start(intent.setClassName(info.packageName, info.name))
    }

    /** The screen started last. */
    lateinit var current: Activity

    fun start(intent: Intent): Activity {
        server
        services()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent)
        screens += controller
        current = controller.setup().get()
        return current
    }

    /** Starts the screen that [from] (or the application) asked for last. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return start(checkNotNull(intent) { "no screen was started" })
    }

    /** Brings [screen] back to the front, as when the screen started over it is closed. */
    fun back(screen: Activity) {
        screens.single { it.get() === screen }.pause().stop().restart().start().resume()
        current = screen
    }

    /** Taps [marker] on [map] where its icon stands, as a finger does. */
    fun tap(map: MapView, marker: Marker) {
        val p = map.map.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x.toFloat(), p.y - 4f, 0))
    }

    /** Builds [screen] anew, as a rotation does, and returns the new instance. */
    fun recreate(screen: Activity): Activity = screens.single { it.get() === screen }.recreate().get().also { current = it }

    /** Pulls [list] down to refresh while the server fails each call to [path] (an HTTP error: no answer for the app). */
    @Suppress("UNCHECKED_CAST")
    fun pullWithoutAnswer(list: Fragment, path: String) {
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.sw_ayout)!!
        val routes = StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, StandInServer.Route>
        val kept = routes.getValue(path)
        routes[path] = StandInServer.Route { throw IllegalStateException("$path fails") }
        try {
            swipe.isRefreshing = true
            (list as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitFor { !swipe.isRefreshing }
        } finally { routes[path] = kept }
    }

    /** Runs the main looper (and its clock) until [done] holds, or fails after [seconds]. */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            services()
            if (done()) return
            check(System.currentTimeMillis() < end) { "gave up waiting; the screen shows:\n" + screen() }
            Thread.sleep(20)
        }
    }

    private var app: Application? = null
    private val running = mutableMapOf<Class<*>, ServiceController<out Service>>()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Robolectric starts no service by itself: this runs those the app starts, and binds the
     * socket service to the instance that runs, as Android does. A new test's application ends
     * the previous test's screens and services (and with them their sockets and bus observers).
     */
    private fun services() {
        val now = RuntimeEnvironment.getApplication()
        if (now !== app) {
            screens.forEach { runCatching { it.pause().stop().destroy() } }
            screens.clear()
            running.values.forEach { runCatching { it.destroy() } }
            running.clear()
            app = now
            // What Android loses with the process, which here outlives a test: the click guards, the
            // FileProvider's paths and the open sockets (the app leaves a replaced client open) of the last test's application.
            server.socket.connections.forEach { it.close() }
            staticField(DebouncingOnClickListener::class.java, "enabled").setBoolean(null, true)
            staticField(CommonUtil::class.java, "lastClickTime").setLong(null, 0)
            (staticField(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
            shadowOf(now).setComponentNameAndServiceForBindService(
                ComponentName(now, JWebSocketClientService::class.java), service(JWebSocketClientService::class.java).get().onBind(Intent()))
        }
        while (true) {
            val intent = shadowOf(now).nextStartedService ?: break
            service(Class.forName(intent.component!!.className).asSubclass(Service::class.java)).startCommand(0, 1)
        }
    }

    private fun staticField(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    private fun service(type: Class<out Service>) = running.getOrPut(type) { Robolectric.buildService(type).create() }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Whether a dialog of [type] is showing (another, such as the start-up ad, may have come up over it). */
    fun shown(type: Class<out Dialog>) = showing(type) != null

    fun showing(type: Class<out Dialog>): Dialog? = ShadowDialog.getShownDialogs().firstOrNull { type.isInstance(it) && it.isShowing }

    /** The text of the latest toast: the texts of its own view, or the text it was made with. */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() }

    /** Lets the app's click guards (500 ms of real time between accepted taps) pass. */
    fun pastDebounce() = System.currentTimeMillis().let { t -> waitFor { System.currentTimeMillis() - t > 550 } }

    /** The visible texts of the front screen and of the dialogs shown over it. */
    fun screen(): String {
        val activity = current
        val parts = mutableListOf("[${activity.javaClass.simpleName}] " + texts(activity.window.decorView).joinToString(" | "))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            parts += "[${it.javaClass.simpleName}] " + texts(it.window!!.decorView).joinToString(" | ")
        }
        return parts.joinToString("\n")
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the first visible view of the screen or its dialogs with [text] that a user can tap (or the row it sits in). */
    fun click(text: String) {
        val roots = listOf(current.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val view = roots.reversed().flatMap { find(it, text) }.firstNotNullOfOrNull { tappable(it) }
        checkNotNull(view) { "no \"$text\" to tap on the screen:\n" + screen() }.performClick()
    }

    private fun tappable(v: View): View? = if (v.isClickable) v else (v.parent as? View)?.let { tappable(it) }

    private fun find(v: View, text: String): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
        else -> emptyList()
    }
}
