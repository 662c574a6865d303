/*
 * Sends the helmet-lock dialog's confirm through openGetHelmetState rather than getHelmetState,
 * keyed by bicycle_sn.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialog

/**
 * 安全帽锁开启状态（未开锁）
 */
internal class UseCarHelmetOpenStateListener(private val activity: UseCarActivity) :
    HelmetDialog.MyListener { //点击确定后，去重新获取安全帽状态
    override fun onCommitListener() {
        // bicycleSn must be non-null here.
        activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
