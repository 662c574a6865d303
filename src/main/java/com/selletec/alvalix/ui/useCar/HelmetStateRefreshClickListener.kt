/*
 * Click handler that ignores the view, resets isTemporarying to false, then requests helmet state
 * via getHelmetState for bicycleSn.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import kotlin.collections.mapOf

internal class HelmetStateRefreshClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        activity.isTemporarying = false
        activity.viewModel.getHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
    }
}
