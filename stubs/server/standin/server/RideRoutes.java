// Part of the stand-in backend (see StandInServer): the riding, parking, returning, paying, summary, appeal and fault calls.
package standin.server;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.*;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class RideRoutes {
    /** This part's own state: helmet locks, claimed coupon offers, pending online payments, claimed rewards, reports. */
    final Map<String, Integer> helmetOpen = new HashMap<>();
    final Set<String> claimed = new HashSet<>(), rewarded = new HashSet<>();
    final Map<String, String> pays = new HashMap<>();
    final List<Map<String, String>> faults = new ArrayList<>(), feedbacks = new ArrayList<>();
    final StandInServer s;
    final StandInState st;

    private RideRoutes(StandInServer s) { this.s = s; this.st = s.state; }

    static void register(StandInServer s) { new RideRoutes(s).routes(); }

    static String str(JsonObject d, String k) { return d.has(k) && !d.get(k).isJsonNull() ? d.get(k).getAsString() : ""; }

    StandInState.Order order(StandInState.User u, String sn) {
        StandInState.Order o = st.orders.get(sn);
        return o != null && o.mobile.equals(u.mobile) ? o : null;
    }

    /** Where a bike would stand at (lat, lng): {position_status, move type, fee, need_move_reduction}; fee 0 inside a parking point. */
    double[] zone(double lat, double lng) {
        if (!StandInState.inside(st.area, lat, lng)) return new double[]{2, 4, st.moveCost, 0};
        for (StandInState.Park p : st.parks)
            if (StandInState.inside(p.bounds, lat, lng))
                return p.type == 1 ? new double[]{1, 0, 0, 0} : p.type == 2 ? new double[]{5, 2, st.noParkCost, 1} : new double[]{4, 3, st.moveWarnCost, 0};
        return new double[]{6, 1, st.moveWarnCost, 0};
    }

    double riding(StandInState.Order o) {
        long minutes = ((o.end > 0 ? o.end : now()) - o.start + 59) / 60;
        return minutes == 0 ? 0 : st.firstAmount + Math.max(0, (minutes - st.firstMinute + st.nextMinute - 1) / st.nextMinute) * st.nextAmount;
    }

    void move(StandInState.Order o, JsonObject d) {
        StandInState.Bike b = st.bikes.get(o.bikeSn);
        double lat = StandInServer.num(str(d, "lat"), Double.NaN), lng = StandInServer.num(str(d, "lng"), Double.NaN);
        if (b == null || Double.isNaN(lat) || Double.isNaN(lng) || o.state != 1) return;
        b.lat = lat;
        b.lng = lng;
        o.track.add(new double[]{lat, lng});
    }

    /** The ride as CarBean, with where the bike stands and the temporary parking time. */
    Map<String, Object> car(StandInState.Order o) {
        StandInState.Bike b = st.bikes.get(o.bikeSn);
        Map<String, Object> m = s.carBean(b, b.lat, b.lng);
        m.put("order_sn", o.sn);
        m.put("order_state", o.state);
        m.put("amount", money(o.end > 0 ? o.riding + o.moveAmount : riding(o)));
        m.put("position_status", (int) zone(b.lat, b.lng)[0]);
        m.put("temporary_parking_time", o.state == 4 ? (int) (now() - o.parkStart) : 0);
        return m;
    }

    /** Ends the ride where the bike stands: fees, a ride card's deduction, unpaid (-4) or done (2) when nothing is due. */
    void end(StandInState.Order o, StandInState.User u) {
        StandInState.Bike b = st.bikes.get(o.bikeSn);
        o.end = now();
        o.riding = riding(o);
        o.moveAmount = zone(b.lat, b.lng)[2];
        if (u.rideCardTimes > 0 && o.riding > 0) { u.rideCardTimes--; o.freeRiding = o.riding; }
        o.payAmount = o.riding + o.moveAmount - o.freeRiding;
        o.state = o.riding + o.moveAmount > 0 ? -4 : 2;
        if (o.state == 2) { o.paidAt = o.end; u.orderSn = null; }
        b.orderSn = null;
        helmetOpen.remove(b.sn);
    }

    Map<String, Object> ctrl(StandInState.Order o) {
        return StandInSocket.message("pushCtrlRes", 0, "ok", o, map("order_sn", o.sn, "order_state", o.state));
    }

    List<StandInState.Coupon> coupons(StandInState.User u, int state, double excess) {
        List<StandInState.Coupon> out = new ArrayList<>();
        for (StandInState.Coupon c : u.coupons) if (c.state == state && (excess < 0 || c.excess <= excess)) out.add(c);
        return out;
    }

    /** Whether the server recorded this online payment: an order's (payMoney) or a personal-centre purchase's. */
    boolean pending(String pdr) { return pays.containsKey(pdr) || CentreRoutes.of(s).payments.containsKey(pdr); }

    static String time(long t) { return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000)); }

    void routes() {
        StandInSocket w = s.socket;
        w.events.put("getUsingOrderInfo", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null) return StandInSocket.message("getUsingOrderInfo", 1, "订单不存在", null, null);
            move(o, d);
            return StandInSocket.message("getUsingOrderInfo", 0, "ok", o, car(o));
        });
        w.events.put("preTemporaryParking", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null || o.state != 1) return StandInSocket.message("preTemporaryParking", 1, "当前订单不在骑行中", o, o == null ? null : car(o));
            move(o, d);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            if (zone(b.lat, b.lng)[0] == 2) return StandInSocket.message("preTemporaryParking", 3, "运营区外不能临时停车", o, car(o));
            return StandInSocket.message("preTemporaryParking", 0, "ok", o, car(o));
        });
        w.events.put("temporaryParking", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null || o.state != 1) return StandInSocket.message("temporaryParking", 3, "当前订单不在骑行中", o, null);
            if (st.bikes.get(o.bikeSn).offline) return StandInSocket.message("temporaryParking", 5, "车辆离线，请用蓝牙操作", o, null);
            o.state = 4;
            o.parkStart = now();
            w.push(u.mobile, StandInSocket.message("temporaryParking", 0, "ok", o, car(o)));
            return ctrl(o);
        });
        w.events.put("goOnToUseBicycle", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null || o.state != 4) return StandInSocket.message("goOnToUseBicycle", 1, "当前订单不在临时停车中", o, o == null ? null : car(o));
            if (st.bikes.get(o.bikeSn).offline) return StandInSocket.message("goOnToUseBicycle", 5, "车辆离线，请用蓝牙操作", o, null);
            o.state = 1;
            w.push(u.mobile, StandInSocket.message("goOnToUseBicycle", 0, "ok", o, car(o)));
            return ctrl(o);
        });
        w.events.put("isParkingArea", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null || o.state != 1 && o.state != 4)
                return StandInSocket.message("isParkingArea", 1, "订单已结束", o, o == null ? null : map("order_state", o.state, "order_sn", o.sn));
            move(o, d);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            double[] z = zone(b.lat, b.lng);
            String[] titles = {"", "车辆不在停车点内", "车辆在禁停区内", "车辆在禁行区内", "车辆在运营区外"};
            return StandInSocket.message("isParkingArea", 0, "ok", o, map("order_sn", o.sn, "order_state", o.state, "bicycle_sn", b.sn,
                    "need_move_reduction", (int) z[3], "title", z[3] == 1 ? "" : titles[(int) z[1]], "type", (int) z[1],
                    "move_amount", z[2] == 0 ? "" : "收取" + money(z[2]) + "元调度费", "need_move", z[2] > 0 ? "1" : "0"));
        });
        w.events.put("returnBicycle", (u, d) -> {
            StandInState.Order o = order(u, str(d, "order_sn"));
            if (o == null || o.state != 1 && o.state != 4) return StandInSocket.message("returnBicycle", 1, "订单已结束", o, null);
            move(o, d);
            if (st.bikes.get(o.bikeSn).offline) return StandInSocket.message("returnBicycle", 5, "车辆离线，请用蓝牙关锁", o, null);
            end(o, u);
            Map<String, Object> car = car(o);
            car.put("control_result", 1);
            w.push(u.mobile, StandInSocket.message("returnBicycle", 0, "还车成功", o, car));
            return ctrl(o);
        });

        s.route("bicycle/getHelmetState", true, c -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            if (b == null || b.isHelmet == 0) return reply(101, "未绑定头盔锁", map("helmet6React", 0, "helmet6Lock", 0, "is_force_helmet", 0, "helmet_type", 1));
            if (b.offline) return reply(102, "无法获取头盔锁状态", map("helmet6React", 0, "helmet6Lock", 0, "is_force_helmet", 0, "helmet_type", 1));
            return reply(0, "ok", map("helmet6React", 1 - b.helmetOut, "helmet6Lock", helmetOpen.containsKey(b.sn) ? 0 : 1, "is_force_helmet", b.forceHelmet, "helmet_type", 1));
        });
        s.route("bicycle/operationHelmetLock", true, c -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            if (b == null || b.isHelmet == 0) return reply(1, "该车辆没有头盔锁", null);
            if (b.offline) return reply(5, "车辆离线，请用蓝牙操作", null);
            if (c.get("type").equals("1")) helmetOpen.put(b.sn, 1); else helmetOpen.remove(b.sn);
            return reply(0, c.get("type").equals("1") ? "头盔锁已打开" : "头盔锁已关闭", null);
        });
        s.route("bicycle/recordBluetoothInfo", true, c -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            if (b == null) return reply(1, "车辆不存在", null);
            st.bluetoothReports.add(c.form);
            if (c.get("result").equals("1") && c.get("operation_type").equals("43")) helmetOpen.put(b.sn, 1);
            if (c.get("result").equals("1") && c.get("operation_type").equals("44")) helmetOpen.remove(b.sn);
            return reply(0, "ok", null);
        });
        s.route("bicycle/temporaryParkingByBluetooth", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null || o.state != 1) return reply(1, "当前订单不在骑行中", null);
            o.state = 4;
            o.parkStart = now();
            s.socket.push(c.user.mobile, ctrl(o));
            return reply(0, "临时停车成功", null);
        });
        s.route("bicycle/goOnToUseBicycleByBluetooth", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null || o.state != 4) return reply(1, "当前订单不在临时停车中", null);
            o.state = 1;
            s.socket.push(c.user.mobile, ctrl(o));
            return reply(0, "继续用车成功", null);
        });
        s.route("orders/effectReturnOrder", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null) return reply(1, "订单不存在", null);
            if (o.state == 1 || o.state == 4) {
                StandInState.Bike b = st.bikes.get(o.bikeSn);
                b.lat = c.lat();
                b.lng = c.lng();
                end(o, c.user);
            }
            return reply(0, "还车成功", map("order_sn", o.sn, "bicycle_sn", o.bikeSn, "coupon_amount", money(o.couponAmount), "pay_amount", money(o.payAmount),
                    "device_time", String.valueOf((o.end - o.start + 59) / 60), "order_id", o.sn, "distance", "0.00", "control_result", "1", "type", "1",
                    "order_state", String.valueOf(o.state), "now_time", String.valueOf(now())));
        });
        s.route("orders/getNeedPay", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null) return reply(1, "订单不存在", null);
            int done = 0;
            for (StandInState.Order x : st.orders.values()) if (x.mobile.equals(c.user.mobile) && x.state == 2) done++;
            double excess = o.state == -4 ? o.payAmount : 0;
            return reply(0, "ok", map("bicycle_sn", o.bikeSn, "order_amount", money(o.riding + o.moveAmount), "pay_amount", money(o.state == -4 ? o.payAmount : 0),
                    "order_sn", o.sn, "order_state", String.valueOf(o.state), "user_id", String.valueOf(c.user.id), "coupon_id", "0",
                    "available_deposit", money(c.user.balance), "device_time", String.valueOf((o.end - o.start + 59) / 60), "move_amount", money(o.moveAmount),
                    "riding_amount", money(o.riding), "coupon_amount", money(o.couponAmount), "start_time", time(o.start),
                    "riding_time", ((o.end - o.start + 59) / 60) + "分钟", "distance", "0.00", "free_riding_amount", o.freeRiding,
                    "predict_free_riding_amount", 0.0, "free_deposit_amount", 0.0, "free_amount", 0.0, "can_pay_direct", 1, "coupon_num", st.couponUses,
                    "claim_coupons_nums", claimed.contains(c.user.mobile) ? 0 : 2, "is_coupon_reminder", coupons(c.user, 1, excess).isEmpty() ? 0 : 1,
                    "has_claim_coupons", claimed.contains(c.user.mobile) ? 1 : 0, "coupon_value", "3.00", "days_registered", "1", "order_nums", String.valueOf(done),
                    "all_free_amount", money(o.freeRiding + o.couponAmount), "region_id", 1));
        });
        s.route("orders/getCouponList", true, c -> {
            List<Object> items = new ArrayList<>();
            double excess = StandInServer.num(c.get("excess_amount"), -1);
            if (StandInServer.num(c.get("page"), 1) <= 1)
                for (StandInState.Coupon k : coupons(c.user, (int) StandInServer.num(c.get("type"), 1), excess))
                    items.add(map("coupon_id", k.id, "description", k.description, "effective_time", "", "failure_time", "", "add_time", "",
                            "number", k.number, "excess_amount", k.excess, "is_new_issuance", 0, "region_name", "运营区", "isUnFold", false));
            return reply(0, "ok", map("items", items));
        });
        s.route("activity/batchReceive", true, c -> {
            if (!claimed.add(c.user.mobile)) return reply(1, "优惠券已领取", null);
            for (double[] k : new double[][]{{1, 0}, {3, 5}}) {
                StandInState.Coupon x = new StandInState.Coupon();
                x.id = "C" + (st.orders.size() * 100 + c.user.coupons.size() + 1) + c.user.id;
                x.number = k[0];
                x.excess = k[1];
                x.description = k[1] == 0 ? "无门槛券" : "满" + money(k[1]) + "元可用";
                c.user.coupons.add(x);
            }
            return reply(0, "领取成功", null);
        });
        s.route("orders/payMoney", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null || o.state != -4) return reply(1, "订单无需支付", null);
            StandInState.Coupon k = null;
            for (StandInState.Coupon x : c.user.coupons) if (x.state == 1 && x.id.equals(c.get("coupon_id"))) k = x;
            if (!c.get("coupon_id").equals("0") && (k == null || k.excess > o.payAmount)) return reply(1, "优惠券不可用", null);
            double due = Math.max(0, o.payAmount - (k == null ? 0 : k.number));
            String pdr = "P" + o.sn + "_" + c.get("pay_method");
            if (!c.get("pay_method").equals("1") && due > 0) {
                pays.put(pdr, o.sn);
                return reply(0, "ok", map("pdr_id", pdr, "pdr_sn", pdr, "order_id", o.sn, "type", 3));
            }
            if (c.user.balance < due) return reply(1, "余额不足，请充值", null);
            c.user.balance -= due;
            if (k != null) { k.state = 2; o.couponAmount = Math.min(k.number, o.payAmount); }
            o.payAmount = due;
            o.state = 2;
            o.paidAt = now();
            c.user.orderSn = null;
            return reply(0, "支付成功", map("pdr_id", "", "pdr_sn", "", "order_id", o.sn, "type", 3));
        });
        // As in the old routes, the WeChat Pay fields are empty or reuse the pdr_sn, so the WeChat
        // SDK cannot begin a real payment from them.
        s.route("pay/wxPayChargeDeposit", true, c -> !pending(c.get("pdr_sn")) ? reply(1, "支付单不存在", null)
                : reply(0, "ok", map("appId", "", "timeStamp", String.valueOf(now()), "nonceStr", c.get("pdr_sn"), "signType", "MD5", "paySign", "", "partnerId", "", "prepayid", c.get("pdr_sn"))));
        // The Alipay statement holds only out_trade_no, without the amount, app_id or signature
        // that an Alipay order string needs.
        s.route("pay/aliPayChargeDeposit", true, c -> !pending(c.get("pdr_sn")) ? reply(1, "支付单不存在", null)
                : reply(0, "ok", map("statement", "out_trade_no=" + c.get("pdr_sn"))));
        s.route("orders/getOrderDetail", true, c -> {
            StandInState.Order o = order(c.user, c.get("order_sn"));
            if (o == null) return reply(1, "订单不存在", null);
            StandInState.Bike b = st.bikes.get(o.bikeSn);
            List<Object> track = new ArrayList<>();
            for (double[] p : o.track) track.add(map("lat", p[0], "lng", p[1]));
            if (track.isEmpty() && b != null) track.add(map("lat", b.lat, "lng", b.lng));
            int done = 0;
            for (StandInState.Order x : st.orders.values()) if (x.mobile.equals(c.user.mobile) && x.state == 2) done++;
            List<Object> tasks = new ArrayList<>();
            if (o.state == 2) tasks.add(map("activity_id", "ride_" + o.sn, "action", rewarded.contains(o.sn) ? 2 : 1, "title", "完成骑行奖励",
                    "description", "领取1元无门槛券", "condition_id", "", "activity_condition", 1, "page_type", 0));
            return reply(0, "ok", map("order_info", map("order_sn", o.sn, "bicycle_sn", o.bikeSn, "order_amount", money(o.riding + o.moveAmount),
                    "pay_method", "1", "pay_amount", money(o.payAmount), "coupon_id", "0", "distance", "0.00", "device_time", String.valueOf((o.end - o.start + 59) / 60),
                    "move_amount", money(o.moveAmount), "riding_amount", money(o.riding), "coupon_amount", money(o.couponAmount), "start_time", time(o.start),
                    "end_time", time(o.end), "pay_time", time(o.paidAt), "duration", String.valueOf(o.end - o.start), "free_deposit_amount", 0.0,
                    "free_riding_amount", o.freeRiding, "free_amount", 0.0, "is_questionnaire", done == 1 ? 1 : 0, "coupon_info", new ArrayList<>(), "position", track),
                    "locations", "", "has_comment", 0, "activity_receive", tasks));
        });
        s.route("activity/receive", true, c -> {
            String id = c.get("activity_id");
            StandInState.Order o = id.startsWith("ride_") ? order(c.user, id.substring(5)) : null;
            if (o == null || o.state != 2) return reply(1, "活动不存在", null);
            if (!rewarded.add(o.sn)) return reply(1, "奖励已领取", null);
            StandInState.Coupon x = new StandInState.Coupon();
            x.id = "R" + o.sn;
            x.number = 1;
            x.description = "骑行奖励券";
            c.user.coupons.add(x);
            return reply(0, "领取成功", null);
        });
        s.route("bicycle/getFaultType", true, c -> {
            List<Object> out = new ArrayList<>();
            String[] names = {"车铃", "刹车", "车灯", "车座", "脚踏", "轮胎", "车锁", "二维码", "其他"};
            for (int i = 0; i < names.length; i++) out.add(map("fault_type_id", String.valueOf(i + 1), "fault_type_name", names[i], "isSelected", false));
            return reply(0, "ok", out);
        });
        s.route("bicycle/addFault", true, c -> {
            if (!st.bikes.containsKey(c.get("bicycle_sn"))) return reply(1, "车辆不存在", null);
            if (c.get("fault_type").isEmpty() || c.get("fault_image").isEmpty()) return reply(1, "请选择故障类型并上传图片", null);
            Map<String, String> f = new HashMap<>(c.form);
            f.put("mobile", c.user.mobile);
            faults.add(f);
            return reply(0, "提交成功，感谢您的反馈", null);
        });
        s.route("user/addFeedback", true, c -> {
            if (c.get("type").equals("2") && (order(c.user, c.get("order_sn")) == null || c.get("images").isEmpty()))
                return reply(1, "请选择您的订单并上传图片", null);
            Map<String, String> f = new HashMap<>(c.form);
            f.put("mobile", c.user.mobile);
            feedbacks.add(f);
            return reply(0, "提交成功", null);
        });
    }
}
