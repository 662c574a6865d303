/*
 * Callbacks for the helmet-not-opened dialog: cancel changes the order status with "2", and retry
 * asks again for the helmet state of the activity's current bicycle.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen

/**
 * 主界面头盔开启失败的弹框监听器
 */
class HelmetNoOpenListener(private val activity: MainActivity) : HelmetDialogBleNoOpen.MyListener {

    override fun onCancelListener() {
        //修改订单状态
        activity.changeOrderStatus("2")
    }

    /**
     * bicycleSn must already be set on the activity, or the !! throws.
     */
    override fun onRetryListener() {
        //去重试
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
