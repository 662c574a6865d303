/*
 * Builds a dialog that renders caller-supplied HTML in a WebView, with a close icon. setData must
 * be called before create, because create reads the stored content with a non-null assertion and
 * throws if it is still null.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeBinding
import com.selletec.alvalix.extension.click

class NoticeDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private var data: String? = null
        private lateinit var dialog: NoticeDialog
        private lateinit var binding: DialogNoticeBinding

        fun create(): NoticeDialog {
            dialog = NoticeDialog(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.webContent.loadDataWithBaseURL(null, data!!, "text/html", "utf-8", null)

            binding.ivClose.click {
                dialog.dismiss()
            }

            // Returning true consumes every long press, so the WebView's own long-press handling,
            // such as text selection, never runs.
            binding.webContent.isLongClickable = true
            binding.webContent.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            dialog.setContentView(binding.root)

            return dialog
        }

        /**
         * Returns the same builder so calls can be chained, and a later call overwrites earlier
         * content.
         */
        fun setData(
            content: String?
        ): Builder {
            this.data = content
            return this
        }

        //暴露接口给Activity设置点击事件
        interface MyListener {
            fun onCommitListener(star: Int, price: String, comment: String)
        }
    }
}
