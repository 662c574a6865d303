/*
 * Shows a registration-finished screen whose countdown label is updated by a timer started in
 * onCreate; the timer's second tick or a tap on the label opens MainActivity, and destroying the
 * screen cancels the timer.
 */
package com.selletec.alvalix.ui.loginregiest

import android.content.Intent
import android.os.Bundle
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRegiestFinishBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.RxTimerUtil
import com.tencent.mmkv.MMKV

class RegiestFinishActivity : BaseActivity() {

    private lateinit var binding: ActivityRegiestFinishBinding

    private val kv = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegiestFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
    }

    private fun initData() {
        // The label shows 1 - number, so tick 0 shows 1, and tick 1 shows 0 and then calls toMain.
        RxTimerUtil.interval(1, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                binding.tvBack.text =
                    String.format(resources.getString(R.string.two_s_back_countdown), 1 - number)
                if (number == 1L) {
                    toMain()
                }
            }
        })
    }

    private fun initListener() {
        // The title bar's left image only closes this screen, without starting MainActivity.
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }

        binding.tvBack.click {
            toMain()
        }
    }

    private fun toMain() {
        // Finishing first keeps this screen from staying under MainActivity, which receives the
        // "from" extra set to "login".
        finish()
        startActivity(Intent(this@RegiestFinishActivity, MainActivity::class.java).putExtra("from", "login"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so doNext cannot update the binding of a destroyed screen.
        RxTimerUtil.cancel()
    }
}
