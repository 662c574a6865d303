/*
 * Builds a dialog offering one bind action and a close icon, with outside taps ignored. A caller
 * sets an optional MyListener through the fluent setClickListener, then calls create and shows the
 * result; the bind button closes the dialog and then notifies the listener, while the close icon
 * only closes it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogBindWxBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class DialogBindWx(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogBindWxBinding
        private lateinit var dialog: DialogBindWx
        private var listener: MyListener? = null
        private val kv: MMKV = MMKV.defaultMMKV()

        fun create(): DialogBindWx {
            dialog = DialogBindWx(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogBindWxBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root,
                ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT))
            binding.ivClose.click {
                dialog.dismiss()
            }
            binding.tvBind.click {
                dialog.dismiss()
                // Runs after dismiss, so the callback sees the dialog already closed; with no
                // listener set, the tap just closes it.
                listener?.onCommitListener()
            }

            dialog.setContentView(binding.root)

            return dialog
        }

        fun setClickListener(listener: MyListener):Builder{
            this.listener = listener
            return this
        }
    }
    interface MyListener {
        fun onCommitListener()
    }
}
