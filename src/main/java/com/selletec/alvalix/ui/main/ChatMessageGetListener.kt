/*
 * Claim handler for an activity offered in the open-car dialog: it sets the scan-view flag and
 * sends the activity id to one of two claim requests.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar

/**
 * 主界面开车弹框的领取活动回调
 */
class ChatMessageGetListener(private val activity: MainActivity) :
    NoticeDialogOpenCar.MyListener2 {

    override fun onGetListener(id: String, activity_condition: Int) {
        activity.isScanView = true
        // A condition of 0 goes to receiveFixed; any other value goes to receive.
        if (activity_condition == 0) {
            activity.viewModel.receiveFixed(mapOf("activity_id" to id))
        } else {
            activity.viewModel.receive(mapOf("activity_id" to id))
        }
    }
}
