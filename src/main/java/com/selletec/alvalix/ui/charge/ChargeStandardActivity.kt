/*
 * Shows the charge standard. On creation it reads the saved "lat" and "lng" strings from MMKV and
 * asks MainViewModel for the charges with them. It then fills the price text fields from the
 * observed result when errorCode is 0. The title bar's left image closes the screen.
 */
package com.selletec.alvalix.ui.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityChargeStandardBinding
import com.selletec.alvalix.ui.main.MainViewModel
import com.tencent.mmkv.MMKV

class ChargeStandardActivity : BaseActivity() {
    private lateinit var binding: ActivityChargeStandardBinding
    private  val kv = MMKV.defaultMMKV()

    private val viewModel:MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeStandardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
        initViewModel()
    }

    private fun initViewModel() {
        // it is a Result, so getOrNull gives null for a failed call.
        viewModel.getChargeResult.observe(this) {
            val response = it.getOrNull()
            // The safe call makes this false when the result failed. It is also false for any
            // nonzero errorCode, and in both cases the fields keep their previous text. Inside the
            // block, response is known to be non-null.
            if (response?.errorCode == 0) {
                // numberOne and minuteOne fill the format slots of price_time_unit in that order.
                binding.tvStartPrice.text = getString(R.string.price_time_unit)
                    .format(response.data.numberOne,response.data.minuteOne)

                // minuteOne is used again here, followed by numberTwo and minuteTwo, in the slot
                // order of price_time_unit3.
                binding.tvTimeCharge.text = getString(R.string.price_time_unit3)
                    .format(response.data.minuteOne,response.data.numberTwo,response.data.minuteTwo)

                binding.tvNoParkCost.text = getString(R.string.price_unit)
                    .format(response.data.noParkCost)
                binding.tvMoveCost.text = getString(R.string.price_unit)
                    .format(response.data.moveCost)
                binding.tvMoveWarnCost.text = getString(R.string.price_unit)
                    .format(response.data.moveWarnCost)

            }
        }
    }

    private fun initData(){
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        val params = HashMap<String,String>()
        // lng is added only alongside lat. When lat is null or empty, the request goes out with an
        // empty map. If lat is saved without lng, lng!! throws.
        if(!TextUtils.isEmpty(lat)){
            params["lat"] = lat!!
            params["lng"] = lng!!
        }
        viewModel.getCharge(params)
    }


    private fun initListener(){
        binding.titleBar.setLeftImageOnClickListener { finish() }
    }

    companion object {
        /**
         * Starts this screen with no extras.
         */
        fun actionStart(context: Context){
            val intent = Intent(context,ChargeStandardActivity::class.java)
            context.startActivity(intent)
        }
    }
}
