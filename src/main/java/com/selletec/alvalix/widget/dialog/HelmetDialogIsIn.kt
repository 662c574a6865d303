/*
 * Builds a dialog offering two answers about a helmet and reports the chosen one through an
 * optional listener. A caller makes a Builder, may set the listener, then calls create, which
 * inflates the layout, wires both taps and returns the dialog without showing it. Each tap
 * dismisses the dialog before it calls the listener.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetIsInBinding
import com.selletec.alvalix.extension.click

class HelmetDialogIsIn(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private lateinit var binding: DialogHelmetIsInBinding
        private lateinit var dialog: HelmetDialogIsIn
        /**
         * When null, taps still dismiss the dialog but notify nobody. The property is read at tap
         * time, so a listener set after create still receives the taps.
         */
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialogIsIn {
            dialog = HelmetDialogIsIn(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetIsInBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.tvNoHelmet.click {
                dialog.dismiss()
                listener?.onNoHelmetListener()
            }
            binding.tvHaveHelmet.click {
                dialog.dismiss()
                listener?.onHaveHelmetListener()
            }
            return dialog
        }
    }

    interface MyListener {
        fun onNoHelmetListener()
        fun onHaveHelmetListener()
    }

}
