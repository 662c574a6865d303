/*
 * Final step of the close-lock flow: whatever the lock result, it drops the Bluetooth connection,
 * then resumes the waiting coroutine with that state.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CloseLockDisconnectCallback(private val continuation: CancellableContinuation<Int>) :
    ResultCallback {
    override fun onResult(state: Int) {
        TbitBle.disConnect()
        continuation.resume(state)
    }
}
