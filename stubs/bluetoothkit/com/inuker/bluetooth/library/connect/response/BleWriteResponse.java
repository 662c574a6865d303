// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, and a search finds none.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
