/*
 * Commit on the OpenHelmetDialog hands control to the activity's startGoingUseCar.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.OpenHelmetDialog

class OpenHelmetDialogStartListener(private val activity: UseCarActivity) : OpenHelmetDialog.MyListener {
    override fun onCommitListener() {
        activity.startGoingUseCar()
    }

}
