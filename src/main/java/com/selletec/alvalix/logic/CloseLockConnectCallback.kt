/*
 * Connect step of the close-lock flow: state 0 chains into TbitBle.lock with the same
 * continuation, while any other state disconnects and resumes the caller with that code.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CloseLockConnectCallback(private val continuation: CancellableContinuation<Int>) :
    ResultCallback {
    override fun onResult(state: Int) {
        if (state == 0) {//链接成功立即去关锁
            // The continuation is resumed by the next callback, not here, so it is resumed only
            // once.
            TbitBle.lock(CloseLockDisconnectCallback(continuation))
        } else {
            TbitBle.disConnect()
            continuation.resume(state)
        }
    }
}
