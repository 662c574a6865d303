/*
 * Confirming the automatic helmet-open dialog hands control to the activity's startGoingUseCar.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.OpenHelmetDialog

/**
 * 安全帽自动打开的Listener
 */
internal class UseCarOpenHelmetListener(private val activity: UseCarActivity) :
    OpenHelmetDialog.MyListener {
    override fun onCommitListener() {
        activity.startGoingUseCar()
    }
}
