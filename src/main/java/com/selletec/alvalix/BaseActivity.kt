/*
 * Base for the app's screens. It registers each instance with ActivityCollector on create and
 * removes it on destroy, and it applies the saved language before the context is attached. It also
 * sets a white translucent status bar and manages one loading dialog. While the activity is
 * resumed, a receiver turns the FORCE_OFFLINE broadcast into a LogoutEvent on the Bus; onResume
 * registers it and onPause unregisters it, so those two must stay paired. The location permission
 * helpers call the framework permission methods through reflection and treat any failure as denied
 * or as nothing to request.
 */
package com.selletec.alvalix

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LanguageUtil
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.PermissionDescPopupWindow
import com.selletec.alvalix.widget.loading.CustomLoadDialog
import com.tencent.mmkv.MMKV

open class BaseActivity : AppCompatActivity() {
    /**
     * Matched by string in findDeniedPermissions, and skipped there while needCheckBackLocation is
     * false.
     */
    private val BACK_LOCATION_PERMISSION: String = "android.permission.ACCESS_BACKGROUND_LOCATION"
    open var needPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        BACK_LOCATION_PERMISSION
    )
    /**
     * Request code passed to the reflected requestPermissions call; nothing here changes it from
     * 0.
     */
    private var PERMISSON_REQUESTCODE: Int = 0

    private var isNeedCheck: Boolean = false

    private val connMgr: ConnectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * While false, findDeniedPermissions never lists background location, even when it is not
     * granted.
     */
    private var needCheckBackLocation = false;
    /**
     * Called from onCreate right after ActivityCollector registration; subclasses override it to
     * use another bar color or translucency.
     */
    protected open fun setStatusColor() {
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.setStatusBarTranslucent(this, true);
    }

    /**
     * Assigned afresh in every onResume and read in onPause, which relies on onResume always
     * running before onPause.
     */
    lateinit var receiver: ForceOfflineReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("BaseActivity", javaClass.simpleName);

        // Paired with removeActivity in onDestroy, so the collector holds only activities that
        // have not been destroyed.
        ActivityCollector.addActivity(this)

        setStatusColor();
        // Only when both the device API level and the target SDK are above 28 is the list
        // reassigned, to coarse, fine and background location.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && applicationContext.applicationInfo.targetSdkVersion > Build.VERSION_CODES.P) {
            needPermissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                BACK_LOCATION_PERMISSION
            );
        }
    }

    /**
     * Replaces any earlier popup with a new one built from desc; permissionDescPopupWindow is
     * lateinit, so reading it before this runs throws.
     */
    open fun showPermissionsDesc(desc: String) {
        permissionDescPopupWindow = PermissionDescPopupWindow(this, desc);
        permissionDescPopupWindow.showPopupWindow()
    }

    open lateinit var permissionDescPopupWindow: PermissionDescPopupWindow

    private var dialog: CustomLoadDialog? = null
    var exitDialog: AlertDialog? = null

    /**
     * Inner, so each instance belongs to its activity; on any matching broadcast it posts a
     * LogoutEvent asking the user to log in again because the account signed in elsewhere, with 0
     * as the second value.
     */
    inner class ForceOfflineReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Bus.send(LogoutEvent("您的账号在其他地方登录，请重新登录", 0))
        }

    }

    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.selletec.alvalix.FORCE_OFFLINE");
        receiver = ForceOfflineReceiver()
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, intentFilter)

        // Checked on every resume, so the toast reappears each time the screen returns while
        // offline.
        if (!CommonUtil.isNetworkConnected(this)) {
            showToast("网络连接不可用")
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        dialog?.dismiss()
        dialog = null
        ActivityCollector.removeActivity(this)
    }

    /**
     * Requests only the permissions that findDeniedPermissions reports; any exception is
     * swallowed, so on failure nothing is requested and no error surfaces.
     */
    private fun checkPermissions(needPermissions: Array<String>) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M
            ) {
                val needRequestPermissonList = findDeniedPermissions(needPermissions)
                if (needRequestPermissonList != null && needRequestPermissonList.isNotEmpty()) {

                    val array = Array<String>(needRequestPermissonList.size) { index ->
                        needRequestPermissonList[index]
                    }

                    javaClass.getMethod(
                        "requestPermissions",
                        Array<String>::class.java,
                        Int::class.javaPrimitiveType
                    ).invoke(this, array, PERMISSON_REQUESTCODE)

                }
            }
        } catch (_: Throwable) {

        }
    }

    /**
     * Adds a permission when it is not granted or when a rationale should be shown; for example,
     * with coarse granted and fine and background denied, the result is [fine]. The list is empty
     * below API 23 or target 23, and the method returns null if anything throws.
     */
    private fun findDeniedPermissions(permissions: Array<String>): MutableList<String>? {
        try {
            val needRequestPermissonList: MutableList<String> = java.util.ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M
            ) {
                for (perm in permissions) {
                    if ((checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                                || shouldShowMyRequestPermissionRationale(perm))
                        && !(!needCheckBackLocation && BACK_LOCATION_PERMISSION == perm)
                    ) {
                        needRequestPermissonList.add(perm)
                    }
                }
            }
            return needRequestPermissonList
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Reflective call on this activity; a failed lookup or call returns false, so that permission
     * is judged by its grant state alone.
     */
    private fun shouldShowMyRequestPermissionRationale(perm: String): Boolean {
        try {
            val method = javaClass.getMethod(
                "shouldShowRequestPermissionRationale", *arrayOf<Class<*>>(
                    java.lang.String::class.java
                )
            )
            return method.invoke(this, perm) as Boolean
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * Returns the PackageManager grant code from the reflected checkSelfPermission.
     */
    private fun checkMySelfPermission(perm: String): Int {
        try {
            val method = javaClass.getMethod(
                "checkSelfPermission", *arrayOf<Class<*>>(
                    java.lang.String::class.java
                )
            )
            return method.invoke(this, perm) as Int
        } catch (e: Throwable) {
        }
        // A failed lookup counts as not granted.
        return PackageManager.PERMISSION_DENIED
    }

    /**
     * True only when every result is granted; an empty array also gives true.
     */
    private fun verifyPermissions(grantResults: IntArray): Boolean {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    /**
     * The message depends on whether coarse location is already granted; the positive button opens
     * the app settings and the negative one only dismisses the dialog.
     */
    private fun showMissingPermissionDialog() {
        val resId: Int
        if (checkMySelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            resId = R.string.notifyMsg1
        } else {
            resId = R.string.notifyMsg
        }
        val builder =
            android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setTitle(R.string.notifyTitle)
        builder.setMessage(resId)
        builder.setNegativeButton(
            R.string.later
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.setPositiveButton(
            R.string.setting
        ) { dialog, which -> startAppSettings() }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * 启动应用的设置
     */
    open fun startAppSettings() {
        // Targets this app's own details page through a "package:" URI built from packageName.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    /**
     * Runs before onCreate, so all resources follow the language saved under "LANGUAGE" in MMKV;
     * an empty string is used when none is saved.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language = MMKV.defaultMMKV().decodeString("LANGUAGE", "")

        val context = LanguageUtil.createResources(newBase, language)
        super.attachBaseContext(context)

    }

    /**
     * Builds the dialog on first use and reuses it until hideLoading or onDestroy clears it.
     */
    fun showLoading() {

        if (dialog == null) {
            dialog = CustomLoadDialog.Builder(this).onCreate()
        }

        dialog?.show()

    }

    /**
     * Dismisses and drops the dialog so the next showLoading builds a new one; does nothing when
     * no dialog exists.
     */
    fun hideLoading() {
        dialog?.run {
            dialog?.dismiss()
            dialog = null
        }

    }
}
