/*
 * Ignores every packet; the helmet command's outcome comes from OpenHelmetResultCallback.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback

object OpenHelmetPacketCallback : PacketCallback {
    override fun onPacketReceived(packet: Packet?) {
    }
}
