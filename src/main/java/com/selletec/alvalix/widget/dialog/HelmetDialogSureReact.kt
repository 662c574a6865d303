/*
 * Builds a dialog with a confirm option and a service option and reports the tapped one to an
 * optional listener. Calling create inflates the layout, stops touches outside from dismissing it,
 * wires both taps and returns the dialog unshown, so the caller must call show. Each tap dismisses
 * the dialog first, then notifies.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetSureReactBinding
import com.selletec.alvalix.extension.click

class HelmetDialogSureReact(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private lateinit var binding: DialogHelmetSureReactBinding
        private lateinit var dialog: HelmetDialogSureReact
        /**
         * Optional; when null, either tap only dismisses the dialog.
         */
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialogSureReact {
            dialog = HelmetDialogSureReact(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetSureReactBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            binding.tvService.click {
                dialog.dismiss()
                listener?.onServiceListener()
            }
            return dialog
        }
    }

    /**
     * Both callbacks run after the dialog is already dismissed, so an implementation does not need
     * to close it.
     */
    interface MyListener {
        fun onCommitListener()
        fun onServiceListener()
    }

}
