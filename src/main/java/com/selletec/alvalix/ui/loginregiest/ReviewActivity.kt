/*
 * Shows a review screen, opened through actionStart, with a countdown label driven by a timer
 * started in onCreate; when the countdown ends or the title bar's left image is tapped,
 * ActivityCollector.finishAll() is called, and destroying the screen cancels the timer.
 */
package com.selletec.alvalix.ui.loginregiest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityReviewBinding
import com.selletec.alvalix.utils.RxTimerUtil

class ReviewActivity : BaseActivity() {

    private lateinit var binding: ActivityReviewBinding

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ReviewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
    }

    private fun initData() {
        // The label shows 1 - number, so it shows 1 on tick 0, then 0 on tick 1, when finishAll
        // runs instead of a plain finish.
        RxTimerUtil.interval(1, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                binding.tvBack.text =
                    String.format(resources.getString(R.string.two_s_back_countdown), 1 - number)
                if (number == 1L) {
                    ActivityCollector.finishAll()
                }
            }
        })
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            ActivityCollector.finishAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so a pending tick cannot update the binding of this destroyed screen.
        RxTimerUtil.cancel()
    }

}
