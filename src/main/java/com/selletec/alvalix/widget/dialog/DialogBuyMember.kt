/*
 * Builds a confirm-or-cancel dialog for a purchase prompt that ignores taps outside it.
 * setClickListener stores an optional callback and returns the builder so it can be chained before
 * create; the buy button dismisses the dialog and then calls onSureListener, and cancel only
 * dismisses.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogBuyMemberBinding
import com.selletec.alvalix.extension.click

class DialogBuyMember(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogBuyMemberBinding
        private lateinit var dialog: DialogBuyMember
        private var listener: MyListener? = null

        fun create(): DialogBuyMember {
            dialog = DialogBuyMember(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogBuyMemberBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            )
            binding.tvCancel.click {
                dialog.dismiss()
            }
            binding.tvBuy.click {
                dialog.dismiss()
                listener?.onSureListener()
            }


            dialog.setContentView(binding.root)

            return dialog
        }

        /**
         * Accepts null, which leaves the buy button dismissing without any callback; the listener
         * is read when the button is clicked, so setting it after create still takes effect.
         */
        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }
    }

    interface MyListener {
        fun onSureListener()
    }
}
