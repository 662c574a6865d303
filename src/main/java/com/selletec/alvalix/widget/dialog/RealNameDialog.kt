/*
 * Shows a dialog that leads the user to RealNameActivity. The nested Builder creates a
 * RealNameDialog with the Dialog style and inflates its layout. It then wires the certification
 * view to close the dialog and open that activity. Callers get the dialog only from create() and
 * show it themselves.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogRealNameBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.loginregiest.RealNameActivity

class RealNameDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogRealNameBinding
        private var listener: MyListener? = null
        private var dialog: RealNameDialog? = null

        /**
         * Touching outside the dialog does not close it. The new instance is kept in the builder
         * so the click handler can dismiss it later.
         */
        fun create(): RealNameDialog {
            val dialog = RealNameDialog(context, R.style.Dialog)
            this.dialog = dialog
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogRealNameBinding.inflate(LayoutInflater.from(context))

            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))


            click(binding.tvCertification) {
                // Dismisses first so the dialog does not stay over the new screen.
                this.dialog?.dismiss()
                context.startActivity(Intent(context, RealNameActivity::class.java))
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
