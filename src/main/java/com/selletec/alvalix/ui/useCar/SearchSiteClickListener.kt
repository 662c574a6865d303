/*
 * Opens SearchSiteActivity for the current order, animating binding.llSearch as a shared element
 * into the new screen.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import androidx.core.app.ActivityOptionsCompat

internal class SearchSiteClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        // The name "search" must match the transition name of the shared view in the target
        // screen, or the element will not animate.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            activity.binding.llSearch,
            "search"
        )
        // orderSn must be set before this click, or the !! throws.
        SearchSiteActivity.actionStart(
            activity,
            activity.orderSn!!,
            options.toBundle()!!
        )
    }
}
