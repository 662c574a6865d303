// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, and a search finds none.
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
