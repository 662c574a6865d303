// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.Bike.model;

public class ManufacturerAd {
    private final int hardwareVersion;
    private final int softwareVersion;

    public ManufacturerAd(int hardwareVersion, int softwareVersion) {
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public int getSoftwareVersion() {
        return softwareVersion;
    }
}
