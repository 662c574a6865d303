// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.Bike.services.config;

public class Config_206 extends BikeConfig {
    private final int softwareVersion;

    public Config_206(int softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
