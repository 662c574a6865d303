/*
 * Turns the Bluetooth connect result into a resumed coroutine: a zero status sends a follow-up
 * command and resumes the continuation with that command's status, while any non-zero status
 * disconnects and resumes at once with the original status.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConnectionResultCallback(private val continuation: CancellableContinuation<Int>) : ResultCallback {
    override fun onResult(status: Int) {
        if (status == 0) {
            //连接成功后发送命令 (0x03, 0x01, 0x30)，以其结果恢复协程
            TbitBle.commonCommand(
                0x03.toByte(),
                0x01.toByte(),
                arrayOf(0x30.toByte()),
                object : ResultCallback {
                    override fun onResult(status: Int) {
                        continuation.resume(status)
                    }
                },
                object : PacketCallback {
                    // Received packets are ignored, so only the command's status reaches the
                    // waiting caller.
                    override fun onPacketReceived(packet: Packet?) {

                    }
                })
        } else {
            // The disconnect is requested before resuming, so the caller receives the failure code
            // after teardown starts.
            TbitBle.disConnect()
            continuation.resume(status)
        }
    }
}
