/*
 * Confirm handler for the cancel-booking dialog: it asks the view model to cancel the booking for
 * the selected car's serial number.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.DialogCancelBook

/**
 * 主界面取消预约的弹框确定
 */
class CancelBookListener(private val activity: MainActivity) :
    DialogCancelBook.MyListener {
    override fun onCommitListener() {
        //去取消预约
        if (activity.carInfoBean != null) {
            // No request is made when carInfoBean is null.
            activity.viewModel.cancelBook(mapOf("bicycle_sn" to activity.carInfoBean!!.bicycle_sn))
        }
    }
}
