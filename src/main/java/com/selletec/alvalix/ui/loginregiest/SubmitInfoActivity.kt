/*
 * Collects photos of the front and back of an identity card, from the camera or the document
 * picker, and submits them with the name and ID number passed in through the intent. Tapping
 * either card area stores the side being filled in `type`, then opens an IconPopupWindow whose
 * camera or album callback comes back to this activity. Both result launchers read `type` to
 * decide which side gets the image. Each image is Base64-encoded into imagePositive or
 * imageReverse and shown with rounded corners, and the next button is enabled only when both
 * strings are non-empty. Submitting posts a map to the view model, and the observed result either
 * opens ReviewActivity or shows the error message.
 */
package com.selletec.alvalix.ui.loginregiest

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivitySubmitInfoBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.utils.BitmapUtils
import com.selletec.alvalix.widget.GlideRoundTransform
import com.selletec.alvalix.widget.IconPopupWindow
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import java.io.File

class SubmitInfoActivity : BaseActivity(), IconPopupWindow.SelectSexListener {

    companion object {
        /**
         * The extra keys "name" and "idCard" are read back by initData under the same strings, so
         * renaming one side breaks the other.
         */
        fun actionStart(context: Context, name: String?, idCard: String?) {
            val intent = Intent(context, SubmitInfoActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("idCard", idCard)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySubmitInfoBinding

    private val viewModel by lazy { ViewModelProvider(this)[LoginRegisterViewModel::class.java] }
    private var name: String? = null
    private var idCard: String? = null
    private val kv: MMKV = MMKV.defaultMMKV()
    /**
     * The side currently being filled: 1 means front, any other value means back. clickView sets
     * it before the popup shows, so a later camera or album result goes to the side tapped last.
     */
    private var type = 1
    /**
     * Created on first use and then reused by all four tap targets.
     */
    private var popupWindow: IconPopupWindow? = null
    private var imagePositive: String? = null
    private var imageReverse: String? = null
    /**
     * outputImage and imageUri are assigned in toTakePicture before the camera launches. The
     * take-picture callback and showIdCardView read them afterwards.
     */
    lateinit var outputImage: File
    lateinit var imageUri: Uri
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED, not inside a click handler.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                // Decodes the file the camera wrote to imageUri. A false result, such as a
                // cancelled capture, leaves the previous image and state untouched.
                val bitmap =
                    BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
                showIdCardView(bitmap)
            }
        }
    private fun initData() {
        name = intent.getStringExtra("name")
        idCard = intent.getStringExtra("idCard")
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }

        binding.ivIdcardPositive.click {
            clickView(1, binding.ivIdcardPositive)
        }
        binding.rlPositive.click {
            clickView(1, binding.rlPositive)
        }
        binding.rlReverse.click {
            clickView(2, binding.rlReverse)
        }
        binding.ivIdcardReverse.click {
            clickView(2, binding.ivIdcardReverse)
        }
        binding.tvNext.click {
            // Builds the request from the intent extras and both Base64 images. The button is only
            // enabled once both images are set.
            val map = HashMap<String, String>()
            map["identity"] = idCard!!
            map["realname"] = name!!
            map["verify_image"] = imagePositive!!
            map["verify_image_back"] = imageReverse!!
            viewModel.identityVerify(map)
        }
    }

    /**
     * The icon and the surrounding layout of one side pass the same type, so tapping either area
     * of a side behaves the same.
     */
    private fun clickView(type: Int, view: View) {
        this.type = type
        if (popupWindow == null) {
            popupWindow = IconPopupWindow(this)
        }
        popupWindow?.setListener(this)
        popupWindow?.showPopupWindow(view)
    }

    private fun initViewModel() {
        // Only a successful Result is handled. errorCode 0 opens ReviewActivity and any other code
        // shows msg, while a failed Result does neither.
        viewModel.identityVerifyResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    ReviewActivity.actionStart(this)
                } else {
                    failToast(it.msg)
                }
            }
        }
    }

    override fun onCaramerListener() {
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            toTakePicture()
        } else {
            // Once a request has been denied, later attempts show the reject text and pass mode 1
            // instead of 0. This activity only ever sets the flag to true.
            val hasReject = kv.decodeBool("hasRejectCameraPermission")
            NoticeDialogPermission.Builder(this).create(
                if (hasReject) getString(R.string.reject_camera_permission_desc) else getString(
                    R.string.camera_permission_desc
                ), if (hasReject) 1 else 0
            ) {
                // The description popup stays up while the system prompt is shown and is dismissed
                // in the request callback, whatever the outcome.
                showPermissionsDesc(getString(R.string.camera_permission_desc))
                PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                    .request { allGranted, _, _ ->
                        permissionDescPopupWindow.dismiss()
                        if (allGranted) {
                            toTakePicture()
                        } else {
                            kv.encode("hasRejectCameraPermission", true)
                        }
                    }
            }.show()
        }
    }

    override fun onAblumListener() {
        albumLauncher.launch(arrayOf("image/*"))
    }

    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            //如果图片多选需要掉用openMultipleDocuments
            uri?.let {
                val bitmap = getBitmapFromUri(it)
                // Same routing as showIdCardView, but without rotateIfRequired, because a picked
                // document has no outputImage path.
                if (type == 1) {
                    binding.rlPositive.visibility = View.VISIBLE;
                    binding.ivIdcardPositive.visibility = View.GONE
                    imagePositive = BitmapUtils.bitmapToBase64(bitmap)
                    Glide.with(this)
                        .load(bitmap)
                        .transform(CenterCrop(), GlideRoundTransform(6))
                        .into(binding.ivIcon)
                } else {
                    binding.rlReverse.visibility = View.VISIBLE;
                    binding.ivIdcardReverse.visibility = View.GONE
                    imageReverse = BitmapUtils.bitmapToBase64(bitmap)
                    Glide.with(this)
                        .load(bitmap)
                        .transform(CenterCrop(), GlideRoundTransform(6))
                        .into(binding.ivIconBack)
                }
                // For example, after picking only the front, imageReverse is still null, so the
                // button stays disabled.
                binding.tvNext.isEnabled =
                    !TextUtils.isEmpty(imagePositive) && !TextUtils.isEmpty(imageReverse)
            }
        }

    private fun showIdCardView(bitmap: Bitmap) {
        // rotateIfRequired receives the path of the camera file as well as the decoded bitmap.
        val rotated = BitmapUtils.rotateIfRequired(bitmap, outputImage.path)
        if (type == 1) {
            binding.rlPositive.visibility = View.VISIBLE;
            binding.ivIdcardPositive.visibility = View.GONE
            // The Base64 sent to the server and the copy shown on screen are both taken from the
            // bitmap after rotateIfRequired.
            imagePositive = BitmapUtils.bitmapToBase64(rotated)
            Glide.with(this)
                .load(rotated)
                .transform(CenterCrop(), GlideRoundTransform(6))
                .into(binding.ivIcon)
        } else {
            binding.rlReverse.visibility = View.VISIBLE;
            binding.ivIdcardReverse.visibility = View.GONE
            imageReverse = BitmapUtils.bitmapToBase64(rotated)
            Glide.with(this)
                .load(rotated)
                .transform(CenterCrop(), GlideRoundTransform(6))
                .into(binding.ivIconBack)
        }
        binding.tvNext.isEnabled =
            !TextUtils.isEmpty(imagePositive) && !TextUtils.isEmpty(imageReverse)
    }

    private fun toTakePicture() {
        // Every capture reuses temp.jpg, so a new photo overwrites the previous file. An earlier
        // side survives only as its Base64 string.
        outputImage = File(externalCacheDir, "temp.jpg")
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                outputImage
            )
        } else {
            Uri.fromFile(outputImage)
        }
        takePictureLauncher.launch(imageUri)
    }

    /**
     * 通过uri获取bitmap
     */
    private fun getBitmapFromUri(result: Uri): Bitmap? {
        // Opens the document read-only and returns null if no descriptor is obtained. The return
        // inside `use` still closes the descriptor, because `use` closes it in a finally block.
        return contentResolver.openFileDescriptor(
            result,
            "r"
        )?.use { descriptor ->
            val fileDescriptor = descriptor.fileDescriptor
            return BitmapFactory.decodeFileDescriptor(fileDescriptor)
        }
    }
}
