/*
 * Reads the status from the reply to the DEVICESTATUSEX query and resumes the coroutine waiting on
 * that query with it. For a successful query this is the only resume, because
 * DeviceStatusResultCallback stays silent on code zero.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.extension.StringCommandHelper
import com.selletec.alvalix.utils.LogUtil
import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceStatusPacketCallback (
    private val continuation: CancellableContinuation<Int>
) : PacketCallback {
    override fun onPacketReceived(packet: Packet) {
        val result = StringCommandHelper.parseStringQueryResult(packet)
        // A missing key gives -1, e.g. a value of "2" resumes with 2.
        val code = result.successes["DEVICESTATUSEX"]?.toInt() ?: -1
        continuation.resume(code)
        LogUtil.e("zy",result.successes.toString())
    }
}
