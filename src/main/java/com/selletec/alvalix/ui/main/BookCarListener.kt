/*
 * Confirm handler for the main screen's book-car dialog: it sends the selected car's position and
 * serial number to the view model's booking request.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.NoticeDialogBookCar

/**
 * 主界面预约车辆的弹框确定
 */
class BookCarListener(private val activity: MainActivity) :
    NoticeDialogBookCar.MyListener {
    override fun onCommitListener() {
        //去预约车辆
        if (activity.carInfoBean != null) {
            // The map holds only strings, so lat and lng are converted with toString; carInfoBean
            // must stay set between the null check and these reads.
            activity.viewModel.bookCar(mapOf("lat" to activity.carInfoBean!!.lat.toString(), "lng" to activity.carInfoBean!!.lng.toString(), "bicycle_sn" to activity.carInfoBean!!.bicycle_sn))
        }
    }
}
