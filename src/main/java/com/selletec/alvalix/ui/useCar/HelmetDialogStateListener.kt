/*
 * Commit on the HelmetDialog calls openGetHelmetState with bicycleSn, which must be non-null or
 * the call throws.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialog

import kotlin.collections.mapOf

class HelmetDialogStateListener(private val activity: UseCarActivity) : HelmetDialog.MyListener {
    override fun onCommitListener() {
        activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }

}
