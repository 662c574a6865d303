/*
 * Zero-argument function object that returns the wrapped activity's ViewModelStore on each call;
 * the 0 passed to Lambda is its arity, matching Function0.
 */
package com.selletec.alvalix.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val activity: ComponentActivity) : Lambda<ViewModelStore>(
    0
), Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
