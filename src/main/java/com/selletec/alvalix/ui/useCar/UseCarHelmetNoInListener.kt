/*
 * Handles the helmet-not-returned dialog. Confirm checks the helmet state again, and the service
 * button opens the dialer with the number stored under config_phone.
 */
package com.selletec.alvalix.ui.useCar

import android.content.Intent
import android.net.Uri
import com.selletec.alvalix.widget.dialog.HelmetDialogSureReact2

/**
 * 安全帽未放入的Listener
 */
internal class UseCarHelmetNoInListener(private val activity: UseCarActivity) :
    HelmetDialogSureReact2.MyListener {


    override fun onCommitListener() {
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }

    override fun onServiceListener() {
        val phone = activity.kv.decodeString("config_phone")
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        activity.startActivity(intent)
    }

}
