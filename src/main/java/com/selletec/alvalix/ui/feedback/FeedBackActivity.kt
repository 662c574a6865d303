/*
 * Collects a feedback entry of one of three kinds, optionally with a related order and a camera
 * photo, and submits it through UserViewModel.addFeedback. The starting kind and order come from
 * the launching intent, and onSureListener can change the kind later while toggling the order and
 * location rows to match. The camera and order-picker launchers write into image and order_sn. The
 * submit handler reads both, validates them per kind and packs them into a string map along with
 * coordinates kept in the default MMKV store. The observed result either closes the screen or
 * shows the server message.
 */
package com.selletec.alvalix.ui.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityFeedbackBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.click2
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.BitmapUtils
import com.selletec.alvalix.widget.GlideRoundTransform
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import java.io.File

//反馈
class FeedBackActivity: BaseActivity(), FeedbackSelectTypePopupWindow.SelectItemListener {

    private lateinit var binding: ActivityFeedbackBinding

    private lateinit var popupWindow: FeedbackSelectTypePopupWindow

    /**
     * Filled once in initData with the three kinds, ids 1 to 3, and handed to each new popup.
     */
    private var selectBeanList: MutableList<SelectBean> = mutableListOf()


    /**
     * Feedback kind id sent as "type"; 0 means none chosen, but initData replaces it with the
     * intent extra, which defaults to 1.
     */
    private var type = 0
    private var order_sn: String? = null
    /**
     * Base64 text of the last captured photo, sent as "images"; null until a capture succeeds.
     */
    private var image: String? = null

    companion object{
        /**
         * Both extras are read back in initData; order_sn is only used there when type is 2.
         */
        fun actionStart(context: Context, type: Int, order_sn: String){
            context.startActivity(Intent(context, FeedBackActivity::class.java).apply {
                putExtra("type", type)
                putExtra("order_sn", order_sn)
            })
        }
    }

    /**
     * Key-value store read for "lat", "lng", "address" and the camera rejection flag, which this
     * screen also writes.
     */
    private val kv = MMKV.defaultMMKV()

    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData writes to views, so it must run after the binding is inflated and set as
        // content.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        selectBeanList.add(SelectBean(1, getString(R.string.service_complaint)))
        selectBeanList.add(SelectBean(2, getString(R.string.order_appeal)))
        selectBeanList.add(SelectBean(3, getString(R.string.request_parking)))

        //type:1-服务投诉，2-订单申诉，3-申请停车
        type = intent.getIntExtra("type", 1)
        // Kind 3 from the intent only sets type; the label and location row stay as in the layout
        // until a kind is picked from the popup.
        when(type){
            1->{
                binding.tvSelectFeedbackType.text = getString(R.string.service_complaint)
            }
            2->{
                order_sn = intent.getStringExtra("order_sn")
                binding.tvSelectOrder.text = order_sn
                // rlOrder is shown so the order can be changed.
                binding.tvSelectFeedbackType.text = getString(R.string.order_appeal)
                binding.rlOrder.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }

        click(binding.tvSelectFeedbackType){
            // A fresh popup is built on each tap and given the current type.
            popupWindow = FeedbackSelectTypePopupWindow(this)
            popupWindow.setData(selectBeanList, type)
            popupWindow.setListener(this)
            popupWindow.showPopupWindow(binding.tvSelectFeedbackType)
        }

        click(binding.tvSelectOrder){
            SelectRelatedOrderActivity.actionStart(this, activityLauncher)
        }

        click2(binding.tvSubmit){
            val map = HashMap<String, String>()
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            // Checks run in order: kind, then kind-specific order and photo, then content; the
            // first failure shows a toast and stops the submit.
            if (type == 0){
                showToast(getString(R.string.please_select_feedback_type))
                return@click2
            }
            val content = binding.edtContent.text.toString().trim()
            when(type){
                // An order appeal needs both an order and a photo; lat and lng are attached only
                // for kinds 2 and 3, so a complaint of kind 1 is sent without coordinates.
                2->{
                    if (TextUtils.isEmpty(order_sn)){
                        showToast(getString(R.string.please_select_relevant_order))
                        return@click2
                    }
                    if (TextUtils.isEmpty(image)){
                        showToast(getString(R.string.please_upload_img))
                        return@click2
                    }
                    if (!TextUtils.isEmpty(order_sn)){
                        map["order_sn"] = order_sn!!
                    }
                    map["lat"] = lat
                    map["lng"] = lng
                }
                3->{
                    map["lat"] = lat
                    map["lng"] = lng
                }
            }

            if (TextUtils.isEmpty(content)){
                showToast(getString(R.string.please_input_feedback_info))
                return@click2
            }
            map["type"] = type.toString()
            map["content"] = content
            // For kinds 1 and 3 the photo is optional and is only added when one was taken.
            if (!TextUtils.isEmpty(image)){
                map["images"] = image!!
            }
            // The response arrives through addFeedbackResult, observed in initViewModel.
            viewModel.addFeedback(map)

        }

        click(binding.rlSelect){
            if (PermissionX.isGranted(this, Manifest.permission.CAMERA)){
                toTakePicture()
            }else{
                var hasRejectCameraPermission = false
                // The stored flag chooses the dialog text and its mode argument: 1 after an
                // earlier denial, 0 otherwise.
                if (kv.decodeBool("hasRejectCameraPermission")) {
                    hasRejectCameraPermission = true
                }
                NoticeDialogPermission.Builder(this).create(if (hasRejectCameraPermission) {
                    getString(R.string.reject_camera_permission_desc)
                } else {
                    getString(R.string.camera_permission_desc)
                }, if (hasRejectCameraPermission) 1 else 0) {
                    showPermissionsDesc(getString(R.string.camera_permission_desc))
                    // The description popup shown before the system prompt is dismissed in the
                    // callback whatever the outcome; a denial records the flag for the next tap.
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

    }

    private fun initViewModel() {
        // errorCode 0 shows the message and closes the screen; any other code shows it as a
        // failure; a failed Result yields null and is ignored.
        viewModel.addFeedbackResult.observe(this){ result ->
            val bean = result.getOrNull()
            if (bean != null){
                if (bean.errorCode == 0){
                    showImageToast(bean.msg)
                    finish()
                }else{
                    failToast(bean.msg)
                }
            }

        }
    }

    /**
     * ids becomes the submitted type; the order row appears only for 2, and the location row,
     * filled from the stored address, only for 3.
     */
    override fun onSureListener(ids: Int, name: String) {
        type = ids
        binding.tvSelectFeedbackType.text = name
        binding.rlOrder.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.rlCurrentLocation.visibility = if (type == 3) View.VISIBLE else View.GONE
        if (type == 3) binding.tvLocation.text = kv.decodeString("address")
    }

    /**
     * Set by toTakePicture before each launch and read back in the capture callback.
     */
    lateinit var imageUri: Uri
    lateinit var outputImage: File
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the activity result API requires.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                // The full-size stored bitmap is rotated using the file's EXIF path before it is
                // Base64 encoded and previewed.
                val bitmap = BitmapUtils.rotateIfRequired(BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri)), outputImage.path)
                image = BitmapUtils.bitmapToBase64(bitmap)
                Glide.with(this).load(bitmap).transform(CenterCrop(), GlideRoundTransform(8)).into(binding.ivImg)
            }
        }

    private fun toTakePicture() {
        // The same temp.jpg in the external cache is reused and overwritten on each capture.
        outputImage = File(externalCacheDir, "temp.jpg")
        // From Android 7 (API 24) a file URI handed to another app throws, so a FileProvider
        // content URI under the package's fileprovider authority is used there.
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

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The picker returns the chosen order as a parcelable "bean"; if it is missing,
                // order_sn becomes null and an appeal submit asks for an order again.
                val bean = result.data?.getParcelableExtra<OrderListResponse.OrderBean>("bean")
                order_sn = bean?.order_sn
                binding.tvSelectOrder.text = bean?.order_sn
            }
        }

}
