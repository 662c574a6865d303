/*
 * Chooses a BikeConfig from the advertisement's software version alone. The hardware version is
 * read but not used, and the choice is logged before it is returned.
 */
package com.norrerix.tbitblesdk.Bike.services.config;

import com.norrerix.tbitblesdk.Bike.model.ManufacturerAd;
import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;

/**
 * 按软件版本分发车辆配置
 */
public class MMConfigDispatcher implements ConfigDispatcher {
    @Override
    public BikeConfig dispatch(ManufacturerAd manufacturerAd) {
        BikeConfig config = null;


        manufacturerAd.getHardwareVersion();
        int softwareVersion = manufacturerAd.getSoftwareVersion();

        // Software versions 0 and 1 give Config_207. Every other value, including negatives, gives
        // Config_207_2.
        switch (softwareVersion) {
            case 0:
            case 1:
                config = new Config_207();

                break;

            case 2:
                config = new Config_207_2();
                break;
            default:
                config = new Config_207_2();

                break;
        }


        BleLog.log("BikeConfigDispatcher", config == null ? "null" : config.getClass().getSimpleName());
        return config;
    }
}
