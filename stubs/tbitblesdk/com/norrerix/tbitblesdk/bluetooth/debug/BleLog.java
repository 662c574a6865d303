// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.bluetooth.debug;

import android.util.Log;

public class BleLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
