// Part of the stand-in backend (see StandInServer): the scan, unlock, booking, ring and resume calls.
package standin.server;

import com.google.gson.JsonObject;
import java.util.*;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

/**
 * Serves the scan, unlock, booking and ring calls from in-memory maps alone, with no bike, lock or
 * payment behind them: an unlock only moves the order from -5 to 1, and every record is lost when
 * the process ends.
 */
final class UnlockRoutes {
    /** This part's own state (the other reward tasks on the bike dialog are the personal centre's, claimed through activity/receive): the fixed ride rewards taken, scans, unlock statistics, helmet fault reports. */
    final Set<String> fixedTaken = new HashSet<>();
    final List<String[]> scans = new ArrayList<>(), usage = new ArrayList<>(), helmetFaults = new ArrayList<>();
    long bookSeconds = 15 * 60;
    int seq = 1;
    final StandInServer s;
    final StandInState st;

    private UnlockRoutes(StandInServer s) { this.s = s; this.st = s.state; }

    static void register(StandInServer s) { new UnlockRoutes(s).routes(); }

    static String str(JsonObject d, String k) { return d.has(k) && !d.get(k).isJsonNull() ? d.get(k).getAsString() : ""; }

    /** The fixed reward offered on the bike dialog (activity_condition 0): 2 yuan coupon, once per user. */
    List<Object> fixed(StandInState.User u) {
        return List.of(map("activity_id", "fixed_1", "action", fixedTaken.contains(u.mobile) ? 2 : 1, "title", "新人骑行礼包", "description", "领取2元骑行券",
                "condition_id", "", "activity_condition", 0, "page_type", 0));
    }

    Map<String, Object> car(StandInState.Bike b, StandInState.User u, double lat, double lng) {
        Map<String, Object> m = s.carBean(b, lat, lng);
        int n = 0;
        double best = 0;
        for (StandInState.Coupon c : u.coupons) if (c.state == 1) { n++; best = Math.max(best, c.number); }
        m.put("coupon_info", map("coupon_nums", String.valueOf(n), "discount_amount", money(best), "will_expire_amount", ""));
        m.put("activity_fixed_info", fixed(u));
        List<Object> tasks = new ArrayList<>();
        for (Map<String, Object> t : CentreRoutes.tasks(s, CentreRoutes.of(s), u)) { Map<String, Object> a = new LinkedHashMap<>(t); a.put("description", a.remove("describe")); tasks.add(a); }
        m.put("activity_info", tasks);
        m.put("is_recharge", u.balance < b.scenicMin ? 1 : 0);
        m.put("min_usage_amount", money(b.scenicMin));
        return m;
    }

    /** OpenLockBean, every key. */
    Map<String, Object> lockBean(StandInState.Order o, StandInState.Bike b, StandInState.User u, int control, int result) {
        return map("order_id", o.sn, "is_limit_free", 0, "add_time", String.valueOf(o.start), "bicycle_sn", b.sn, "lock_sn", b.lockSn, "order_sn", o.sn,
                "keep_time", "0", "user_id", String.valueOf(u.id), "order_state", String.valueOf(o.state), "need_deposit", 0,
                "available_deposit", money(u.balance), "control_result", control, "result", result, "deposit", 0, "errorCode", 0, "is_helmet", b.isHelmet);
    }

    StandInState.Order mine(StandInState.User u, String sn) {
        StandInState.Order o = st.orders.get(sn);
        return o != null && o.mobile.equals(u.mobile) ? o : null;
    }

    /** Whether the bike is held by someone else's booking or ride. */
    boolean taken(StandInState.Bike b, StandInState.User u) {
        StandInState.Order o = b.orderSn == null ? null : st.orders.get(b.orderSn);
        return o != null && !o.mobile.equals(u.mobile);
    }

    void drop(StandInState.Order o, StandInState.User u) {
        st.orders.remove(o.sn);
        if (o.sn.equals(u.orderSn)) u.orderSn = null;
        StandInState.Bike b = st.bikes.get(o.bikeSn);
        if (b != null && o.sn.equals(b.orderSn)) b.orderSn = null;
    }

    /** Age in years from an 18-digit ID number, or -1 when it has none. */
    static int age(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return -1;
        Calendar now = Calendar.getInstance();
        int y = Integer.parseInt(id.substring(6, 10)), md = Integer.parseInt(id.substring(10, 14));
        return now.get(Calendar.YEAR) - y - ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md ? 1 : 0);
    }

    StandInState.Order newOrder(StandInState.User u, StandInState.Bike b, int type) {
        StandInState.Order o = new StandInState.Order();
        o.sn = "R" + now() + String.format("%04d", seq++);
        o.mobile = u.mobile;
        o.bikeSn = b.sn;
        o.type = type;
        o.start = now();
        st.orders.put(o.sn, o);
        u.orderSn = o.sn;
        b.orderSn = o.sn;
        return o;
    }

    void routes() {
        // Bikes whose QR codes carry their number: the app reads only digits after the code's last "=".
        for (int i = 0; i < 10; i++) {
            StandInState.Bike b = new StandInState.Bike();
            b.id = 101 + i;
            b.sn = String.valueOf(80010001 + i);
            b.lockSn = i % 2 == 0 ? String.format("%09d", 900200 + i) : String.format("86%013d", 4500000100L + i);
            double[] c = StandInState.offset(st.lat, st.lng, 60 + 20 * i, -40);
            b.lat = c[0];
            b.lng = c[1];
            b.electric = 80;
            b.isHelmet = i >= 8 ? 1 : 0;
            st.bikes.put(b.sn, b);
        }
        // Bikes for the booking, ring and scenic jobs, set apart to the south-east.
        for (int i = 0; i < 8; i++) {
            StandInState.Bike b = new StandInState.Bike();
            b.id = 121 + i;
            b.sn = String.valueOf(80020001 + i);
            b.lockSn = String.format("%09d", 900300 + i);
            double[] c = StandInState.offset(st.lat, st.lng, -150 - 30 * i, 200);
            b.lat = c[0];
            b.lng = c[1];
            b.electric = 90;
            st.bikes.put(b.sn, b);
        }
        StandInSocket w = s.socket;
        w.events.put("getBicycleInfo", (u, d) -> {
            StandInState.Bike b = st.bikes.get(str(d, "bicycle_sn"));
            if (b == null) return StandInSocket.message("getBicycleInfo", 1, "车辆不存在，或车辆设备不存在", null, null);
            if (taken(b, u)) return StandInSocket.message("getBicycleInfo", 1, "车辆使用中", null, null);
            double lat = StandInServer.num(str(d, "lat"), st.lat), lng = StandInServer.num(str(d, "lng"), st.lng);
            return StandInSocket.message("getBicycleInfo", 0, "ok", null, car(b, u, lat, lng));
        });
        w.events.put("preAddOrder", (u, d) -> {
            StandInState.Bike b = st.bikes.get(str(d, "bicycle_sn"));
            if (b == null) return StandInSocket.message("preAddOrder", 1, "车辆不存在", null, null);
            StandInState.Order o = st.currentOrder(u);
            if (o != null && (o.type != 2 || !o.bikeSn.equals(b.sn))) return StandInSocket.message("preAddOrder", 1, "您有未完成的订单", o, null);
            if (taken(b, u)) return StandInSocket.message("preAddOrder", 1, "车辆已被使用", null, null);
            int age = age(u.identity);
            if (age >= 0 && (age < 16 || age > 65)) return StandInSocket.message("preAddOrder", 128, "您的年龄不符合骑行要求", null, null);
            if (u.balance < b.scenicMin) return StandInSocket.message("preAddOrder", 109, "余额不足，请先充值", null, null);
            if (o == null) o = newOrder(u, b, 1);
            o.type = 1;
            o.state = -5;
            o.start = now();
            Map<String, Object> m = StandInSocket.message("preAddOrder", 0, "ok", o, lockBean(o, b, u, 0, 0));
            m.put("need_deposit", 0);
            return m;
        });
        w.events.put("callOpenControl", (u, d) -> {
            StandInState.Order o = mine(u, str(d, "order_sn"));
            if (o == null) return StandInSocket.message("callOpenControl", 1, "订单不存在", null, null);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            if (o.state == 1) return StandInSocket.message("callOpenControl", 0, "ok", o, lockBean(o, b, u, 1, 1));
            if (o.state != -5) return StandInSocket.message("callOpenControl", 3, "启动锁失败", o, null);
            if (b.offline) return StandInSocket.message("callOpenControl", 0, "车辆离线，请用蓝牙开锁", o, lockBean(o, b, u, 0, 0));
            o.state = 1;
            o.start = now();
            // No lock is driven here: the open succeeds at once, and this push to the user's
            // socket takes the place of the lock's own report.
            w.push(u.mobile, StandInSocket.message("pushCtrlRes", 0, "开锁成功", o, map("order_sn", o.sn, "order_state", o.state)));
            return StandInSocket.message("callOpenControl", 0, "ok", o, lockBean(o, b, u, 1, 1));
        });

        s.route("bicycle/addScan", true, c -> {
            if (!st.bikes.containsKey(c.get("bicycle_sn"))) return reply(1, "车辆不存在，或车辆设备不存在", null);
            // Scans, usage statistics and helmet fault reports are only appended to in-memory
            // lists; nothing in this class reads them back.
            scans.add(new String[]{c.user.mobile, c.get("bicycle_sn"), c.get("lat"), c.get("lng")});
            return reply(0, "ok", null);
        });
        s.route("bicycle/getBlueKey", true, c -> {
            for (StandInState.Bike b : st.bikes.values())
                if (b.lockSn.equals(c.get("lock_sn"))) {
                    // The key is built from String.hashCode of the lock and bike numbers, so a
                    // bike keeps the same key across runs and it opens nothing real;
                    // TbitBle.connect here ignores the key it is given.
                    String key = String.format("%08X %08X", b.lockSn.hashCode(), b.sn.hashCode());
                    return reply(0, "ok", map("key", key, "tbtkey", key));
                }
            return reply(1, "锁不存在", map("key", "", "tbtkey", ""));
        });
        s.route("activity/receiveFixed", true, c -> {
            if (!c.get("activity_id").equals("fixed_1")) return reply(1, "活动不存在", null);
            if (!fixedTaken.add(c.user.mobile)) return reply(1, "奖励已领取", null);
            StandInState.Coupon x = new StandInState.Coupon();
            x.id = "F" + c.user.id;
            x.number = 2;
            x.description = "新人骑行券";
            c.user.coupons.add(x);
            return reply(0, "领取成功", null);
        });
        s.route("orders/usageStatistics", true, c -> {
            usage.add(new String[]{c.user.mobile, c.get("type"), c.get("order_sn")});
            return reply(0, "ok", null);
        });
        s.route("orders/effectOrder", true, c -> {
            StandInState.Order o = mine(c.user, c.get("order_sn"));
            if (o == null) return reply(1, "订单不存在", null);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            if (c.get("is_effect").equals("1")) {
                if (o.state != -5 && o.state != 1) return reply(30, "订单已处理", lockBean(o, b, c.user, 0, 0));
                if (o.state == -5) { o.state = 1; o.start = now(); }
                return reply(0, "开锁成功", lockBean(o, b, c.user, 1, 1));
            }
            if (o.state != -5) return reply(30, "订单已生效", lockBean(o, b, c.user, 0, o.state == 1 ? 1 : 0));
            drop(o, c.user);
            o.state = 0;
            return reply(0, "订单已取消", lockBean(o, b, c.user, 0, 0));
        });
        s.route("orders/getUsingOrderInfo", true, c -> {
            StandInState.Order o = mine(c.user, c.get("order_sn"));
            if (o == null) return StandInSocket.message("getUsingOrderInfo", 1, "订单不存在", null, null);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            return StandInSocket.message("getUsingOrderInfo", 0, "ok", o, s.carBean(b, b.lat, b.lng));
        });
        s.route("bicycle/reportHelmetFault", true, c -> {
            if (!st.bikes.containsKey(c.get("bicycle_sn"))) return reply(1, "车辆不存在", null);
            helmetFaults.add(new String[]{c.user.mobile, c.get("bicycle_sn"), c.get("fault_type")});
            return reply(0, "报告成功", null);
        });
        s.route("orders/book", true, c -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            if (b == null) return reply(1, "车辆不存在", null);
            if (st.currentOrder(c.user) != null) return reply(1, "您有未完成的订单", null);
            if (b.orderSn != null) return reply(1, "车辆已被预约或使用", null);
            if (c.user.balance < b.scenicMin) return reply(109, "余额不足，请先充值", null);
            StandInState.Order o = newOrder(c.user, b, 2);
            o.bookEnd = o.start + bookSeconds;
            return reply(0, "预约成功", car(b, c.user, c.lat(), c.lng()));
        });
        s.route("orders/cancelBook", true, c -> {
            StandInState.Order o = st.currentOrder(c.user);
            if (o == null || o.type != 2 || !o.bikeSn.equals(c.get("bicycle_sn"))) return reply(1, "没有该车辆的预约", null);
            drop(o, c.user);
            return reply(0, "已取消预约", null);
        });
        s.route("bicycle/findBicycle", true, c -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            if (b == null) return reply(1, "车辆不存在", null);
            if (taken(b, c.user)) return reply(1, "车辆使用中，无法响铃", null);
            if (b.offline) return reply(1, "车辆离线，无法响铃", null);
            // No command reaches the bike: the reply alone reports that it rang.
            return reply(0, "车辆已响铃", null);
        });
    }
}
