// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, and a search finds none.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            // Searches fold into one total wait: 3000 ms three times gives 9000, while the library
            // keeps them as separate tasks.
            this.duration += duration * times;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            this.duration += duration;
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            this.duration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
