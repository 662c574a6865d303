// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told. Connecting succeeds (0); unlock, lock and
// commands on the connected lock answer 0; anything sent with no lock connected answers
// NOT_CONNECTED. A set command (3) is kept by the lock and echoed back in the packet; a string
// query (4/-3) answers "Y:KEY=value" for the keys the lock holds and "N:KEY" for the rest.
// Callbacks run on the main looper.
package com.norrerix.tbitblesdk.Bike;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrerix.tbitblesdk.Bike.model.BikeState;
import com.norrerix.tbitblesdk.Bike.services.ProtocolAdapter;
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TbitBle {
    private static final int SUCCEED = 0;
    private static final int NOT_CONNECTED = -1001;
    private static final byte HELMET_KEY = 0x14;
    private static Handler handler;
    private static ProtocolAdapter adapter;
    private static Lock current;
    private static final Map<String, Lock> locks = new HashMap<>();

    private static class Lock {
        final Map<Byte, Byte[]> settings = new HashMap<>();

        // Key 0x14 is the helmet lock (1 opens it, 0 closes it): 12 is helmet in and locked, 8 in and open.
        String query(String key) {
            if (key.equals("DEVICESTATUSEX")) {
                Byte[] helmet = settings.get(HELMET_KEY);
                return helmet != null && helmet.length > 0 && helmet[0] == 1 ? "8" : "12";
            }
            return null;
        }
    }

    public static void initialize(Context context, ProtocolAdapter protocolAdapter) {
        adapter = protocolAdapter;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * No Bluetooth link is made: the key is ignored and the mac only picks or creates the Lock
     * record kept for it, so once initialize has run every connect succeeds, followed by an empty
     * BikeState.
     */
    public static void connect(String mac, String key, ResultCallback resultCallback, StateCallback stateCallback) {
        if (handler == null) {
            new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(NOT_CONNECTED));
            return;
        }
        current = locks.computeIfAbsent(mac, m -> new Lock());
        handler.post(() -> {
            resultCallback.onResult(SUCCEED);
            stateCallback.onStateUpdated(new BikeState());
        });
    }

    /**
     * Only forgets the current lock; no state callback follows, and the lock's settings stay under
     * its mac for the next connect.
     */
    public static void disConnect() {
        current = null;
    }

    public static void unlock(ResultCallback resultCallback) {
        post(resultCallback, current != null ? SUCCEED : NOT_CONNECTED);
    }

    public static void lock(ResultCallback resultCallback) {
        post(resultCallback, current != null ? SUCCEED : NOT_CONNECTED);
    }

    public static void commonCommand(byte commandId, byte key, Byte[] value, ResultCallback resultCallback,
                                     PacketCallback packetCallback) {
        Lock lock = current;
        if (lock == null) {
            post(resultCallback, NOT_CONNECTED);
            return;
        }
        Byte[] answer = value;
        if (commandId == 3) {
            lock.settings.put(key, value);
        } else if (commandId == 4) {
            String asked = new String(ByteUtil.byteArrayToUnBoxed(value), StandardCharsets.US_ASCII);
            List<String> found = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String name : asked.split(";")) {
                String v = lock.query(name.trim().toUpperCase());
                if (v != null) found.add(name.trim() + "=" + v); else missing.add(name.trim());
            }
            String reply = "Y:" + String.join(",", found) + (missing.isEmpty() ? "" : "N:" + String.join(",", missing));
            byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
            answer = new Byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) answer[i] = bytes[i];
        }
        // Command ids other than 3 and 4 echo the sent value back unchanged, always with result 0.
        Packet packet = new Packet(new PacketValue(Collections.singletonList(new PacketValue.DataBean(key, answer))));
        handler.post(() -> {
            resultCallback.onResult(SUCCEED);
            if (packetCallback != null) packetCallback.onPacketReceived(packet);
        });
    }

    private static void post(ResultCallback resultCallback, int code) {
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> resultCallback.onResult(code));
    }
}
