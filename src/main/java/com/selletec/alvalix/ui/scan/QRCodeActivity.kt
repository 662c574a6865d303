/*
 * Runs a live camera preview, reads barcodes from analysed frames and returns their text to the
 * launching screen as an activity result. initController binds a LifecycleCameraController to this
 * activity and registers a QRCodeAnalyser on a single-thread executor. For each frame with
 * results, the callback computes scale factors, maps each bounding box into scanView coordinates,
 * then beeps, joins the values and finishes with RESULT_OK. The "from" extra only decides whether
 * the manual-entry row is shown, and it is passed on to InputDeviceCodeActivity.
 */
package com.selletec.alvalix.ui.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityQrCodeBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.utils.LogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QRCodeActivity : BaseActivity() {

    private lateinit var cameraExecutor: ExecutorService
    private lateinit var binding: ActivityQrCodeBinding
    private lateinit var lifecycleCameraController: LifecycleCameraController
    private lateinit var beepManager: BeepManager
    private var isOpenFlashlight: Boolean = false
    private var scaleX = 0F // 预览图的缩小比例
    private var scaleY = 0F // 预览图的缩小比例
    private var from = 0 // 0-使用车辆 1-故障报修

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeBinding.inflate(layoutInflater)
        from = intent.getIntExtra("from", 0)
        setContentView(binding.root)
        initController()
        beepManager = BeepManager(this)
        // Manual entry is hidden only for FROM_GIFT_CARD; for any other value the row opens
        // InputDeviceCodeActivity with the same from value.
        binding.inputLayout.visibility = if (from == FROM_GIFT_CARD) View.GONE else View.VISIBLE
        click(binding.inputLayout) {
            InputDeviceCodeActivity.startAction(this, from)
        }
        click(binding.ivClose) { finish() }
    }

    private fun initController() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        lifecycleCameraController = LifecycleCameraController(this)
        // 将LifecycleCameraController绑定到ComponentActivity
        lifecycleCameraController.bindToLifecycle(this)
        // 闪光灯设为自动
        lifecycleCameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO
        // 注册回调
        lifecycleCameraController.setImageAnalysisAnalyzer(cameraExecutor, QRCodeAnalyser { results, imageHeight, imageWidth ->
            if (results.isEmpty()) return@QRCodeAnalyser
            // 计算坐标缩放比例
            initScale(imageHeight, imageWidth)
            // The boxes and the strings are filled together, and a barcode whose boundingBox is
            // null is skipped for both lists. If every box is null, the joined result is an empty
            // string.
            val barcodeBoxes = ArrayList<RectF>()
            val barcodeStr = ArrayList<String?>()
            for (barcode in results) {
                val rect = barcode.boundingBox?.translateRect() ?: continue
                barcodeBoxes.add(rect)
                barcodeStr.add(barcode.rawValue ?: "No Value")
            }
            judgeIntent(barcodeStr)
            binding.scanView.setRectList(barcodeBoxes)
        })
        binding.previewView.controller = lifecycleCameraController
    }

    /**
     * 提示音后拼接扫码结果并返回
     */
    private fun judgeIntent(barcodeStr: ArrayList<String?>) {
        beepManager.playBeepSoundAndVibrate()
        // Values are appended with no separator, so two codes "A1" and "B2" come back as "A1B2".
        val sb = StringBuilder()
        for (str in barcodeStr) {
            sb.append(str)
        }
        intentToResult(sb.toString())
    }

    /**
     *意图跳转
     */
    private fun intentToResult(result: String?) {
        // The caller reads the text from the "content" extra of the result that its
        // ActivityResultLauncher receives.
        setResult(Activity.RESULT_OK, Intent().putExtra("content", result))
        finish()
    }

    companion object {
        const val FROM_USE_CAR = 0
        const val FROM_REPORT = 1
        const val FROM_GIFT_CARD = 2

        /**
         * @param from 0-使用车辆 1-故障报修
         */
        fun actionStart(context: Context, from: Int, launcher: ActivityResultLauncher<Intent>) {
            // The scan result can come back only because this launches through the caller's
            // launcher and not through startActivity.
            launcher.launch(
                Intent(context, QRCodeActivity::class.java)
                    .putExtra("from", from)
            )
        }
    }

    // XY轴坐标比列转换
    private fun translateX(x: Float) = x * scaleX
    private fun translateY(y: Float) = y * scaleY
    /**
     * Scales a rectangle from frame space into scanView space with the factors set by initScale,
     * which runs earlier in the same callback. For example, scaleX 2.25 maps left 100 to 225.
     */
    private fun Rect.translateRect() : RectF {
        return RectF(
            translateX(left.toFloat()),
            translateY(top.toFloat()),
            translateX(right.toFloat()),
            translateY(bottom.toFloat())
        )
    }

    private fun initScale(h: Int, w: Int){
        LogUtil.e("ztzt", "imageWidth：$h + imageHeight：$w")
        // Each factor is the view size divided by the frame size on that axis. For example, a
        // 1080-pixel-wide scanView and a third callback value of 480 give scaleX 2.25.
        scaleY = binding.scanView.height / h.toFloat()
        scaleX = binding.scanView.width / w.toFloat()
        LogUtil.e("ztzt", "scaleX：$scaleX + scaleY：$scaleY")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.scanView.endAnimator()  // 取消动画
    }
}
