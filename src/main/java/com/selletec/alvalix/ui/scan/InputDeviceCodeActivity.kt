/*
 * Lets the user type a vehicle code by hand instead of scanning it, then opens the next screen
 * with that code. The integer extra "from", read once during onCreate, decides which screen the
 * confirm button opens.
 */
package com.selletec.alvalix.ui.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityInputDeviceCodeBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.main.MainViewModel
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.tencent.mmkv.MMKV

class InputDeviceCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityInputDeviceCodeBinding

    private var from = 0

    private val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private val kv =  MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        binding = ActivityInputDeviceCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to 0, which equals QRCodeActivity.FROM_USE_CAR, so the confirm
        // button then opens MainActivity.
        from = intent.getIntExtra("from", 0)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        click(binding.tvSure) {
            val code = binding.edtCode.text.toString().trim()
            // Because the text is trimmed first, input made only of spaces counts as empty: it
            // shows the toast and opens nothing.
            if (code.isEmpty()) {
                "请输入车辆编号".showToast()
                return@click
            }
            // Only FROM_USE_CAR goes to MainActivity; every other value, including FROM_REPORT and
            // FROM_GIFT_CARD, opens ReportFaultActivity with the code and a fixed 1.
            if (from == QRCodeActivity.FROM_USE_CAR) {
                MainActivity.actionStart(this, code)
            } else {
                ReportFaultActivity.actionStart(this, code, 1)
            }
        }
    }

    companion object {
        /**
         * @param from 0-使用车辆 1-故障报修
         */
        fun startAction(context: Context, from: Int) {
            context.startActivity(
                Intent(context, InputDeviceCodeActivity::class.java)
                    .putExtra("from", from)
            )
        }
    }
}
