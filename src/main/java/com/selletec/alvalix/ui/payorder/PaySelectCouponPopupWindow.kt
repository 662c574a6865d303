/*
 * Shows a full-screen popup from the bottom that lists coupons through PayCouponsAdapter. The
 * caller fills it with setData, may preselect a row with setPosition, and gets the chosen index or
 * -1 through SelectItemListener. The window keeps pos in step with the adapter's selection. It
 * uses pos to show either the confirm button when a coupon is chosen or the cancel button when
 * none is, never both. Confirm reports the adapter's selection, cancel always reports -1, and both
 * close the window.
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
import androidx.recyclerview.widget.RecyclerView
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.PayorderSelectCouponPopWindowBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.logic.model.CouponResponse
import com.selletec.alvalix.widget.RecycleViewDivider

/**
 * 选择优惠券弹窗
 */
class PaySelectCouponPopupWindow(private val mContext: Context) : PopupWindow() {
    private val type = 1
    private var pos=-1
    private val binding: PayorderSelectCouponPopWindowBinding =
        PayorderSelectCouponPopWindowBinding.inflate(LayoutInflater.from(mContext))
    private val adapter = PayCouponsAdapter(R.layout.item_payorder_select_coupons)
    private var listener: SelectItemListener? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            mContext, RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                mContext,
                LinearLayoutManager.VERTICAL, 12.dp, ContextCompat.getColor(mContext, R.color.white)
            )
        )

        // This follows the adapter's toggle rule. Tapping the chosen row again sets pos to -1,
        // which switches the buttons back to cancel.
        adapter.setOnItemClickListener { _, _, i ->
            pos = if (i == pos){
                -1
            }else{
                i
            }
            binding.tvSure.visibility = if (pos==-1) View.GONE else View.VISIBLE
            binding.tvCancel.visibility = if (pos==-1) View.VISIBLE else View.GONE
            adapter.setPosition(pos)
        }

        //确定
        binding.tvSure.click {
            this.dismiss()
            // This reads the adapter, not pos. Both hold the same value because every change
            // updates both.
            listener?.onSelectCouponsListener(adapter.getPosition())
        }

        //取消
        binding.tvCancel.click {
            listener?.onSelectCouponsListener(-1)
            this.dismiss()
        }

        contentView = binding.root
        //设置宽高
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // These two settings let a touch outside the window or the back key dismiss it.
        isOutsideTouchable = true
        isFocusable = true

        binding.recyclerView.setOnClickListener {
            dismiss()
        }
    }

    fun showPopupWindow(parent: View?) {
        // A second call while the popup is showing closes it instead of showing it again.
        if (!isShowing) {
            binding.popLayout.startAnimation(
                AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in)
            )
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        } else {
            dismiss()
        }
    }

    fun setData(list: List<CouponResponse.CouponBean>?) {
        adapter.setList(list)
    }

    interface SelectItemListener {
        fun onSelectCouponsListener(position: Int)
    }

    fun setListener(listener: SelectItemListener?) {
        this.listener = listener
    }

    /**
     * This restores an earlier choice. setPosition(1) highlights row 1 and shows confirm, while
     * setPosition(-1) clears the highlight and shows cancel.
     */
    fun setPosition(position: Int) {
        pos =position
        adapter.setPosition(position)
        binding.tvSure.visibility = if (pos==-1) View.GONE else View.VISIBLE
        binding.tvCancel.visibility = if (pos==-1) View.VISIBLE else View.GONE
    }
}
