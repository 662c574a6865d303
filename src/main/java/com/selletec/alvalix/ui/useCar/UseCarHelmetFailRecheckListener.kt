/*
 * Confirming the helmet-failure dialog asks the view model for the helmet state of this activity's
 * bicycle again.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetFailDialog

/**
 * 安全帽操作失败后重新获取安全帽状态
 */
internal class UseCarHelmetFailRecheckListener(private val activity: UseCarActivity) :
    HelmetFailDialog.MyListener {
    override fun onCommitListener() {
        // Throws if bicycleSn is still null.
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
