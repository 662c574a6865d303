/*
 * Last stage of the continue-use command: resumes the waiting coroutine with the reported result
 * code, whether zero or not.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BlueToothContinueUseCarResultCallback(
    private val continuation: CancellableContinuation<Int>
) : ResultCallback {

    override fun onResult(resultCode: Int) {
        continuation.resume(resultCode)
    }
}
