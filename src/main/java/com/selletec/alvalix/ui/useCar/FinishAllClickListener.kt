/*
 * Single shared click handler that calls ActivityCollector.finishAll, whatever view was clicked.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import com.selletec.alvalix.ActivityCollector

object FinishAllClickListener :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        ActivityCollector.finishAll()
    }
}
