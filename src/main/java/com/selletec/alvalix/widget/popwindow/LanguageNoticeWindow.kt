/*
 * Full-screen picker, shown at the bottom, that chooses between the codes "zh" and "ug". The
 * chosen code lives in language, which starts from the constructor's data. Tapping either option
 * updates it and switches which text view is selected. Confirm dismisses and passes the code to
 * the listener given to setListener, while cancel or a tap on popLayout only dismisses.
 */
package com.selletec.alvalix.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.PopwindowNoticeLanguageBinding
import com.selletec.alvalix.extension.click

class LanguageNoticeWindow(private val mContext: Context, data: String) : PopupWindow() {

    private lateinit var binding: PopwindowNoticeLanguageBinding
    private var listener: MyListener? = null
    /**
     * If data is neither code, neither option shows as selected. That raw value is then reported
     * on confirm unless an option is tapped first.
     */
    private var language: String = "zh"

    interface MyListener {
        fun onSureListener(type: String)
    }

    init {
        binding = PopwindowNoticeLanguageBinding.inflate(LayoutInflater.from(mContext))
        language = data
        binding.tvZh.isSelected = data == "zh"
        binding.tvUg.isSelected = data == "ug"
        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = false
        binding.tvZh.click {
            language = "zh"
            binding.tvZh.isSelected = true
            binding.tvUg.isSelected = false
        }
        binding.tvUg.click {
            language = "ug"
            binding.tvZh.isSelected = false
            binding.tvUg.isSelected = true
        }
        binding.tvSure.click {
            // The popup is dismissed even when no listener is set. The callback runs only after
            // the popup has closed.
            dismiss()
            listener?.onSureListener(language)
        }
        binding.tvCancel.click {
            dismiss()
            binding.popLayout.clearAnimation()
        }
        binding.popLayout.setOnClickListener {
            dismiss()
            binding.popLayout.clearAnimation()
        }
    }

    fun showPopupWindow() {
        // The content slides in before the popup appears. A call while the popup is already
        // visible closes it instead.
        if (!isShowing) {
            binding.popLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.activity_translate_in
                )
            )
            showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0)
        } else {
            dismiss()
        }
    }

    fun setListener(listener: MyListener?) {
        this.listener = listener
    }
}
