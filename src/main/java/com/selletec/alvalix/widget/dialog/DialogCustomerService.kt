/*
 * Builds a contact dialog that shows a working-hours text read from the default MMKV store and
 * offers phone and online choices, ignoring outside taps. An optional MyListener set through the
 * chainable setClickListener receives onPhone or onLine; each choice dismisses the dialog first
 * and then calls its method, and the close icon only dismisses.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogCustomerServiceBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class DialogCustomerService(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogCustomerServiceBinding
        private lateinit var dialog: DialogCustomerService
        private var listener: MyListener? = null
        private val kv: MMKV = MMKV.defaultMMKV()

        fun create(): DialogCustomerService {
            dialog = DialogCustomerService(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogCustomerServiceBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root,
                ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT))
            // Read once per create, so a value stored later appears only in dialogs built
            // afterwards; when nothing is stored under the key, the text view shows no text.
            val workTime = kv.decodeString("operation_explain")
            binding.tvWorkTime.text = workTime
            binding.ivClose.click {
                dialog.dismiss()
            }
            binding.tvPhone.click {
                dialog.dismiss()
                listener?.onPhone()
            }
            binding.tvOnline.click {
                dialog.dismiss()
                listener?.onLine()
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
        fun onPhone()
        fun onLine()
    }
}
