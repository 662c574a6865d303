/*
 * Builds a dialog that reports a successful exchange and cannot be closed by touching outside it.
 * Its Builder inflates the binding, attaches the root to a new dialog, fills the text and icon
 * from create's arguments, and wires one button that closes the dialog and goes to the main
 * screen.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogExchangeBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.main.MainActivity

/**
 * The context parameter is nullable but forced with !!, so passing null throws
 * NullPointerException at construction.
 */
class DialogExchange(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {


    class Builder(private val context: Context) {
        private lateinit var dialog: DialogExchange
        private lateinit var binding: DialogExchangeBinding

        fun create(type: Int, content: String): DialogExchange {
            dialog = DialogExchange(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogExchangeBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.tvDesc.text = content
            // Only type 1 and type 2 pick an icon and a success message. Any other value leaves
            // both as the layout defines them, while tvDesc still shows content.
            when (type) {
                1 -> {
                    binding.ivIcon.setImageResource(R.mipmap.icon_exchange_member)
                    binding.message.text =context.getString(R.string.vip_exchange_success)
                }
                2 -> {
                    binding.ivIcon.setImageResource( R.mipmap.icon_exchange_ride_card)
                    binding.message.text =context.getString(R.string.ride_card_exchange_success)
                }
            }
            // The dialog is dismissed before MainActivity.actionStart runs, and that call gets the
            // builder's context.
            binding.tvBackHome.click {
                dialog.dismiss()
                MainActivity.actionStart(context)
            }
            dialog.setContentView(binding.root)
            return dialog
        }
    }

}
