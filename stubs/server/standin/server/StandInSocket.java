// Stands in for the app's backend WebSocket (URL "?<token>", JSON {event, data} in, {errorCode,
// event, msg, bicycle_state, order_state, data} out), which can't be had; answers from StandInState.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import static standin.server.StandInState.map;

public class StandInSocket extends WebSocketServer {
    public interface Event { Map<String, Object> answer(StandInState.User user, JsonObject data); }

    final StandInServer server;
    final StandInState state;
    final Map<String, Event> events = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    /** Pushes the running rides every few seconds, as the backend does; stopped with the server. */
    final ScheduledExecutorService rides = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "standin-rides"); t.setDaemon(true); return t; });

    StandInSocket(StandInServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        this.state = server.state;
        setReuseAddr(true);
        setConnectionLostTimeout(0);
        events();
    }

    void begin() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        rides.scheduleWithFixedDelay(this::pushRides, 2, 2, TimeUnit.SECONDS);
    }

    /**
     * Sends each socket whose user rides (order state 1) or has parked (4) the getUsingOrderInfo answer, as to the app's
     * own request: a riding bike stands where the location setting puts its rider.
     */
    private void pushRides() {
        synchronized (state) {
            for (WebSocket c : getConnections()) {
                StandInState.User u = state.user(c.getAttachment(), true);
                StandInState.Order o = state.currentOrder(u);
                if (o == null || o.state != 1 && o.state != 4) continue;
                JsonObject d = new JsonObject();
                d.addProperty("order_sn", o.sn);
                d.addProperty("lat", System.getProperty("alvalix.location.lat", ""));
                d.addProperty("lng", System.getProperty("alvalix.location.lng", ""));
                try { c.send(StandInServer.GSON.toJson(events.get("getUsingOrderInfo").answer(u, d))); } catch (WebsocketNotConnectedException closing) { }
            }
        }
    }

    public static Map<String, Object> message(String event, int code, String msg, StandInState.Order o, Object data) {
        Map<String, Object> m = map("errorCode", code, "event", event, "msg", msg, "bicycle_state", o == null ? 0 : 1, "order_state", o == null ? 0 : o.state);
        if (data != null) m.put("data", data);
        return m;
    }

    /** Sends the message to every socket of the user with this mobile number. */
    public void push(String mobile, Map<String, Object> msg) {
        String text = StandInServer.GSON.toJson(msg);
        for (WebSocket c : getConnections()) if (mobile.equals(state.tokens.get(c.<String>getAttachment()))) c.send(text);
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String d = handshake.getResourceDescriptor();
        conn.setAttachment(d.contains("?") ? d.substring(d.indexOf('?') + 1) : "");
        synchronized (state) {
            StandInState.User u = state.user(conn.getAttachment(), true);
            conn.send(StandInServer.GSON.toJson(message("onOpen", u == null ? 2 : 0, u == null ? "登录已失效" : "连接成功", state.currentOrder(u), null)));
        }
    }

    @Override public void onMessage(WebSocket conn, String text) {
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        String event = in.has("event") ? in.get("event").getAsString() : "";
        JsonObject data = in.has("data") && in.get("data").isJsonObject() ? in.getAsJsonObject("data") : new JsonObject();
        Map<String, Object> out;
        synchronized (state) {
            StandInState.User u = state.user(conn.getAttachment(), true);
            Event e = events.get(event);
            out = e == null ? message(event, 404, "unknown event: " + event, null, null)
                    : u == null ? message(event, 2, "登录已失效", null, null) : e.answer(u, data);
        }
        conn.send(StandInServer.GSON.toJson(out));
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }

    @Override public void onError(WebSocket conn, Exception ex) { ex.printStackTrace(); }

    private void events() {
        events.put("currentOrderInfo", (u, d) -> {
            StandInState.Order o = state.currentOrder(u);
            StandInState.Bike b = o == null ? null : state.bikes.get(o.bikeSn);
            return message("currentOrderInfo", 0, "ok", o, map("has_order", o != null, "type", o == null ? 0 : o.type, "order_state", o == null ? 0 : o.state,
                    "order_sn", o == null ? "" : o.sn, "lock_sn", b == null ? "" : b.lockSn, "is_helmet", b == null ? 0 : b.isHelmet,
                    "bicycle_sn", b == null ? "" : b.sn, "y_end_time", o == null ? 0L : o.bookEnd, "now_time", StandInServer.now()));
        });
    }
}
