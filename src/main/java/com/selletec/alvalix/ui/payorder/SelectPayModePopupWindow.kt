/*
 * Shows a popup from the bottom for choosing how to pay, with the method list built once at
 * construction. It compares the stored available_deposit with the order amount to decide between a
 * wallet row and the rlWallet prompt. On confirm it passes the chosen PayModeBean and its index to
 * the listener. The selection lives both in position and in the adapter, and both row taps and
 * setPosition update both.
 */
package com.selletec.alvalix.ui.payorder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.PayorderSelectPayModePopWindowBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

class SelectPayModePopupWindow(
    private val mContext: Context,
    isShowWallet: Boolean,
    amount: String?
) :
    PopupWindow() {

    private val binding = PayorderSelectPayModePopWindowBinding.inflate(LayoutInflater.from(mContext))
    private val adapter = PayModeAdapter(R.layout.item_pay_mode)
    private val kv = MMKV.defaultMMKV()
    private var listener: SelectItemListener? = null
    /**
     * This is a list index, not a PayModeBean type. Index 0 is the wallet row only when that row
     * was added.
     */
    private var position = 0

    init {
        val list: MutableList<PayModeBean> = ArrayList()
        val availableDeposit = kv.decodeString("available_deposit") ?: "0"
        val amount_ = amount ?: "0"
        if (isShowWallet) {
            // Both strings are parsed as floats, with null turned into "0". A balance of 30
            // against an amount of 25 adds a type-0 wallet row and hides rlWallet. A balance of 20
            // shows rlWallet instead.
            if (availableDeposit.toFloat() >= amount_.toFloat()) {
                list.add(PayModeBean(mContext.getString(R.string.wallet_balance), 0))
                binding.rlWallet.visibility = View.GONE
            } else {
                binding.rlWallet.visibility = View.VISIBLE
            }
        } else {
            binding.rlWallet.visibility = View.GONE
        }

        // Types 1 and 2 always come last. Their indices are 1 and 2 when the wallet row exists,
        // and 0 and 1 otherwise.
        list.add(PayModeBean(mContext.getString(R.string.wx_pay), 1))
        list.add(PayModeBean(mContext.getString(R.string.ali_pay), 2))

        binding.recyPay.layoutManager = LinearLayoutManager(mContext)
        binding.recyPay.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
            12.dp, ContextCompat.getColor(mContext, R.color.white)))

        binding.tvWalletAmount.text = "\uffe5$availableDeposit"

        // Taps only move the highlight. Nothing is reported until confirm.
        adapter.setOnItemClickListener { _, _, p ->
            position = p
            adapter.setPosition(p)
        }
        adapter.setList(list)
        binding.recyPay.adapter = adapter

        //充值
        binding.tvToRecharge.click {
            dismiss()
            // Recharge closes the window without reporting any method.
            listener?.onRechargeListener()
        }

        //确定
        binding.tvSure.click {
            dismiss()
            // getItem takes the list index, so any preset position must fall within the list built
            // above.
            listener?.onSureListener(adapter.getItem(position),position)
        }

        //取消
        binding.tvCancel.click {
            // Cancel just closes the window and never calls the listener.
            dismiss()
        }

        contentView = binding.root
        //设置宽高
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true

    }

    fun showPopupWindow(parent: View?) {
        // Like the coupon popup, this toggles: a call while the popup is showing dismisses it.
        if (!isShowing) {
            binding.popLayout.startAnimation(
                AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in)
            )
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        } else {
            dismiss()
        }
    }


    interface SelectItemListener {
        fun onRechargeListener()
        fun onSureListener(payModeBean: PayModeBean,position: Int)
    }

    fun setListener(listener: SelectItemListener?) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        // This sets the index used on confirm and the adapter's highlight together.
        this.position = position
        adapter.setPosition(position)
    }
}
