/*
 * Builds a modal notice dialog from the DialogRunningBinding layout, with one wired action:
 * tapping its OK text dismisses it. Builder.create inflates the binding, wires that click and sets
 * the content view. Tapping outside does not close the dialog.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogRunningBinding
import com.selletec.alvalix.extension.click

/**
 * Passing a null context throws at the !! before the Dialog is built.
 */
class NoticeDialogRunning(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder(private val context: Context) {
        private lateinit var dialog: NoticeDialogRunning
        private lateinit var binding: DialogRunningBinding

        fun create(): NoticeDialogRunning {
            dialog = NoticeDialogRunning(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogRunningBinding.inflate(LayoutInflater.from(context))
            // setContentView below replaces this view, so its root's own params apply.
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.tvOk.click {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
