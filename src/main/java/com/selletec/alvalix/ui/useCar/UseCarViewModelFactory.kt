/*
 * A function object whose invoke returns the activity-scoped UseCarViewModel, so repeated calls
 * share one instance.
 */
package com.selletec.alvalix.ui.useCar

import androidx.lifecycle.ViewModelProvider

internal class UseCarViewModelFactory(private val activity: UseCarActivity) :
    () -> UseCarViewModel {
    override fun invoke(): UseCarViewModel {
        return ViewModelProvider(activity).get(UseCarViewModel::class.java)
    }
}
