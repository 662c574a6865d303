/*
 * Full-screen notice, shown at the bottom, that renders HTML text and slides its content in. The
 * agree button tvKnow is enabled and relabelled only after the text has been scrolled to its end.
 * Tapping tvKnow dismisses the notice and calls onAgreeListener on the listener given to
 * setListener. ivClose dismisses without calling the listener.
 */
package com.selletec.alvalix.widget.popwindow

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.PopwindowNoticePrivacyBinding
import com.selletec.alvalix.extension.click

class PrivateNoticeWindow(private val mContext: Context, data: String) : PopupWindow() {

    private lateinit var binding: PopwindowNoticePrivacyBinding
    private var listener: MyListener? = null

    init {
        binding = PopwindowNoticePrivacyBinding.inflate(LayoutInflater.from(mContext))

        // From API 24 the version of fromHtml that takes flags is used. Older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(
                data,
                Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
            )
        } else {
            binding.tvContent.text = Html.fromHtml(data)
        }

        binding.tvKnow.click {
            dismiss()

            listener?.onAgreeListener()
        }

        // Enable the agree button once the content has been scrolled to the bottom
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollView = v as NestedScrollView
            // The end counts as reached when scrollY covers the child's height minus the visible
            // height. For example, a 2000px child in an 800px view enables the button at scrollY
            // 1200. Nothing in this class disables it again.
            if (scrollY >= scrollView.getChildAt(0).measuredHeight - scrollView.height) {
                binding.tvKnow.isEnabled = true
                binding.tvKnow.text = mContext.getString(R.string.i_read_content)
            }

        })

        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = false

        binding.ivClose.setOnClickListener {
            dismiss()
            binding.popLayout.clearAnimation()
        }
        // An empty listener makes popLayout consume its own taps, so touching the content area
        // does nothing.
        binding.popLayout.setOnClickListener {
        }
    }

    fun showPopupWindow() {
        // A call while the notice is already visible dismisses it instead of showing it.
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

    interface MyListener {
        fun onAgreeListener()
    }

}
