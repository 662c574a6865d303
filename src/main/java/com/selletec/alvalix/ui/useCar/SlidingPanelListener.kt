/*
 * Reacts to the sliding-up panel in UseCarActivity. Slide movements are only logged, while
 * reaching COLLAPSED or EXPANDED swaps which parts of the use-car info card are shown. Each swap
 * first starts a delayed MaterialSharedAxis Z transition on llContainer, so the visibility changes
 * animate together. Any other new state, or a null one, leaves the layout unchanged.
 */
package com.selletec.alvalix.ui.useCar

import android.transition.TransitionManager
import android.view.View

import com.selletec.alvalix.R
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.utils.LogUtil
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class SlidingPanelListener(private val activity: UseCarActivity) : SlidingUpPanelLayout.PanelSlideListener {

    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        LogUtil.i("slidingLayout", "onPanelSlide, offset $slideOffset")
    }


    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        // Logs newState, reusing the onPanelSlide message text.
        LogUtil.i("slidingLayout", "onPanelSlide, offset $newState")
        when (newState) {
            SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                // beginDelayedTransition must run before the visibility changes below, so the
                // transition captures the starting layout.
                MaterialSharedAxis(MaterialSharedAxis.Z, true).also { materialSharedAxis ->
                    TransitionManager.beginDelayedTransition(activity.binding.useCarInfo.llContainer, materialSharedAxis)
                }

                // Only this branch sets panelHeight, to 190 dp via getDp; expanding keeps whatever
                // height was last set.
                activity.binding.slidingLayout.panelHeight = getDp(190)
                activity.binding.useCarInfo.llCost.visibility = View.GONE
                activity.binding.useCarInfo.llBottomButton.visibility = View.GONE
                activity.binding.useCarInfo.viewLine.visibility = View.GONE
                // Collapsed shows only the cost amount, whereas expanded shows the cost, divider
                // line and bottom buttons instead.
                activity.binding.useCarInfo.llCostAmount.visibility = View.VISIBLE
                activity.binding.useCarInfo.apply {
                    ivExpand.setImageResource(R.mipmap.icon_use_car_unfold)
                }
            }

            SlidingUpPanelLayout.PanelState.EXPANDED -> {
                MaterialSharedAxis(MaterialSharedAxis.Z, true).also { materialSharedAxis ->
                    TransitionManager.beginDelayedTransition(activity.binding.useCarInfo.llContainer, materialSharedAxis)
                }
                // Mirror of the collapsed branch, with the ivExpand icon swapped to match.
                activity.binding.useCarInfo.llCost.visibility = View.VISIBLE
                activity.binding.useCarInfo.viewLine.visibility = View.VISIBLE
                activity.binding.useCarInfo.llBottomButton.visibility = View.VISIBLE
                activity.binding.useCarInfo.llCostAmount.visibility = View.GONE
                activity.binding.useCarInfo.apply {
                    ivExpand.setImageResource(R.mipmap.icon_use_car_expand)
                }
            }

            else -> {

            }
        }


    }

}
