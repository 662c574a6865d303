/*
 * Ignores every packet; the continue-use command reports back only through its result callback.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback

object BlueToothContinueUseCarPacketCallback : PacketCallback {
    override fun onPacketReceived(data: Packet?) {

    }
}
