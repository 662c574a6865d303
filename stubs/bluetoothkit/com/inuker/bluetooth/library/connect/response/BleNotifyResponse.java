// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, and a search finds none.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onResponse(int code);

    void onNotify(UUID service, UUID character, byte[] value);
}
