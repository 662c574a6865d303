/*
 * Opens ReportFaultActivity for the current bicycle with the fixed argument 2; throws if bicycleSn
 * is null.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import com.selletec.alvalix.ui.reportfault.ReportFaultActivity

internal class ReportFaultClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        ReportFaultActivity.actionStart(activity, activity.bicycleSn!!, 2)
    }
}
