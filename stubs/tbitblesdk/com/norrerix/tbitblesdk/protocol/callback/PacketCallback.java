// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.protocol.callback;

import com.norrerix.tbitblesdk.protocol.Packet;

public interface PacketCallback {
    void onPacketReceived(Packet packet);
}
