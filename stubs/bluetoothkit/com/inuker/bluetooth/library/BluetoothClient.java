// Stand-in for BluetoothKit (com.inuker.bluetooth.library), a Bluetooth LE device library: there is
// no Bluetooth device here, so this answers as a lock that does what it is told. A search finds no
// device. A connect succeeds for the MAC it is given; a write to a connected device succeeds, and
// the lock answers each frame on the subscribed notification as cmd, protocolLen, result 0, four
// status bytes and a checksum. Responses arrive on the main looper, as in the library.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> connected = new HashSet<>();
    private final Map<String, Map<UUID, BleNotifyResponse>> notifies = new HashMap<>();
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
        connected.add(mac);
        handler.post(() -> response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile()));
    }

    public void disconnect(String mac) {
        connected.remove(mac);
        notifies.remove(mac);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (connected.contains(mac)) {
            notifies.computeIfAbsent(mac, k -> new HashMap<>()).put(character, response);
        }
        int code = connected.contains(mac) ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED;
        handler.post(() -> response.onResponse(code));
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        Map<UUID, BleNotifyResponse> subscribed = notifies.get(mac);
        if (subscribed != null) {
            subscribed.remove(character);
        }
        int code = connected.contains(mac) ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED;
        handler.post(() -> response.onResponse(code));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        if (!connected.contains(mac) || value == null || value.length == 0) {
            handler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        handler.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
        Map<UUID, BleNotifyResponse> subscribed = notifies.get(mac);
        if (subscribed == null) {
            return;
        }
        byte[] reply = {value[0], 5, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < reply.length - 1; i++) {
            reply[reply.length - 1] += reply[i];
        }
        for (Map.Entry<UUID, BleNotifyResponse> e : new HashMap<>(subscribed).entrySet()) {
            handler.post(() -> e.getValue().onNotify(service, e.getKey(), reply.clone()));
        }
    }
}
