/*
 * Runs block and emits its Result to the LiveData; any thrown Exception is emitted as a failure
 * instead.
 */
package com.selletec.alvalix.logic

import androidx.lifecycle.LiveDataScope

suspend fun <T> LiveDataScope<Result<T?>>.fire(block: suspend () -> Result<T?>) {
    val result = try {
        block()
    } catch (e: Exception) {
        Result.failure(e)
    }
    emit(result)
}
