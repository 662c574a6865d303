/*
 * Handles the Bluetooth-failure helmet dialog. Cancel does nothing, and retry calls
 * openGetHelmetState for the current bicycle.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen

/**
 * 安全帽操作时蓝牙连接失败
 */
internal class UseCarHelmetNoBleListener(private val activity: UseCarActivity) :
    HelmetDialogBleNoOpen.MyListener {

    /**
     * Only the dialog's own dismissal happens, and no state is requested.
     */
    override fun onCancelListener() {

    }

    override fun onRetryListener() {
        activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
