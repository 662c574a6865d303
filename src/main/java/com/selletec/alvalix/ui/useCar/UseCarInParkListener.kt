/*
 * Confirming the in-park return dialog hands off to sureReturnCar, and does no other work here.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.NoticeDialogInPark

/**
 * 停车区域内还车弹窗的Listener
 */
internal class UseCarInParkListener(private val activity: UseCarActivity) :
    NoticeDialogInPark.MyListener {
    override fun onSureListener() {
        activity.sureReturnCar()
    }
}
