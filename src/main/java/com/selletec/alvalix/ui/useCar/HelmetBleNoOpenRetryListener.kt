/*
 * Retries the helmet status query for the activity's bicycle when HelmetDialogBleNoOpen reports a
 * retry, while cancel does nothing.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen

import kotlin.collections.mapOf

class HelmetBleNoOpenRetryListener(private val activity: UseCarActivity) : HelmetDialogBleNoOpen.MyListener {
    override fun onRetryListener() {
        // A type of 0 selects openGetHelmetState and any other value selects getHelmetState; both
        // throw if bicycleSn is null.
        if (activity.blueTooth_get_helmet_status_type == 0) {
            activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
        } else {
            activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
        }
    }

    override fun onCancelListener() {

    }
}
