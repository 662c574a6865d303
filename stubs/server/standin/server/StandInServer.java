// Stands in for the app's backend HTTP API (form-encoded POSTs under the base URL, replies
// {errorCode, msg, data}), which can't be had: a loopback server answering from StandInState.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import static standin.server.StandInState.map;

public class StandInServer {
    public interface Route { Object answer(Call c); }

    /** One request: its form (and query) fields and the user of its Bearer token, if known. */
    public class Call {
        public final Map<String, String> form;
        public final StandInState.User user;
        public final String token;
        Call(Map<String, String> form, StandInState.User user, String token) { this.form = form; this.user = user; this.token = token; }
        public String get(String key) { String v = form.get(key); return v == null ? "" : v; }
        public double lat() { return num(get("lat"), state.lat); }
        public double lng() { return num(get("lng"), state.lng); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final StandInState state;
    public final StandInSocket socket;
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    private final HttpServer http;

    StandInServer(StandInState state) throws Exception {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; }));
        socket = new StandInSocket(this);
        routes();
        AccountRoutes.register(this);
        UnlockRoutes.register(this);
        RideRoutes.register(this);
        CentreRoutes.register(this);
        SettingRoutes.register(this);
        OldRoutes.register(this);
    }

    /** Binds 127.0.0.1 on free ports; built on a daemon thread so that the threads of both servers are daemons too. */
    public static StandInServer start() {
        FutureTask<StandInServer> f = new FutureTask<>(() -> {
            StandInServer s = new StandInServer(new StandInState(Double.parseDouble(System.getProperty("alvalix.location.lat", "22.5431")),
                    Double.parseDouble(System.getProperty("alvalix.location.lng", "114.0579"))));
            s.http.start();
            s.socket.begin();
            return s;
        });
        Thread t = new Thread(f, "standin-start");
        t.setDaemon(true);
        t.start();
        try { return f.get(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public String webSocketUrl() { return "ws://127.0.0.1:" + socket.getPort(); }

    public void stop() {
        socket.rides.shutdownNow();
        http.stop(0);
        try { socket.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public String lastSmsCode(String mobile) { synchronized (state) { return state.lastSms.get(mobile); } }

    /** Adds a route; one that needs a login gives the 403 envelope to a token it doesn't know or that has expired. */
    public void route(String path, boolean needsLogin, Route r) {
        routes.put(path, r);
        if (!needsLogin) open.add(path);
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = map("errorCode", code, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static double num(String s, double otherwise) {
        try { return s == null || s.isEmpty() ? otherwise : Double.parseDouble(s); } catch (NumberFormatException e) { return otherwise; }
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static long now() { return System.currentTimeMillis() / 1000; }

    private void handle(HttpExchange x) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parse(x.getRequestURI().getRawQuery(), form);
        parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String path = x.getRequestURI().getPath().substring(1);
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Route r = routes.get(path);
        int status = 200;
        Object out;
        synchronized (state) {
            StandInState.User user = state.user(token, true);
            if (r == null) { status = 404; out = reply(404, "not found: " + path, null); }
            else if (user == null && !open.contains(path)) out = reply(403, "登录已失效，请重新登录", null);
            else try { out = r.answer(new Call(form, user, token)); } catch (RuntimeException e) { e.printStackTrace(); status = 500; out = reply(500, String.valueOf(e), null); }
        }
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) { o.write(body); }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void routes() {
        route("auth/sendSms", false, c -> {
            String mobile = c.get("mobile");
            if (!mobile.matches("1\\d{10}")) return reply(1, "手机号格式不正确", map("type", 0, "state", 0, "alert", ""));
            String code = state.sms(mobile);
            System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
            String msg = "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7);
            return reply(0, msg, map("type", state.users.containsKey(mobile) ? 2 : 1, "state", 1, "alert", msg));
        });
        route("auth/login", false, c -> {
            StandInState.User u = state.users.get(c.get("mobile"));
            if (u == null) return reply(1, "该手机号未注册", null);
            if (!state.takeCode(c.get("mobile"), c.get("code"))) return reply(1, "验证码错误", null);
            state.issueToken(u);
            return reply(0, "登录成功", userBean(u));
        });
        route("auth/register", false, c -> {
            String mobile = c.get("mobile");
            if (state.users.containsKey(mobile)) return reply(1, "该手机号已注册", null);
            if (!state.takeCode(c.get("mobile"), c.get("code"))) return reply(1, "验证码错误", null);
            StandInState.User u = new StandInState.User();
            u.id = 10000 + state.users.size() + 1;
            u.mobile = mobile;
            state.users.put(mobile, u);
            state.issueToken(u);
            return reply(0, "注册成功", userBean(u));
        });
        route("auth/refresh", false, c -> {
            // A token refreshed a moment ago (the app's calls refresh at once) gets the same answer again.
            String fresh = state.refreshed.get(c.token);
            StandInState.User u = state.user(fresh != null ? fresh : c.token, false);
            if (u == null) return reply(403, "您的账号在其他地方登录，请重新登录", null);
            if (fresh == null) state.refreshed.put(c.token, fresh = state.issueToken(u));
            return reply(0, "ok", map("access_token", fresh, "token_type", "Bearer", "expire_in", String.valueOf(state.tokenTtl)));
        });
        route("auth/logout", false, c -> {
            StandInState.User u = state.user(c.token, false);
            if (u != null) { state.tokens.remove(u.token); u.token = ""; }
            return reply(0, "已退出登录", null);
        });
        route("user/info", true, c -> reply(0, "ok", userBean(c.user)));
        route("system/version", true, c -> reply(0, "ok", map("version_name", state.versionName, "version_code", state.versionCode,
                "url", state.versionUrl, "description", state.versionDescription, "add_time", "", "forced_update", state.forcedUpdate)));
        route("system/getBanner", false, c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : state.banners)
                if (b.get("position").equals(c.get("position"))) { Map<String, Object> m = new LinkedHashMap<>(b); m.put("image", baseUrl() + b.get("image")); out.add(m); }
            return reply(0, "ok", out);
        });
        route("system/getAd", false, c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : state.ads)
                if (a.get("adv_type").equals(c.get("adv_type"))) {
                    Map<String, Object> m = new LinkedHashMap<>(a);
                    m.put("adv_image", baseUrl() + a.get("adv_image"));
                    m.put("adv_image_1x", baseUrl() + a.get("adv_image_1x"));
                    out.add(m);
                }
            return reply(0, "ok", out);
        });
        route("system/getCharges", false, c -> reply(0, "ok", map("numberOne", money(state.firstAmount), "numberTwo", money(state.nextAmount),
                "minuteOne", String.valueOf(state.firstMinute), "minuteTwo", String.valueOf(state.nextMinute),
                "noParkCost", money(state.noParkCost), "moveCost", money(state.moveCost), "moveWarnCost", money(state.moveWarnCost))));
        route("article/getArticle", false, c -> {
            String[] a = state.articles.get(c.get("article_id"));
            if (a == null) return reply(1, "文章不存在", map("article_title", "", "article_content", ""));
            String content = a[1];
            if (c.get("article_id").equals("9"))
                content += "<p>起步" + state.firstMinute + "分钟" + money(state.firstAmount) + "元，之后每" + state.nextMinute + "分钟" + money(state.nextAmount)
                        + "元。运营区外还车收取调度费" + money(state.moveCost) + "元，禁停区停车收取" + money(state.noParkCost) + "元。</p>";
            return reply(0, "ok", map("article_title", a[0], "article_content", content));
        });
        route("region/parkingArea", false, c -> {
            List<Object> area = new ArrayList<>(), items = new ArrayList<>();
            for (double[] p : state.area) area.add(latLng(p));
            for (StandInState.Park p : state.parks) items.add(park(p));
            Map<String, Object> data = map("operate_area", area, "items", items);
            if (!StandInState.inside(state.area, c.lat(), c.lng())) return reply(102, "当前位置不在运营区域内", data);
            String[] h = state.hours.split("-");
            String t = String.format("%tR", new Date());
            if (t.compareTo(h[0]) < 0 || t.compareTo(h[1]) >= 0) return reply(103, "当前不在运营时间内（" + state.hours + "）", data);
            return reply(0, "ok", data);
        });
        route("region/nearbyParkingPoint", false, c -> {
            List<Object> out = new ArrayList<>();
            for (StandInState.Park p : state.parks) if (StandInState.distance(p.lat, p.lng, c.lat(), c.lng()) < 2000) out.add(park(p));
            return reply(0, "ok", out);
        });
        route("bicycle/getNearbyBicycle", false, c -> {
            List<StandInState.Bike> near = new ArrayList<>();
            for (StandInState.Bike b : state.bikes.values())
                if (b.orderSn == null && StandInState.distance(b.lat, b.lng, c.lat(), c.lng()) < 2000) near.add(b);
            near.sort(Comparator.comparingDouble(b -> StandInState.distance(b.lat, b.lng, c.lat(), c.lng())));
            List<Object> out = new ArrayList<>();
            for (StandInState.Bike b : near) out.add(carBean(b, c.lat(), c.lng()));
            return reply(0, "ok", out);
        });
    }

    static Map<String, Object> latLng(double[] p) { return map("longitude", p[1], "latitude", p[0]); }

    static Map<String, Object> park(StandInState.Park p) {
        List<Object> bounds = new ArrayList<>();
        for (double[] b : p.bounds) bounds.add(latLng(b));
        return map("region_id", p.id, "region_name", p.name, "address", p.address, "type", p.type, "region_bounds", bounds);
    }

    public Map<String, Object> userBean(StandInState.User u) {
        String id = String.valueOf(u.id);
        return map("user_id", id, "user_sn", "U" + id, "mobile", u.mobile, "old_mobile", u.mobile, "nickname", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7),
                "wx_open_id", "", "avatar", "", "deposit", "0.00", "available_deposit", money(u.balance), "back_recharge_amount", "0.00",
                "real_name", u.realName, "identification", u.identity, "available_state", "1", "recommend_num", "0", "deposit_value", money(state.deposit),
                "is_verifing", u.isVerifing, "after_days", "0", "config_phone", state.servicePhone, "operation_explain", "运营时间 " + state.hours,
                "deposit_state", 0, "verify_state", u.verifyState, "invite_code", Integer.toString(u.id, 36).toUpperCase(), "has_deposit_card", CentreRoutes.info(this, u, "has_deposit_card"),
                "has_month_card", 0, "need_deposit", 0, "user_state", 1, "new_message", 0, "discount_amount", "0.00", "donation_coupon_available_nums", 0,
                "new_coupon", 0, "deposit_free", 1, "has_riding_card", CentreRoutes.info(this, u, "has_riding_card"), "is_need_deposit_card", 0, "is_open_deposit_card", CentreRoutes.of(this).openDepositCard, "is_free_riding_card", 0,
                "is_open_ride_card", CentreRoutes.of(this).openRideCard, "is_blacklist", u.isBlacklist, "is_freeze", u.isFreeze, "is_open_refund", CentreRoutes.of(this).openRefund, "deposit_available_days", CentreRoutes.info(this, u, "deposit_available_days"),
                "riding_available_days", CentreRoutes.info(this, u, "riding_available_days"),
                "riding_available_nums", CentreRoutes.info(this, u, "riding_available_nums"), "coupon_available_nums", 0, "is_activity_prizes", 0, "is_recharge_gift", 0, "have_invitation", 0,
                "is_binding_wx", u.wxUnionId.isEmpty() ? 0 : 1, "buy_card_type", CentreRoutes.info(this, u, "buy_card_type"), "token", u.token);
    }

    /** The bike as CarBean, every key; ride fields from its order when it has one. */
    public Map<String, Object> carBean(StandInState.Bike b, double lat, double lng) {
        StandInState.Order o = b.orderSn == null ? null : state.orders.get(b.orderSn);
        long now = now(), start = o == null ? 0 : o.start;
        long minutes = o == null || o.type == 2 ? 0 : (now - start + 59) / 60;
        double amount = minutes == 0 ? 0 : state.firstAmount + Math.max(0, (minutes - state.firstMinute + state.nextMinute - 1) / state.nextMinute) * state.nextAmount;
        return map("bicycle_id", String.valueOf(b.id), "bicycle_sn", b.sn, "type", 1, "last_used_time", "", "region_id", 1, "region_name", "运营区",
                "region_city_code", "", "lock_sn", b.lockSn, "lat", b.lat, "lng", b.lng, "icon_url", "", "electric", String.valueOf(b.electric),
                "mileage", String.format(Locale.US, "%.1f", b.electric * 0.5), "distance", String.format(Locale.US, "%.2f", StandInState.distance(b.lat, b.lng, lat, lng) / 1000),
                "region_charge_time", String.valueOf(state.firstMinute), "region_charge_fee", money(state.firstAmount),
                "surplus_time", o != null && o.type == 2 ? String.valueOf(Math.max(0, o.bookEnd - now)) : "0", "y_end_time", o == null ? 0L : o.bookEnd,
                "surplus_reserve_minute", o != null && o.type == 2 ? (int) Math.max(0, (o.bookEnd - now) / 60) : 0, "now_time", now, "start_time", start,
                "amount", money(amount), "order_sn", o == null ? "" : o.sn,
                "charging", "起步价" + money(state.firstAmount) + "元/" + state.firstMinute + "分钟，超出后" + money(state.nextAmount) + "元/" + state.nextMinute + "分钟",
                "order_state", o == null ? 0 : o.state, "position_status", 1, "use_time", (int) minutes, "control_result", 0, "first_minute", state.firstMinute,
                "need_deposit", 0, "is_scenic", 0, "is_helmet", b.isHelmet, "is_recharge", 0, "suspect_fault", 0, "min_usage_amount", "0.00",
                "temporary_parking_time", 0, "first_minute_amount", state.firstAmount, "second_minute_amount", state.nextAmount, "deposit", 0.0,
                "temporary_parking_auto_lock", 0, "temporary_parking_auto_lock_time", "0", "activity_info", new ArrayList<>(), "activity_fixed_info", new ArrayList<>(),
                "coupon_info", map("coupon_nums", "0", "discount_amount", "0.00", "will_expire_amount", "0.00"));
    }
}
