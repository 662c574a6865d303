/*
 * Zero-argument function object that returns the wrapped activity's default
 * ViewModelProvider.Factory on each call, for code that expects a () -> Factory producer.
 */
package com.selletec.alvalix.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The 0 passed to Lambda is its arity, matching Function0.
 */
class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(
    0
), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
