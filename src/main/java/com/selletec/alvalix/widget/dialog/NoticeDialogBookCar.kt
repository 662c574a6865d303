/*
 * Builds a bottom-anchored notice dialog whose OK button dismisses it and then notifies an
 * optional listener. The click reads the listener field when OK is pressed, not when create runs,
 * so calling setClickListener on the same builder takes effect even after create.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeBookCarBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp

class NoticeDialogBookCar(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private var listener: MyListener? = null
        private lateinit var dialog: NoticeDialogBookCar
        private lateinit var binding: DialogNoticeBookCarBinding

        fun create(): NoticeDialogBookCar {
            dialog = NoticeDialogBookCar(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeBookCarBinding.inflate(LayoutInflater.from(context))

            val dialogWindow = dialog.window
            // The window's own attribute object is edited in place. With gravity BOTTOM, y is an
            // offset up from the bottom edge, here 28dp.
            val lp = dialogWindow!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.y = 28.dp

            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            dialog.setContentView(binding.root)

            return dialog
        }

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }
    }

    //暴露接口给Activity设置点击事件
    interface MyListener {
        fun onCommitListener()
    }
}
