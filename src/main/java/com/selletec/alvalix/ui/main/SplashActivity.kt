/*
 * Shows a splash layout, waits, then either opens MainActivity or asks for privacy consent,
 * depending on the "isAgree" flag kept in MMKV. Accepting the privacy dialog stores that flag, so
 * later launches skip the dialog. If "isFirstLocation" reads false, a permission notice appears,
 * then a description popup stays on screen while READ_PHONE_STATE is requested. MainActivity opens
 * once the request returns. The popup field is lateinit, so showPermissionsDesc must run before
 * the request callback dismisses it.
 */
package com.selletec.alvalix.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivitySplashBinding
import com.selletec.alvalix.widget.PermissionDescPopupWindow
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.selletec.alvalix.widget.dialog.NoticeDialogPrivate
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV

@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    lateinit var permissionDescPopupWindow: PermissionDescPopupWindow
    /**
     * Default MMKV store; the consent flag written here persists across launches.
     */
    private val kv = MMKV.defaultMMKV()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        // The 1000 ms delay keeps the splash visible before routing; the callback does nothing if
        // the activity has already finished.
        Handler().postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            // The false default means a fresh install always reaches the privacy dialog.
            if (kv.decodeBool("isAgree",false)){
                finish()
                MainActivity.actionStart(this)
            }else{
                showPrivateDialog()
            }
        },1000)
    }

    private fun showPrivateDialog() {
        NoticeDialogPrivate.Builder(this)
            .setClickListener(object : NoticeDialogPrivate.MyListener {
                override fun onOkListener() {
                    kv.encode("isAgree",true)
                    // The activity only reads this key and never writes it.
                    if (!kv.decodeBool("isFirstLocation")){
                        NoticeDialogPermission.Builder(this@SplashActivity)
                            .create(getString(R.string.device_permission_desc), 0) { _ ->
                                showPermissionsDesc(getString(R.string.device_permission_desc))
                                // The callback ignores the grant results, so MainActivity opens
                                // whether or not the permission was granted.
                                PermissionX.init(this@SplashActivity).permissions(Manifest.permission.READ_PHONE_STATE).request { _, _, _ ->
                                    permissionDescPopupWindow.dismiss()
                                    finish()
                                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                                }
                            }.show()
                    }else{
                        finish()
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }
                }
                // Declining stores nothing, so the dialog appears again on the next launch.
                override fun onNoListener() {
                    finish()
                }
            })
            .create().show()
    }

    /**
     * Each call builds a new popup and replaces the field's previous value.
     */
    fun showPermissionsDesc(desc: String) {
        permissionDescPopupWindow = PermissionDescPopupWindow(this@SplashActivity, desc)
        permissionDescPopupWindow.showPopupWindow()
    }
}
