/*
 * Handles the end of the car-info panel's animation: it hides the panel, restores the normal
 * marker, clears the book-view flag, then shows booking time or a status where needed.
 */
package com.selletec.alvalix.ui.main

import android.view.View
import android.view.animation.Animation

/**
 * 主界面显示车辆信息弹框的动画监听器
 */
class ShowCarInfoAnimationListener (private val view: View, private val activity: MainActivity) :
    Animation.AnimationListener {
   override fun onAnimationStart(animation: Animation) {}

   override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Hiding is done only when the animation ends, so the panel stays on screen while it
        // animates.
        view.visibility = View.GONE
        //当弹框关闭的时候，切换普通图案
        activity.showNormalMarker()
        activity.isShowBookView = false
        // While a booking is active, the remaining-time bar is shown again once the panel is gone.
        if (activity.isBooking){
            //预约中则显示预约剩余时间
            activity.binding.llBookRemainTime.visibility = View.VISIBLE
        }

        //参与了活动时
        if (activity.kv.decodeInt("is_activity_prizes") == 1) {
            activity.showStatus(11)
        }
    }
}
