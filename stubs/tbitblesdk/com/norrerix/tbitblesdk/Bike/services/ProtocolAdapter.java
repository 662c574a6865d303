// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.Bike.services;

// The app hands its own protocol adapter to TbitBle.initialize.
public interface ProtocolAdapter {
}
