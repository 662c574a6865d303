// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.protocol;

public class Packet {
    private final PacketValue packetValue;

    public Packet(PacketValue packetValue) {
        this.packetValue = packetValue;
    }

    public PacketValue getPacketValue() {
        return packetValue;
    }
}
