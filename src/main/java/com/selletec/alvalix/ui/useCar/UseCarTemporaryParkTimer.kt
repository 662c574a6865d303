/*
 * Each doNext tick adds one to the activity's parkCurrentMillers and formats it with
 * CommonUtil.formatTime. The text is stored in the shared parkTime reference and written into the
 * temporary-park time label.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.R
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.RxTimerUtil
import kotlin.jvm.internal.Ref

/**
 * 临时停车计时的定时器
 */
internal class UseCarTemporaryParkTimer(
    private val activity: UseCarActivity,
    private val parkTime: Ref.ObjectRef<String>
) :
    RxTimerUtil.IRxNext {
    override fun doNext(number: Long) {
        // The counter lives on the activity, so it continues from whatever value the activity
        // holds.
        activity.parkCurrentMillers++
        LogUtil.d("zy", "临停计时：${activity.parkCurrentMillers}")
        // parkTime is a Ref.ObjectRef, so whoever created this timer sees the latest text.
        parkTime.element = CommonUtil.formatTime(activity.parkCurrentMillers)
        activity
            .binding.useCarInfo.tvTemporaryParkTime.text = String.format(
                activity.getString(R.string.temporary_park_time),
                parkTime.element
            )
    }
}
