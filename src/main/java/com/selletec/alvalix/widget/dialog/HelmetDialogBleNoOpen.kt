/*
 * Builds a dialog from the DialogHelmetBleNoOpen layout with Cancel and Retry buttons. Each button
 * dismisses the dialog first and then calls its matching MyListener method, onCancelListener or
 * onRetryListener. create() returns a new dialog on each call.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetBleNoOpenBinding
import com.selletec.alvalix.extension.click

class HelmetDialogBleNoOpen : Dialog {

    interface MyListener {
        fun onRetryListener()
        fun onCancelListener()
    }

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {

        private lateinit var dialog: HelmetDialogBleNoOpen
        private lateinit var binding: DialogHelmetBleNoOpenBinding

        // Read when a button is clicked, so a listener set after create() is still used; null
        // makes both buttons only dismiss.
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialogBleNoOpen {
            dialog = HelmetDialogBleNoOpen(context, R.style.Dialog)
            // Only outside touches are blocked; setCancelable is left at the Dialog default, so
            // the back key can still cancel the dialog without calling either listener method.
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetBleNoOpenBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.apply {
                tvCancel.click {
                    dialog.dismiss()
                    listener?.onCancelListener()
                }
                tvRetry.click {
                    dialog.dismiss()
                    listener?.onRetryListener()
                }
            }
            return dialog
        }
    }
}
