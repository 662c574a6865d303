/*
 * Confirm handler for the open-car dialog: it starts the first unlock step unless a fault dialog
 * is shown first.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar

/**
 * 主界面开车弹框的确定按钮回调
 */
class ChatMessageSureListener(private val activity: MainActivity) :
    NoticeDialogOpenCar.MyListener {

    override fun onSureListener() {
        // A true result from showFaultDialog stops here, so no unlock is attempted.
        if (activity.showFaultDialog()) {
            return
        }
        //开锁第一步
        activity.openLockOneStep()
    }
}
