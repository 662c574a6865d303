package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OpenLockCallback(private val continuation: CancellableContinuation<Int>):ResultCallback{
    override fun onResult(result: Int) {
        // Disconnect before resuming, so the coroutine continues only after the Bluetooth link is
        // released.
        TbitBle.disConnect()
        continuation.resume(result)
    }
}
