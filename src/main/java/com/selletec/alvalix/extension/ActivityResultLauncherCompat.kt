/*
 * Registers one launcher in the constructor, which must therefore run before the activity is
 * started. Each result goes to the callback passed to the latest launch call, and a result that
 * arrives while no callback is set is dropped.
 */
package com.selletec.alvalix.extension

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultLauncherCompat<I, O>(activity: ComponentActivity, contract: ActivityResultContract<I, O>) {
    private var callback: ((O) -> Unit)? = null
    private val launcher: ActivityResultLauncher<I> =
        activity.registerForActivityResult(contract) { result -> callback?.invoke(result) }

    fun launch(input: I, callback: (O) -> Unit) {
        this.callback = callback
        launcher.launch(input)
    }
}
