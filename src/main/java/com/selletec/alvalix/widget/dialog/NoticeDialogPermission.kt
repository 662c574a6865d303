/*
 * Builds a permission explanation dialog that shows either a single confirm button or a settings
 * row, depending on an integer type. create returns the dialog unshown. The go-to-settings action
 * dismisses it and opens this app's system details page.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogPermissionDescBinding
import com.selletec.alvalix.extension.click

class NoticeDialogPermission(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private lateinit var dialog: NoticeDialogPermission
        private lateinit var binding: DialogPermissionDescBinding
        fun create(desc:String,type:Int,sureListener: View.OnClickListener?): NoticeDialogPermission {
            dialog = NoticeDialogPermission(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogPermissionDescBinding.inflate(LayoutInflater.from(context))
            binding.tvDesc.text = desc
            // type 0 shows the confirm button, type 1 the settings actions
            binding.tvOk.visibility = if (type == 0) View.VISIBLE else View.GONE
            // Any type other than 0 or 1 hides both the confirm button and the settings row.
            binding.llSet.visibility = if (type == 1) View.VISIBLE else View.GONE
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.tvCancel.click { dialog.dismiss() }
            binding.tvToSet.click { dialog.dismiss()
                startAppSettings() }
            // The listener receives the confirm view itself and runs after dismissal; a null
            // listener means confirming only dismisses.
            binding.tvOk.click { dialog.dismiss()
                sureListener?.onClick(binding.tvOk)
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        private fun startAppSettings() {
            // The package: URI scoped to this app's package name opens its own details page. The
            // intent has no new-task flag, so the builder's context should be one that can start
            // activities directly.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }

    }
}
