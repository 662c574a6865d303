/*
 * Another helmet-failure dialog handler: confirming it asks the view model for the current helmet
 * state.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetFailDialog

/**
 * 安全帽开启需要多去获取状态
 */
internal class UseCarHelmetFailRetryListener(private val activity: UseCarActivity) :
    HelmetFailDialog.MyListener {
    override fun onCommitListener() {
        // The !! throws when bicycleSn is unset.
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
