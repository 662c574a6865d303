/*
 * Confirming the no-parking-zone dialog goes straight on to the activity's sureReturnCar.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.IllegalParkDialog

/**
 * 禁止停车区域点击确认弹窗的Listener
 */
internal class UseCarIllegalParkListener(private val activity: UseCarActivity) :
    IllegalParkDialog.MyListener {
    override fun onCommitListener() {
        activity.sureReturnCar()
    }
}
