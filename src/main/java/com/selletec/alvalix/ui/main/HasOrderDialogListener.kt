/*
 * Confirm handler for the current-order dialog: it routes the user by the order's type and then
 * its state to car info, the use-car screen, the unlock flow or payment.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder

/**
 * 主界面有订单的弹框按钮回调
 */
class HasOrderDialogListener(private val data: CurrentOrderBean, private val activity: MainActivity) :
    NoticeDialogOrder.MyListener {

    override fun onCommitListener() {
        // Type 2 skips the state checks, sets the scan-view flag and reloads car info for the
        // order's bicycle.
        if (data.type == 2) {
            activity.isScanView = true
            activity.getCarInfo(data.bicycle_sn)
        } else {
            if (data.order_state == 1) {
                // State 1 opens the use-car screen in mode 2; a null lockSn on the activity is
                // passed as an empty string.
                UseCarActivity.actionStart(activity, data.bicycle_sn, data.order_sn, activity.lockSn?:"",2)
            } else if (data.order_state == -5) {
                //前往解锁
                activity.lockSn = data.lock_sn
                activity.bicycleSn = data.bicycle_sn
                activity.orderSn = data.order_sn
                activity.showOpenLockDialog()
                // When is_helmet is 1, the helmet state is checked before unlocking; for any other
                // value, the flow goes straight to the second unlock step.
                if (data.is_helmet == 1) {
                    //头盔锁标记为未打开
                    activity.helmetLockIsOpen = false
                    //需要关闭头盔，判断头盔状态
                    activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
                } else {
                    //如果不需要打开头盔，就开启锁
                    activity.openLockTwoStep()
                }
            } else if (data.order_state == -6) {
                //前往解锁
                UseCarActivity.actionStart(activity, data.bicycle_sn, data.order_sn, data.lock_sn, 3)

            } else {
                // Any state other than 1, -5 and -6 opens payment for the order.
                PayOrderActivity.actionStart(activity, data.order_sn)
            }
        }
    }
}
