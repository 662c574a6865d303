/*
 * A WebSocket client whose open, message, close and error callbacks only write a log line; the
 * received text and the close details are not used here.
 */
package com.selletec.alvalix.im;

import android.util.Log;
import java.net.URI;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/** The app's WebSocket client; JWebSocketClientService subclasses it to handle messages. */
public class JWebSocketClient extends WebSocketClient {
    private static final String TAG = "JWebSocketClient";

    /**
     * Draft_6455 fixes the handshake and framing to the standard WebSocket protocol; the
     * constructor does not connect.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError()");
    }
}
