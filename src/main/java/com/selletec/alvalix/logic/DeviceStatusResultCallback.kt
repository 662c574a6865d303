package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The status value arrives through the packet callback; a failed query sends no packet, so its
 * result code resumes the caller instead.
 */
class DeviceStatusResultCallback(
    private val continuation: CancellableContinuation<Int>
) : ResultCallback {
    override fun onResult(resultCode: Int) {
        if (resultCode != 0) continuation.resume(resultCode)
    }
}
