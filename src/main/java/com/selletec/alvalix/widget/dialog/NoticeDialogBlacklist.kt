/*
 * Builds a fixed notice dialog whose only action, the OK button, dismisses it. Outside taps are
 * ignored, but cancelable is left at its default, so the back key can still close it. Each create
 * call makes a new dialog and rebinds the builder's fields to it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogBlacklistBinding
import com.selletec.alvalix.extension.click

class NoticeDialogBlacklist(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var dialog: NoticeDialogBlacklist
        private lateinit var binding: DialogBlacklistBinding

        fun create(): NoticeDialogBlacklist {
            dialog = NoticeDialogBlacklist(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogBlacklistBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.tvOk.click {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)

            return dialog
        }
    }
}
