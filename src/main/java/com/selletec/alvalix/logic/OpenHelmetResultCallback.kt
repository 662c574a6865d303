/*
 * Last step of the helmet command: resumes the suspended coroutine with the command's result code,
 * success or failure alike.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class OpenHelmetResultCallback (
    private val continuation: CancellableContinuation<Int>
): ResultCallback {
    override fun onResult(resultCode: Int) {
        continuation.resume(resultCode)
    }
}
