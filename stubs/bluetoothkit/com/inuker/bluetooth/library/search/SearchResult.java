// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, so this answers as a lock that does what it is told.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
