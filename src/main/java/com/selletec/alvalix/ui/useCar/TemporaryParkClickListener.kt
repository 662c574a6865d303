/*
 * Handles the temporary-parking button by order state. State 1 shows a NoticeDialogTemporaryPark,
 * state 4 hides loading and re-queries helmet state, and other states do nothing.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import com.selletec.alvalix.widget.dialog.NoticeDialogTemporaryPark

import kotlin.collections.mapOf

internal class TemporaryParkClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        if (activity.orderState == 1) {
            // A null temporaryTime is passed as "0", and the activity itself receives the dialog's
            // clicks.
            NoticeDialogTemporaryPark.Builder(
                activity,
                activity.temporaryTime ?: "0",
                activity.temporary_parking_auto_lock
            ).apply { setClickListener(activity) }.create().show()
        } else if (activity.orderState == 4) {
            activity.hideLoading()
            // Throws if bicycleSn is null.
            activity.viewModel.openGetHelmetState(mapOf("bicycle_sn" to activity.bicycleSn!!))
        }
    }
}
