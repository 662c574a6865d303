// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.protocol;

import java.util.List;

public class PacketValue {
    private final List<DataBean> data;

    public PacketValue(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private final byte key;
        private final Byte[] value;

        public DataBean(byte key, Byte[] value) {
            this.key = key;
            this.value = value;
        }

        public Byte[] getValue() {
            return value;
        }
    }
}
