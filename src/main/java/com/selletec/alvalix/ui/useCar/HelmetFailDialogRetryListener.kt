/*
 * Commit on the HelmetFailDialog re-queries through getHelmetState, not openGetHelmetState, and
 * throws if bicycleSn is null.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetFailDialog

import kotlin.collections.mapOf

class HelmetFailDialogRetryListener(private val activity: UseCarActivity) : HelmetFailDialog.MyListener {
    override fun onCommitListener() {
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
