/*
 * Shows a short text tip above an anchor view using its own layout. Each showPopupWindow call
 * shows it when it is hidden and dismisses it when it is visible.
 */
package com.selletec.alvalix.widget.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.selletec.alvalix.databinding.PopwindowNoticeCharge2Binding
import com.selletec.alvalix.extension.getDp

class ChargeNoticeWindow2(private val mContext: Context, private val anchor: View, data: String?) :
    PopupWindow() {


    private val binding: PopwindowNoticeCharge2Binding =
        PopwindowNoticeCharge2Binding.inflate(LayoutInflater.from(mContext))

    init {
        binding.tvCharge.text = data
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Because the popup is not focusable, the window underneath keeps focus and key input.
        isFocusable = false
        isOutsideTouchable = true
    }

    fun showPopupWindow() {
        if (!isShowing) {
            // The tip stays left-aligned with the anchor. The y offset -(height + getDp(45))
            // raises it from below the anchor; for example, height 80 and getDp(45)=135 give -215.
            this.showAsDropDown(
                anchor,
                0,
                -(anchor.height + getDp(45))
            )
        } else {
            dismiss()
        }
    }

}
