/*
 * Builds a dialog with a single save action. Builder.create inflates DialogOffAccBinding, sets it
 * as the content and wires LlSave to dismiss the dialog and then call the optional listener given
 * to setClickListener.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogOffAccBinding
import com.selletec.alvalix.extension.click

/**
 * The context must be non-null, since the !! throws otherwise.
 */
class OffAccDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder(private val context: Context) {
        private lateinit var dialog: OffAccDialog
        private var listener: MyListener? = null
        private lateinit var binding: DialogOffAccBinding

        /**
         * Returns the builder for chaining; passing null clears any listener set before.
         */
        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): OffAccDialog {
            dialog = OffAccDialog(context, R.style.Dialog)

            // Back press and taps outside both close the dialog without calling the listener; only
            // LlSave reaches it.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            binding = DialogOffAccBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.LlSave.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            return dialog
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
