/*
 * First stage of a two-stage exchange: a zero code from the previous step sends a follow-up common
 * command, whose outcome BlueToothContinueUseCarResultCallback hands to the suspended coroutine.
 * Any other code calls TbitBle.disConnect and resumes with that code.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BlueToothContinueUseCarCommandCallback (
    private val continuation: CancellableContinuation<Int>
) : ResultCallback {

    override fun onResult(resultCode: Int) {
        if (resultCode == 0) {
            TbitBle.commonCommand(
                3.toByte(),
                1.toByte(),
                arrayOf('1'.code.toByte()),
                BlueToothContinueUseCarResultCallback(continuation),
                BlueToothContinueUseCarPacketCallback
            )
        } else {
            // Resuming here is needed, or the suspended caller would never continue.
            TbitBle.disConnect()
            continuation.resume(resultCode)
        }
    }
}
