/*
 * Commit on the HelmetDialog re-requests helmet state through openGetHelmetState keyed by
 * bicycleSn, throwing if bicycleSn is null.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialog

import kotlin.collections.mapOf

class HelmetDialogRefreshListener(private val activity: UseCarActivity) : HelmetDialog.MyListener {
    override fun onCommitListener() {
        activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))

    }
}
