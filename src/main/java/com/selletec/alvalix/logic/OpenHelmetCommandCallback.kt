/*
 * Opens the helmet in two steps: a zero code from the previous operation sends the helmet command,
 * and OpenHelmetResultCallback returns that command's result to the suspended coroutine. Any other
 * code calls TbitBle.disConnect and resumes with that code.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class OpenHelmetCommandCallback(
    private val continuation: CancellableContinuation<Int>
) : ResultCallback {

    override fun onResult(resultCode: Int) {
        if (resultCode == 0) {
            TbitBle.commonCommand(
                3.toByte(),
                20.toByte(),
                arrayOf(1.toByte()),
                OpenHelmetResultCallback(continuation),
                OpenHelmetPacketCallback
            )
        } else {
            //到这里已经不需要蓝牙了，因此直接断开
            TbitBle.disConnect()
            continuation.resume(resultCode)
        }
    }
}
