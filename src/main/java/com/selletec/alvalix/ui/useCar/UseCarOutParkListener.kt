/*
 * Confirming the out-of-park return dialog calls sureReturnCar, as the in-park and no-parking
 * listeners do.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.NoticeDialogOutPark

/**
 * 停车区域外还车弹窗的Listener
 */
internal class UseCarOutParkListener(private val activity: UseCarActivity) :
    NoticeDialogOutPark.MyListener {
    override fun onSureListener() {
        activity.sureReturnCar()
    }
}
