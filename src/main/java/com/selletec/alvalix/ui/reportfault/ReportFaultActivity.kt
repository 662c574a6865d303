/*
 * Runs the bike fault report screen. The user supplies a bike number by typing it, receiving it in
 * the launching intent or scanning a QR code. They tick fault types in a three-column grid, write
 * a description and attach one photo from the camera or the album. The fault types are requested
 * in initData and arrive through the faultTypeResult observer, which fills the adapter. Submit
 * validates the inputs, sends a map to viewModel.addFault and closes the screen when the result's
 * errorCode is 0. The camera and album callbacks both overwrite the Base64 photo in image, so the
 * last picture chosen is the one sent.
 */
package com.selletec.alvalix.ui.reportfault

import android.Manifest
import android.app.Activity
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
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityReportBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.click2
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isNumeric
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.scan.QRCodeActivity
import com.selletec.alvalix.utils.BitmapUtils
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.widget.GlideRoundTransform
import com.selletec.alvalix.widget.IconPopupWindow
import com.selletec.alvalix.widget.SpaceItemDecoration
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * Receives the camera and album choices through the overridden onCaramerListener and
 * onAblumListener callbacks.
 */
class ReportFaultActivity : BaseActivity(), IconPopupWindow.SelectSexListener {
    /**
     * Created lazily on first access and scoped to this activity by ViewModelProvider, so its
     * LiveData outlives configuration changes.
     */
    private val viewModel: ReportFaultViewModel by lazy {
        ViewModelProvider(this)[ReportFaultViewModel::class.java]
    }


    private lateinit var binding: ActivityReportBinding
    private var popupWindow: IconPopupWindow? = null
    private lateinit var adapter: FaultTypeListAdapter
    /**
     * Default MMKV store, read here for the lat and lng keys and for the hasRejectCameraPermission
     * flag.
     */
    private val kv = MMKV.defaultMMKV()
    /**
     * Base64 text of the chosen photo; it stays null until a picture is taken or picked, and
     * submit refuses to send while it is null or empty.
     */
    private var image: String? = null
    private var machineNO: String? = null

    /**
     * The binding must exist before initData touches views, and initData must run before
     * initListener because it creates the lateinit adapter that initListener attaches a click
     * listener to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }


    private fun initData() {
        val carNumber = intent.getStringExtra("bicycle_sn")
        // A missing from extra defaults to 1, which shows the home layout; any other value copies
        // bicycle_sn into both the edit box and the label and shows the order layout.
        val from = intent.getIntExtra("from",1)
        if (from==1){
            binding.llFromHome.visibility = View.VISIBLE
            binding.llFromOrder.visibility = View.GONE
        }else{
            binding.edtCarNumber.setText(carNumber)
            binding.tvCarNumber.text = carNumber
            binding.llFromHome.visibility = View.GONE
            binding.llFromOrder.visibility = View.VISIBLE
        }

        val space = resources.getDimensionPixelSize(R.dimen.car_detail_line)
        binding.recyFault.addItemDecoration(SpaceItemDecoration(3, space))
        binding.recyFault.layoutManager = GridLayoutManager(this, 3)
        adapter = FaultTypeListAdapter(R.layout.item_check_box_fault)
        binding.recyFault.adapter = adapter
        // Sends an empty parameter map; the list comes back asynchronously through
        // faultTypeResult.
        viewModel.getFaultType(emptyMap())
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }

        // Flips isSelected on the adapter's own item, and getSelectFaultType reads these flags
        // only when submit is pressed.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
        }

        binding.ivScan.click {
            if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                startScanPage()
            } else {
                // decodeBool gives false when the key was never written, so the first prompt uses
                // the normal wording and mode 0; after a recorded refusal it uses the rejection
                // wording and mode 1.
                val isReject = kv.decodeBool("hasRejectCameraPermission")
                NoticeDialogPermission.Builder(this).create(
                    if (isReject) getString(R.string.reject_camera_permission_desc) else getString(
                        R.string.camera_permission_desc
                    ), if (isReject) 1 else 0
                ) {
                    // Shows an explanation popup while the system permission dialog is up; the
                    // request callback dismisses it whatever the outcome.
                    showPermissionsDesc(getString(R.string.camera_permission_desc))
                    PermissionX.init(this).permissions(
                        Manifest.permission.CAMERA
                    ).request { allGranted, grantedList, deniedList ->
                        permissionDescPopupWindow.dismiss()
                        if (allGranted) {
                            startScanPage()
                        } else {
                            // Persists the refusal so the next tap shows the rejection wording.
                            kv.encode("hasRejectCameraPermission", true)
                        }
                    }
                }.show()
            }
        }

        // Same permission flow as the scan icon, but it opens the camera instead of the scanner.
        binding.ivCamera.click {
            if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                toTakePicture()
            } else {
                val isReject = kv.decodeBool("hasRejectCameraPermission")
                NoticeDialogPermission.Builder(this).create(
                    if (isReject) getString(R.string.reject_camera_permission_desc) else getString(
                        R.string.camera_permission_desc
                    ), if (isReject) 1 else 0
                ) {
                    showPermissionsDesc(getString(R.string.camera_permission_desc))
                    PermissionX.init(this).permissions(
                        Manifest.permission.CAMERA
                    ).request { allGranted, grantedList, deniedList ->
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

        binding.tvSubmit.click2 {
            val faultType = getSelectFaultType()
            // Missing coordinates are sent as empty strings further down rather than blocking the
            // submission.
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            machineNO = binding.edtCarNumber.text.toString().trim()
            val content = binding.edtContent.text.toString().trim()

            // The checks run in the order number, fault type, description, photo; the first
            // failure shows one toast and returns, so at most one message appears per tap.
            if (TextUtils.isEmpty(machineNO)) {
                "故障车编号不能为空".showToast()
                return@click2
            }

            if (TextUtils.isEmpty(faultType)) {
                "请选择至少一个故障类型".showToast()
                return@click2
            }
            if (TextUtils.isEmpty(content)) {
                "故障说明不能为空".showToast()
                return@click2
            }
            if (TextUtils.isEmpty(image)) {
                "请上传周围环境图片".showToast()
                return@click2
            }
            // The loading indicator is hidden again in the addFaultResult observer.
            showLoading()
            val map = HashMap<String, String>()
            map["lng"] = lng ?: ""
            map["lat"] = lat ?: ""
            // The !! rests on the emptiness checks above, which already returned for null or empty
            // values.
            map["bicycle_sn"] = machineNO!!
            map["fault_type"] = faultType
            map["fault_content"] = content
            map["fault_image"] = image!!
            viewModel.addFault(map)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the typed number with the new intent's bicycle_sn and moves the cursor to its
        // end.
        machineNO = intent.getStringExtra("bicycle_sn")
        binding.edtCarNumber.setText(machineNO)
        binding.edtCarNumber.setSelection(machineNO!!.length)
    }


    private fun initViewModel() {
        // Only errorCode 0 fills the grid; a failed Result or any other code leaves the grid as it
        // was without a message.
        viewModel.faultTypeResult.observe(this) { requestResult ->
            requestResult.getOrNull()?.let {
                if (it.errorCode == 0) {
                    adapter.setList(it.data)
                }
            }
        }

        viewModel.addFaultResult.observe(this) { requestResult ->
            hideLoading()
            requestResult.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showImageToast(it.msg)
                    finish()
                } else {
                    failToast(it.msg)
                }
            }
        }
    }

    /**
     * 获取选中的故障id
     */
    private fun getSelectFaultType(): String {
        // Joins the ids of the ticked items with commas and trims the trailing comma: ids 2 and 5
        // give "2,5," and then "2,5". With nothing ticked it returns an empty string, which the
        // submit check rejects.
        val sb = StringBuffer()
        adapter.data.forEach {
            if (it.isSelected) {
                sb.append(it.fault_type_id)
                    .append(",")
            }
        }
        return if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
    }


    /**
     * 启动扫码页面
     */
    private fun startScanPage() {
        // Passes startActivityLauncher so the scanner's result comes back to the callback below.
        QRCodeActivity.actionStart(this, QRCodeActivity.FROM_REPORT, startActivityLauncher)
    }

    /**
     * 启动QRCodeActivity
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回结果
            if (result.resultCode == Activity.RESULT_OK) {
                // Keeps only the text after the last "=": "a?sn=1024" yields "1024". A result with
                // no "=" is ignored, and a tail that fails isNumeric shows a toast.
                val scanResult = result.data?.getStringExtra("content")
                LogUtil.e("zy", "扫描结果为:$scanResult")
                if ("=" in scanResult!!) {
                    val scannedSn =
                        scanResult.substring(
                            scanResult.lastIndexOf("=") + 1,
                            scanResult.length
                        )
                    if (scannedSn.isNumeric()) {
                        binding.edtCarNumber.setText(scannedSn)
                        binding.edtCarNumber.setSelection(scannedSn.length)
                    } else {
                        "车辆不存在，或车辆设备不存在".showToast()
                    }
                }
            }
        }

    ///////////////////////////////////相机调起//////////////////////////////////////

    override fun onCaramerListener() {
        // Requests the camera permission directly without the explanation dialog; a denial only
        // shows a toast.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA
        ).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                toTakePicture()
            } else {
                "请打开相机权限".showToast()
            }
        }
    }

    override fun onAblumListener() {
        // Opens the system document picker filtered to image MIME types.
        albumLauncher.launch(arrayOf("image/*"))
    }

    lateinit var outputImage: File
    lateinit var imageUri: Uri
    private fun toTakePicture() {
        // Uses a fixed name in the external cache, so every new shot overwrites the previous
        // temp.jpg.
        outputImage = File(externalCacheDir, "temp.jpg")

        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider", outputImage
            )
        } else {
            Uri.fromFile(outputImage)
        }

        takePictureLauncher.launch(imageUri)
    }


    // 定义拍照结果回调
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // The boolean is true when the camera saved a picture to imageUri. The bitmap is
            // rotated using the file's path, stored as Base64 and shown as a centre-cropped
            // preview with rounded corners.
            if (it) {
                val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
                val previewImage = BitmapUtils.rotateIfRequired(bitmap, outputImage.path)
                // base64编码
                image = BitmapUtils.bitmapToBase64(previewImage)
                Glide.with(this)
                    .load(previewImage)
                    .transform(CenterCrop(), GlideRoundTransform(8))
                    .into(binding.ivCamera)
            }
        }

    // 定义相册选取图片结果回调
    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // The URI is null when the user cancels the picker, and then the current photo is
            // kept. Album images skip the rotation step that camera shots go through.
            if (it != null) {
                val bitmap = getBitmapFromUri(it)
                // base64编码
                image = BitmapUtils.bitmapToBase64(bitmap)
                binding.ivCamera.setImageBitmap(bitmap)
            }
        }

    private fun getBitmapFromUri(result: Uri): Bitmap? {
        // Opens a read-only descriptor and closes it through use once decoding finishes; the
        // method returns null if no descriptor is returned.
        return contentResolver.openFileDescriptor(result, "r")?.use {
            BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
        }
    }

    companion object {
        /**
         * A from value of 1 opens the home layout; any other value opens the order layout,
         * prefilled with bicycle_sn.
         */
        fun actionStart(context: Context, bicycle_sn: String, from: Int) {
            val intent = Intent(context, ReportFaultActivity::class.java)
            intent.putExtra("from",from)
            intent.putExtra("bicycle_sn", bicycle_sn)
            context.startActivity(intent)
        }
    }
}
