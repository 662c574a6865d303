/*
 * Builds the same confirm-or-service dialog as the plain variant, and also plays an animated image
 * loaded through Glide from an app resource. Calling create inflates the layout, starts the image
 * load, wires both taps to dismiss the dialog and then notify an optional listener, and returns
 * the dialog unshown.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetSureReact2Binding
import com.selletec.alvalix.extension.click

class HelmetDialogSureReact2(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private lateinit var binding: DialogHelmetSureReact2Binding
        private lateinit var dialog: HelmetDialogSureReact2
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialogSureReact2 {
            dialog = HelmetDialogSureReact2(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetSureReact2Binding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Glide binds this load to the given context's lifecycle and decodes the resource as
            // an animated GIF. The load runs asynchronously, so the image can appear after the
            // dialog is shown.
            Glide.with(context).asGif().load(R.mipmap.return_helmet).into(binding.ivOrder)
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

    interface MyListener {
        fun onCommitListener()
        fun onServiceListener()
    }

}
