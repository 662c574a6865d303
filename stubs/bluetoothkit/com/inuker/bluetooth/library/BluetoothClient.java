// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here. A search finds no device and ends in onSearchStopped, so the caller's
// connect, notify and write are never reached: they, and disconnect, answer nothing. Responses
// arrive on the main looper, as in the library.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

public class BluetoothClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchResponse searching;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searching = response;
        searchEnd = () -> {
            searching = null;
            response.onSearchStopped();
        };
        handler.post(response::onSearchStarted);
        handler.postDelayed(searchEnd, request.getDuration());
    }

    public void stopSearch() {
        if (searching != null) {
            handler.removeCallbacks(searchEnd);
            handler.post(searching::onSearchCanceled);
            searching = null;
        }
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
    }

    public void disconnect(String mac) {
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
    }
}
