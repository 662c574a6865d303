/*
 * Drives a two-step TbitBle unlock for a suspended caller. A zero first result triggers the
 * unlock, and either path disconnects before resuming the continuation with the code.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OpenLockCallback(private val continuation: CancellableContinuation<Int>) : ResultCallback {
    override fun onResult(errorCode: Int) {
        if (errorCode == 0) {
            TbitBle.unlock(OpenLockUnlockCallback(continuation))
        } else {
            // A non-zero code ends the chain here, and the continuation is resumed once with that
            // code.
            TbitBle.disConnect()
            continuation.resume(errorCode)
        }
    }
}

class OpenLockUnlockCallback(private val continuation: CancellableContinuation<Int>) : ResultCallback {
    override fun onResult(result: Int) {
        TbitBle.disConnect()
        continuation.resume(result)
    }
}
