package com.selletec.alvalix.logic

import com.selletec.alvalix.extension.toHex
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceStatusCommandCallback (
    private val continuation: CancellableContinuation<Int>
) : ResultCallback {
    override fun onResult(resultCode: Int) {
        // Only a zero code continues to the query; the continuation travels into
        // DeviceStatusPacketCallback, or into DeviceStatusResultCallback when the query fails.
        if (resultCode == 0) {
            // Query command 4/-3 carrying the key name as hex bytes; the reply packet is parsed by
            // key.
            TbitBle.commonCommand(
                4.toByte(),
                (-3).toByte(),
                ByteUtil.stringToBytes("DEVICESTATUSEX".toHex()),
                DeviceStatusResultCallback(continuation),
                DeviceStatusPacketCallback(continuation)
            )
        } else {
            //到这里已经不需要蓝牙了，因此直接断开
            TbitBle.disConnect()
            // The failing connect code goes back to the caller unchanged, not the -1 used for a
            // missing status.
            continuation.resume(resultCode)
        }
    }
}
