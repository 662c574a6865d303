/*
 * Builds a bottom-anchored, full-width confirmation dialog whose confirm button notifies an
 * optional listener. Callers may set the listener first, then call create, which constructs the
 * dialog, inflates the binding, sizes the window and wires both buttons. Taps outside the dialog
 * do not cancel it.
 */
package com.selletec.alvalix.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeInParkBinding
import com.selletec.alvalix.extension.click

/**
 * The context must be non-null, because the !! throws a NullPointerException when it is null.
 */
class NoticeDialogInPark @JvmOverloads constructor(context: Context?, theme: Int) :
    Dialog(context!!, theme) {

    class Builder(private val context: Context) {

        private lateinit var dialog: NoticeDialogInPark
        private lateinit var binding: DialogNoticeInParkBinding
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        @SuppressLint("ClickableViewAccessibility")
        fun create(): NoticeDialogInPark {
            dialog = NoticeDialogInPark(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeInParkBinding.inflate(LayoutInflater.from(context))

            // The decor padding is cleared so that the MATCH_PARENT width can reach the screen
            // edges.
            val window = dialog.window!!
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            // Assigning the attributes back applies the changed width and gravity to the window.
            window.attributes = layoutParams


            // The dialog is dismissed before the callback runs. With a null listener, this button
            // only closes the dialog.
            binding.tvSure.click {
                dialog.dismiss()
                listener?.onSureListener()
            }

            binding.tvNo.click {
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)

            return dialog
        }

    }

    interface MyListener {
        fun onSureListener()
    }


}
