/*
 * Picks a BikeConfig from the version bytes in a manufacturer advertisement. The top three bits of
 * the hardware version select a supplier branch, and that branch then chooses by software version
 * or by the low five hardware bits. The class name of the chosen config is logged before it is
 * returned.
 */
package com.norrerix.tbitblesdk.Bike.services.config;

import com.norrerix.tbitblesdk.Bike.model.ManufacturerAd;
import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;

/**
 * 车辆配置分发器
 */
public class DefaultConfigDispatcher implements ConfigDispatcher {

    /**  车辆配置分发
     * @param manufacturerAd
     * @return
     */
    @Override
    public BikeConfig dispatch(ManufacturerAd manufacturerAd) {
        BikeConfig config = null;


        int hardwareVersion = manufacturerAd.getHardwareVersion();
        int softwareVersion = manufacturerAd.getSoftwareVersion();

        // Example: hardwareVersion 0x23 (0010 0011) splits into supplier 1 and hardware 3, which
        // selects Config_207.
        int supplier = (hardwareVersion & 0xE0) >> 5;
        int hardware = hardwareVersion & 0x1F;

        switch (supplier) {
            case 0://主板厂家编号为0
                // Supplier 0 ignores the hardware bits: software versions 0 to 2 give Config_205B,
                // and any other value gives Config_205D.
                switch (softwareVersion) {
                    case 0:
                    case 1:
                    case 2:
                        config = new Config_205B();
                        break;

                    case 3:
                    case 4:
                    default:
                        config = new Config_205D();

                        break;
                }
                break;

            case 1://主板厂家编号为1
                // Hardware 3 and 4 are the only values that avoid Config_206. Suppliers 2 to 7
                // fall to the outer default and also get Config_206.
                switch (hardware) {
                    case 1:
                    default:
                        config = new Config_206(softwareVersion);
                        break;

                    case 2:
                        config = new Config_206(softwareVersion);
                        break;

                    case 3:
                        config = new Config_207();
                        break;

                    case 4:
                        config = new Config_205D();
                        break;
                }

                break;

            default:
                config = new Config_206(softwareVersion);
                break;
        }

        BleLog.log("BikeConfigDispatcher", config == null ? "null" : config.getClass().getSimpleName());
        return config;
    }
}
