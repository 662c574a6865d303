/*
 * Builds a dialog offering three choices for one bicycle_sn, and it cannot be closed by touching
 * outside it. The battery-low and normal choices only close it. The fault choice closes it and
 * calls ReportFaultActivity.actionStart with that bicycle_sn.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeFinishOrderBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity

/**
 * The nullable context is forced with !!, so null throws NullPointerException.
 */
class DialogFinishOrder(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: DialogFinishOrder
        private lateinit var binding:  DialogNoticeFinishOrderBinding
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * The binding is inflated before the dialog exists. The click lambdas read the dialog
         * field only when tapped, so assigning it a line later is enough.
         */
        fun create(bicycle_sn: String): DialogFinishOrder {
            binding = DialogNoticeFinishOrderBinding.inflate(LayoutInflater.from(context))

            dialog = DialogFinishOrder(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding.llBatteryLow.click {
                dialog.dismiss()
            }
            binding.tvNormal.click {
                dialog.dismiss()
            }
            binding.llFault.click {
                dialog.dismiss()
                // This call passes the builder's context, the bicycle_sn given to create and the
                // fixed value 2. The dismiss above runs first.
                ReportFaultActivity.actionStart(context, bicycle_sn, 2)
            }
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            dialog.setContentView(binding.root)
            return dialog
        }

    }

    interface MyListener {
        fun onCommitListener()
    }
}
