/*
 * Asks the view model to open the helmet for bicycleSn, always sending type as the string "1"; the
 * clicked view is unused.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import kotlin.collections.mapOf

internal class OpenHelmetClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        activity.viewModel.openHelmet(mapOf("bicycle_sn" to activity.bicycleSn!!, "type" to "1"))
    }

}
