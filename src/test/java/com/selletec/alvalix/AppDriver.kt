package com.selletec.alvalix

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.gson.Gson
import com.selletec.alvalix.logic.dao.LoginDao
import com.selletec.alvalix.logic.model.LoginResponse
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
     * Registers [mobile] with the server (its SMS code, then auth/register) and stores the answer
     * the way the app stores a login, so a test can start where a signed-in user is. Returns the
     * server's user, for tests that set its balance or real-name state.
     */
    fun signIn(mobile: String, realName: Boolean = true): StandInState.User {
        val http = OkHttpClient()
        fun post(path: String, vararg form: Pair<String, String>): String {
            val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
            return http.newCall(Request.Builder().url(server.baseUrl() + path).post(body).build()).execute().body!!.string()
        }
        post("auth/sendSms", "mobile" to mobile)
        val answer = post("auth/register", "mobile" to mobile, "code" to server.lastSmsCode(mobile))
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
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        current = Robolectric.buildActivity(type, intent).setup().get()
        return current
    }

    /** Starts the screen that [from] (or the application) asked for last. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return start(checkNotNull(intent) { "no screen was started" })
    }

    /** Runs the main looper (and its clock) until [done] holds, or fails after [seconds]. */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "gave up waiting; the screen shows:\n" + screen() }
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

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

    /** Clicks the first visible view of the screen or its dialogs whose text is [text]. */
    fun click(text: String) {
        val roots = listOf(current.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val view = roots.reversed().firstNotNullOfOrNull { find(it, text) }
        checkNotNull(view) { "no \"$text\" on the screen:\n" + screen() }.performClick()
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
