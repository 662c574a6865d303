/*
 * Builds the temporary-lock notice dialog, anchored to the bottom of the screen. The Builder is
 * given the time text and a lock flag up front, and setClickListener optionally stores a callback.
 * Then create inflates the layout, fills the tip and shows or hides it, positions the window, and
 * wires OK to dismiss and then notify. Tapping outside leaves it open.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeTemporaryParkBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.getDp

/**
 * 临时锁车公示弹窗
 */
class NoticeDialogTemporaryPark(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder(
        private val context: Context,
        private val temporaryTime: String,
        private val temporaryLock: Int
    ) {
        private lateinit var dialog: NoticeDialogTemporaryPark
        private var listener: MyListener? = null
        private lateinit var binding: DialogNoticeTemporaryParkBinding

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }


        fun create(): NoticeDialogTemporaryPark {
            dialog = NoticeDialogTemporaryPark(context, R.style.Dialog)

            dialog.setCanceledOnTouchOutside(false)//点击空白处不消失

            binding = DialogNoticeTemporaryParkBinding.inflate(LayoutInflater.from(context))
            val content = context.getString(R.string.temporary_dialog_tip)
            // The same temporaryTime fills both format arguments of temporary_dialog_tip.
            binding.tvTemporaryTip.text = String.format(content, temporaryTime, temporaryTime)
            // Only temporaryLock == 1 shows the tip; for example, 0 hides it with GONE, so it
            // takes no space.
            binding.tvTemporaryTip.visibility =
                if (temporaryLock == 1) View.VISIBLE else View.GONE

            // These are the window's own attributes, changed in place. With BOTTOM gravity, y is
            // the offset up from the bottom edge. The !! throws if the dialog has no window.
            val params: WindowManager.LayoutParams = dialog.window!!.attributes
            params.gravity = (Gravity.BOTTOM)
            params.y = 28.getDp()

            // setContentView below replaces this view.
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            dialog.setContentView(binding.root)
            return dialog
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
