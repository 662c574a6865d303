/*
 * Shows an invite QR code, passed in as the "qrCode" extra and loaded through GlideUtils, under a
 * title bar laid out edge to edge, and lets the user save the current image through
 * ScreenshotsUtil. onCreate inflates the binding first, then initData sets up the status bar,
 * insets and image, and initListener wires the save and back actions. On Android Q and later
 * saving runs at once; earlier versions ask for storage permissions first.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityInviteFaceBinding
import com.selletec.alvalix.extension.ActivityResultLauncherCompat
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.utils.GlideUtils
import com.selletec.alvalix.utils.ScreenshotsUtil
import com.tencent.mmkv.MMKV

class InviteFaceToFaceActivity : BaseActivity() {

    private lateinit var binding: ActivityInviteFaceBinding

    private val kv = MMKV.defaultMMKV()

    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    private val launcherCompat = ActivityResultLauncherCompat(this, ActivityResultContracts.RequestMultiplePermissions())

    companion object {
        // A null qrCode is allowed: initData then loads nothing into the QR image view.
        fun actionStart(context: Context, qrCode: String?) {
            context.startActivity(
                Intent(context, InviteFaceToFaceActivity::class.java).putExtra("qrCode", qrCode)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()

    }

    private fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        // With these flags the content is drawn under the status bar, which is why the title bar
        // needs the inset listener below.
        binding.root.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Each time insets are applied, the title bar's top margin is set to the status bar height
        // so it sits below it. The cast needs titleBar's parent to be a RelativeLayout. The insets
        // are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view: View, windowInsets: WindowInsetsCompat ->
            (view.layoutParams as RelativeLayout.LayoutParams).topMargin = windowInsets.systemWindowInsetTop
            windowInsets
        }
        intent?.getStringExtra("qrCode")?.let {
            GlideUtils.displayImage(it, binding.ivQRCode)
        }
    }

    private fun initListener() {
        binding.llSave.click {
            saveImage()
        }
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
    }

    private fun initViewModel() {

    }

    override fun setStatusColor() {
    }

    private fun saveImage() {
        // Q is API level 29; from this level on, saving here does not ask for runtime storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageInternal()
        } else {
            // Before Android Q, storage permissions are requested first; the image is saved only when both are granted
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // The callback receives a map from permission to result. If either permission is
            // denied, saving is skipped and no message is shown.
            launcherCompat.launch(permissions) { granted ->
                if (!granted.containsValue(false)) saveImageInternal()
            }
        }
    }

    private fun saveImageInternal() {
        // The success toast is shown only when the image was written to the album.
        if (ScreenshotsUtil.getAndSaveCurrentImage(this) != null) showToast(getString(R.string.save_success))
    }
}
