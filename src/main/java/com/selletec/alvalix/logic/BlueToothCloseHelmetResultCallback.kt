/*
 * Bridges callback results from TbitBle into a suspended coroutine, resuming it with an Int code
 * once the outcome is known.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback

import kotlinx.coroutines.CancellableContinuation

/**
 * The continuation must be resumed only once; both branches resume it with success carrying the
 * code, never with an exception.
 */
class BlueToothCloseHelmetResultCallback(
    private val continuation: CancellableContinuation<Int>
) :
    ResultCallback {
    override fun onResult(p0: Int) {
        // 0 means success: send the helmet command; otherwise disconnect and report the code
        when (p0) {
            0 -> {
                TbitBle.commonCommand(
                    0x03,
                    0x14,
                    arrayOf<Byte>(0x00),
                    object : ResultCallback {
                        override fun onResult(p0: Int) {
                            // Resumes with the command's own result code, so the caller sees the
                            // second step's outcome.
                            continuation.resumeWith(Result.success(p0))
                        }
                    },
                    object : PacketCallback {
                        override fun onPacketReceived(p0: Packet?) {

                        }

                    })
            }
            else -> {
                // Disconnects before reporting the first step's nonzero code.
                TbitBle.disConnect()
                continuation.resumeWith(Result.success(p0))
            }
        }
    }

}
