/*
 * Shows a bottom dialog with the name and address of the Park given to the Builder, and reports
 * the navigate choice to an optional listener. setClickListener may be called before create, which
 * builds the dialog, fills in the texts, sets the window gravity and offset, and wires the OK and
 * close buttons. Taps outside the dialog do not cancel it.
 */
package com.selletec.alvalix.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeNaviParkBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.logic.model.Park

class NoticeDialogNaviPark @JvmOverloads constructor(context: Context?, theme: Int) :
    Dialog(context!!, theme) {

    /**
     * The park is captured here, but its region_name and address are read only when create runs.
     */
    class Builder(private val context: Context, private val park: Park) {

        private lateinit var binding: DialogNoticeNaviParkBinding
        private lateinit var dialog: NoticeDialogNaviPark
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        @SuppressLint("ClickableViewAccessibility")
        fun create(): NoticeDialogNaviPark {
            dialog = NoticeDialogNaviPark(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeNaviParkBinding.inflate(LayoutInflater.from(context))
            binding.tvParkName.text = park.region_name
            binding.tvParkAddress.text = park.address

            val window = dialog.window!!
            // layoutParams is the window's own attributes object. With BOTTOM gravity, y is an
            // offset measured from the bottom edge, here 16 passed through getDp.
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.y = 16.getDp()
            // The dialog closes before onNaviListener is called. The close icon below only
            // dismisses the dialog and triggers no callback.
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onNaviListener()
            }

            binding.ivClose.click {
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)

            return dialog
        }


    }

    interface MyListener {
        fun onNaviListener()
    }


}
