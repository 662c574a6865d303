/*
 * Shows a short text tip above an anchor view. Each showPopupWindow call shows it when it is
 * hidden and dismisses it when it is already visible.
 */
package com.selletec.alvalix.widget.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.selletec.alvalix.databinding.PopwindowNoticeChargeBinding
import com.selletec.alvalix.extension.getDp

class ChargeNoticeWindow(private val mContext: Context, private val anchor: View, data: String?) : PopupWindow() {


    private val binding: PopwindowNoticeChargeBinding =
        PopwindowNoticeChargeBinding.inflate(LayoutInflater.from(mContext))

    init {
        binding.tvCharge.text = data
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
    }

    fun showPopupWindow() {
        if (!isShowing) {
            // A drop-down normally sits below the anchor, so the negative y offset lifts it by the
            // anchor's height plus getDp(40); for example, height 100 and getDp(40)=120 give -220.
            // The x offset shifts it right by anchor.x.
            this.showAsDropDown(
                anchor,
                anchor.x.toInt(),
                -(anchor.height + getDp(40))
            )
        } else {
            dismiss()
        }
    }
}
