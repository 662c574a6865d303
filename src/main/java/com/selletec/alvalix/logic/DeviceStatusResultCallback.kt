package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.callback.ResultCallback

/**
 * The status value arrives through the packet callback, so the plain result code is ignored.
 */
object DeviceStatusResultCallback : ResultCallback {
    override fun onResult(resultCode: Int) {
    }
}
