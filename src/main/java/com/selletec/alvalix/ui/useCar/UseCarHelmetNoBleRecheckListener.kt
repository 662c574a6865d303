/*
 * Bluetooth-failure helmet dialog handler whose retry calls getHelmetState, where
 * UseCarHelmetNoBleListener calls openGetHelmetState; cancel does nothing.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen

internal class UseCarHelmetNoBleRecheckListener(private val activity: UseCarActivity) :
    HelmetDialogBleNoOpen.MyListener {
    override fun onCancelListener() {}
    override fun onRetryListener() {
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
