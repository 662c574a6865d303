// Part of the stand-in backend (see StandInServer): the old screens' calls (module/*: the {status, msg, data} envelope).
// They all go to index.php?route=...; the user is the one whose id and token the form's user_id and sign give.
package standin.server;

import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInState.map;

import java.text.SimpleDateFormat;
import java.util.*;

public final class OldRoutes {
    private static final Map<StandInServer, OldRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    /** The old routes' state of server s (nicknames, faults, appeals, pending payments), for tests. */
    public static OldRoutes of(StandInServer s) { return ALL.get(s); }

    interface Handler { Object answer(StandInServer.Call c, StandInState.User u); }

    final StandInServer s;
    final StandInState st;
    final Map<String, Handler> open = new HashMap<>(), signed = new HashMap<>();
    public final Map<Integer, String> nicknames = new HashMap<>();
    public final List<Map<String, Object>> faults = new ArrayList<>(), appeals = new ArrayList<>();
    /** Pending payments by pdr_sn: {mobile, kind, amount}. Nothing here marks one paid: WeChat and Alipay answer unpaid. */
    public final Map<String, String[]> payments = new LinkedHashMap<>();
    /** Paid deposits by user id (none gets paid here; a test may set one), held until a refund application. */
    public final Map<Integer, Double> deposits = new HashMap<>();
    final String[][] faultTypes = {{"1", "车锁故障"}, {"2", "刹车失灵"}, {"3", "车铃损坏"}, {"4", "轮胎漏气"}, {"5", "二维码损坏"}, {"6", "其他"}};
    final String[][] amounts = {{"10", "10.00", "0"}, {"20", "20.00", "0"}, {"50", "50.00", "1"}, {"100", "100.00", "3"}};
    final String[][] cards = {{"1", "月卡", "30.00", "免押30天"}, {"2", "季卡", "80.00", "免押90天"}};
    int uploads;

    static Map<String, Object> old(int status, String msg, Object data) { return map("status", status, "msg", msg, "data", data == null ? map() : data); }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000)); }

    static void register(StandInServer s) { new OldRoutes(s); }

    OldRoutes(StandInServer s) {
        this.s = s;
        ALL.put(s, this);
        st = s.state;
        s.route("index.php", false, c -> {
            String route = c.get("route");
            if (open.containsKey(route)) return open.get(route).answer(c, null);
            if (!signed.containsKey(route)) return old(404, "not found: " + route, null);
            StandInState.User u = st.user(c.get("sign"), true);
            if (u == null || !String.valueOf(u.id).equals(c.get("user_id"))) return old(99, "登录已失效，请重新登录", null);
            return signed.get(route).answer(c, u);
        });
        open.put("account/account/sendRegisterCode", (c, u) -> {
            String mobile = c.get("mobile");
            if (!mobile.matches("1\\d{10}")) return old(1, "手机号格式不正确", null);
            // The code is only printed to standard output, not sent by SMS, although the reply's
            // message still says it was sent to the number.
            System.out.println("[stand-in server] SMS code for " + mobile + ": " + st.sms(mobile));
            String msg = "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7);
            return old(0, msg, map("type", st.users.containsKey(mobile) ? 2 : 1, "state", 1, "alert", msg));
        });
        open.put("account/account/register", (c, u) -> {
            String mobile = c.get("mobile");
            if (st.users.containsKey(mobile)) return old(1, "该手机号已注册", null);
            if (!st.takeCode(mobile, c.get("code"))) return old(1, "验证码错误", null);
            u = new StandInState.User();
            u.id = 10000 + st.users.size() + 1;
            u.mobile = mobile;
            st.users.put(mobile, u);
            st.issueToken(u);
            return old(0, "注册成功", s.userBean(u));
        });
        open.put("account/account/login", (c, u) -> {
            u = st.users.get(c.get("mobile"));
            if (u == null) return old(1, "该手机号未注册", null);
            if (!st.takeCode(u.mobile, c.get("code"))) return old(1, "验证码错误", null);
            st.issueToken(u);
            return old(0, "登录成功", s.userBean(u));
        });
        signed.put("account/account/identity", (c, u) -> {
            String name = c.get("real_name"), id = c.get("identity");
            if (name.isEmpty() || id.isEmpty()) return old(1, "请填写姓名和身份证号", null);
            if (AccountRoutes.holder(s, id, u) != null) return old(1, "该身份证已绑定其他手机号", null);
            if (!AccountRoutes.checkDigitOk(id)) return old(112, "身份信息无法自动核验，请上传身份证照片", null);
            u.realName = name;
            u.identity = id;
            u.verifyState = 1;
            u.isVerifing = 0;
            return old(0, "认证成功", null);
        });
        signed.put("article/index/upload", (c, u) -> c.get("pic").isEmpty() ? old(1, "图片为空", null)
                : old(0, "上传成功", map("url", s.baseUrl() + "upload/" + (++uploads) + ".jpg")));
        signed.put("account/account/identity_verify", (c, u) -> {
            if (c.get("verify_image").isEmpty() || c.get("verify_image_back").isEmpty()) return old(1, "请上传身份证正反面照片", null);
            u.realName = c.get("realname");
            u.identity = c.get("ident");
            u.isVerifing = 1;
            return old(0, "提交成功，请等待审核", null);
        });
        signed.put("account/account/updateMobile", (c, u) -> {
            String mobile = c.get("mobile");
            if (!c.get("real_name").equals(u.realName) || !c.get("identity").equalsIgnoreCase(u.identity)) return old(1, "姓名或身份证号与实名信息不一致", null);
            if (st.users.containsKey(mobile)) return old(1, "该手机号已注册", null);
            if (!st.takeCode(mobile, c.get("code"))) return old(1, "验证码错误", null);
            st.changeMobile(u, mobile);
            return old(0, "手机号已更换", null);
        });
        signed.put("account/account/updateInfo", (c, u) -> {
            if (c.get("nickname").isEmpty()) return old(1, "昵称不能为空", null);
            nicknames.put(u.id, c.get("nickname"));
            return old(0, "修改成功", null);
        });
        signed.put("system/common/contact", (c, u) -> old(0, "ok", map("hotline", st.servicePhone, "web", s.baseUrl(), "email", "service@" + s.baseUrl().replaceAll("^http://|[:/].*$", ""), "wechat", "单车出行")));
        signed.put("operator/comment/getArticle", (c, u) -> {
            String[] a = st.articles.get(c.get("article_id"));
            return a == null ? old(1, "文章不存在", null) : old(0, "ok", map("article_title", a[0], "article_content", a[1]));
        });
        signed.put("account/account/getCreditInfo", (c, u) -> {
            int unpaid = 0, moved = 0;
            for (StandInState.Order o : mine(u)) { if (o.state == -4) unpaid++; if (o.moveAmount > 0) moved++; }
            int point = Math.max(0, 100 - 20 * unpaid - 5 * moved);
            return old(0, "ok", map("type", point >= 90 ? 1 : point >= 60 ? 2 : 3, "credit_point", String.valueOf(point), "unsettled_order", String.valueOf(unpaid),
                    "Illegal_order", String.valueOf(moved), "explain", "<p>信用分满分100分，每有一笔未支付订单扣20分，每次违规停车扣5分。</p>"));
        });
        signed.put("account/account/getWalletInfo", (c, u) -> {
            int coupons = 0;
            for (StandInState.Coupon k : u.coupons) if (k.state == 1) coupons++;
            return old(0, "ok", map("available_deposit", money(u.balance), "present_amount", "0.00", "coupon_total", String.valueOf(coupons), "deposit", money(deposits.getOrDefault(u.id, 0.0)),
                    "deposit_state", deposits.containsKey(u.id) ? 1 : 0, "deposit_free", 1, "has_deposit_card", 0, "deposit_card_type", 0, "deposit_card_num", "0", "has_new_coupon", coupons > 0));
        });
        signed.put("account/account/getWalletDetail", (c, u) -> {
            List<Object> items = new ArrayList<>();
            for (StandInState.Order o : mine(u))
                if (o.paidAt > 0) items.add(map("deposit_type", "骑行消费", "pdl_payment_name", "余额支付", "pdl_available_amount", "-" + money(o.payAmount), "pdl_add_time", String.valueOf(o.paidAt)));
            return old(0, "ok", map("items", page(items, c)));
        });
        signed.put("account/account/cashApply", (c, u) -> {
            if (!deposits.containsKey(u.id)) return old(1, "您未缴纳押金", null);
            StandInState.Order o = st.currentOrder(u);
            if (o != null && (o.state == 1 || o.state == 4))
                return old(0, "ok", map("need_apply", 0, "errorCode", o.state == 1 ? 101 : 102, "msg", "您有未完成的订单", "bicycle_sn", o.bikeSn, "order_sn", o.sn));
            return old(0, "ok", map("need_apply", 1, "errorCode", 0, "msg", "", "bicycle_sn", "", "order_sn", ""));
        });
        signed.put("account/account/submitDepositApply", (c, u) -> {
            if (!deposits.containsKey(u.id)) return old(1, "您未缴纳押金", null);
            if (c.get("bank_name").isEmpty() || c.get("bank_card").isEmpty() || c.get("username").isEmpty()) return old(1, "请填写开户银行、银行卡号和开户人姓名", null);
            deposits.remove(u.id);
            return old(0, "押金退还申请已提交", null);
        });
        signed.put("account/account/chargeValues", (c, u) -> {
            List<Object> out = new ArrayList<>();
            for (String[] a : amounts) out.add(map("recharge_amount", a[0], "real_amount", a[1], "present_coupons", Integer.parseInt(a[2])));
            return old(0, "ok", out);
        });
        signed.put("account/account/charging", (c, u) -> pay(u, "recharge", StandInServer.num(c.get("amount"), 0)));
        signed.put("account/account/deposit", (c, u) -> pay(u, "deposit", StandInServer.num(c.get("deposit"), 0)));
        signed.put("account/account/getDepositCardGoods", (c, u) -> {
            List<Object> out = new ArrayList<>();
            for (String[] a : cards) out.add(map("rule_id", a[0], "rule_name", a[1], "rule_sale_amount", a[2], "rule_free_name", a[3]));
            return old(0, "ok", out);
        });
        signed.put("account/account/depositCardBuy", (c, u) -> {
            for (String[] a : cards) if (a[0].equals(c.get("rule_id"))) return pay(u, "card " + a[0], Double.parseDouble(a[2]));
            return old(1, "押金卡不存在", null);
        });
        // The WeChat Pay parameters come back with an empty appId, partnerId and paySign, and the
        // pdr_sn stands in for both nonceStr and prepayid; WeChat Pay needs a filled-in, signed
        // set, so no real payment can start from this reply.
        signed.put("account/deposit/wxPayChargeDeposit", (c, u) -> !payments.containsKey(c.get("pdr_sn")) ? old(1, "支付单不存在", null)
                : old(0, "ok", map("appId", "", "timeStamp", String.valueOf(now()), "nonceStr", c.get("pdr_sn"), "signType", "MD5", "paySign", "", "partnerId", "", "prepayid", c.get("pdr_sn"))));
        signed.put("account/deposit/aliPayChargeDeposit", (c, u) -> {
            String[] p = payments.get(c.get("pdr_sn"));
            if (p == null) return old(1, "支付单不存在", null);
            // The Alipay order string carries only out_trade_no, total_amount and subject, with no
            // app_id or sign, which Alipay requires before it will open a payment.
            String info = "out_trade_no=" + c.get("pdr_sn") + "&total_amount=" + p[2] + "&subject=" + p[1];
            return old(0, "ok", map("statement", info, "body", info));
        });
        signed.put("account/ad/getBicycleInfo", (c, u) -> {
            StandInState.Bike b = st.bikes.get(c.get("bicycle_sn"));
            return b == null ? old(1, "车辆不存在", null) : old(0, "ok", s.carBean(b, c.lat(), c.lng()));
        });
        signed.put("fault/fault/getFaultType", (c, u) -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : faultTypes) out.add(map("fault_type_id", t[0], "fault_type_name", t[1]));
            return old(0, "ok", out);
        });
        signed.put("fault/fault/addFault", (c, u) -> {
            if (!st.bikes.containsKey(c.get("bicycle_sn"))) return old(1, "车辆编号不存在", null);
            List<String> names = new ArrayList<>();
            for (String[] t : faultTypes) if (Arrays.asList(c.get("fault_type").split(",")).contains(t[0])) names.add(t[1]);
            if (names.isEmpty() || c.get("fault_image").isEmpty()) return old(1, "请选择故障类型并上传图片", null);
            faults.add(map("fault_id", String.valueOf(faults.size() + 1), "mobile", u.mobile, "bicycle_sn", c.get("bicycle_sn"), "fault_type", String.join("、", names),
                    "fault_content", c.get("fault_content"), "fault_image", s.baseUrl() + "upload/fault" + (faults.size() + 1) + ".jpg", "add_time", now(),
                    "lat", c.lat(), "lng", c.lng(), "processed", 0, "repair_type", ""));
            return old(0, "上报成功", null);
        });
        signed.put("account/account/getFaultInfo", (c, u) -> {
            for (Map<String, Object> f : faults)
                if (f.get("fault_id").equals(c.get("fault_id")) && f.get("mobile").equals(u.mobile)) {
                    Map<String, Object> m = new LinkedHashMap<>(f);
                    m.put("add_time", time((Long) f.get("add_time")));
                    m.put("nickname", nicknames.getOrDefault(u.id, s.userBean(u).get("nickname").toString()));
                    return old(0, "ok", m);
                }
            return old(1, "故障记录不存在", null);
        });
        signed.put("account/order/submitAppeal", (c, u) -> {
            StandInState.Order o = st.orders.get(c.get("order_sn"));
            if (o == null || !o.mobile.equals(u.mobile)) return old(1, "订单不存在", null);
            if (c.get("appeal_content").isEmpty()) return old(1, "请填写申诉内容", null);
            appeals.add(map("appeal_id", String.valueOf(appeals.size() + 1), "mobile", u.mobile, "order_sn", o.sn, "appeal_time", now(), "appeal_content", c.get("appeal_content"),
                    "appeal_image", c.get("appeal_image"), "appeal_audit_content", "", "appeal_order_state", o.state, "appeal_state", 0, "refund_amount", "0.00",
                    "now_order_amount", money(o.riding + o.moveAmount), "order_amount", money(o.riding + o.moveAmount), "lat", c.get("lat"), "lng", c.get("lng")));
            return old(0, "申诉已提交", null);
        });
        signed.put("account/order/getAppealInfo", (c, u) -> {
            for (Map<String, Object> a : appeals)
                if (a.get("appeal_id").equals(c.get("appeal_id")) && a.get("mobile").equals(u.mobile)) {
                    Map<String, Object> m = new LinkedHashMap<>(a);
                    m.put("appeal_time", time((Long) a.get("appeal_time")));
                    return old(0, "ok", m);
                }
            return old(1, "申诉记录不存在", null);
        });
        signed.put("account/account/getMessages", (c, u) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : faults) if (f.get("mobile").equals(u.mobile))
                all.add(map("msg_type", "1", "msg_link", "", "fault_id", f.get("fault_id"), "appeal_id", "", "msg_time", String.valueOf(f.get("add_time")), "msg_title", "您上报的车辆" + f.get("bicycle_sn") + "故障已受理"));
            for (Map<String, Object> a : appeals) if (a.get("mobile").equals(u.mobile))
                all.add(map("msg_type", "2", "msg_link", "", "fault_id", "", "appeal_id", a.get("appeal_id"), "msg_time", String.valueOf(a.get("appeal_time")), "msg_title", "您对订单" + a.get("order_sn") + "的申诉已提交"));
            all.sort(Comparator.comparing(m -> -Long.parseLong((String) m.get("msg_time"))));
            return old(0, "ok", map("items", page(new ArrayList<>(all), c)));
        });
        signed.put("account/account/getOrders", (c, u) -> {
            List<Object> items = new ArrayList<>();
            for (StandInState.Order o : mine(u))
                items.add(map("order_id", o.sn, "order_sn", o.sn, "order_amount", money(o.riding + o.moveAmount), "add_time", String.valueOf(o.start)));
            Collections.reverse(items);
            return old(0, "ok", map("items", page(items, c)));
        });
        signed.put("account/ad/getSpotsInfo", (c, u) -> {
            for (StandInState.Park p : st.parks)
                if (String.valueOf(p.id).equals(c.get("spots_id")))
                    return old(0, "ok", map("cover", "", "content", p.name + "位于" + p.address + "。", "spots_id", String.valueOf(p.id), "spots_name", p.name,
                            "address", p.address, "spots_type", p.type, "longitude", p.lng, "latitude", p.lat, "spots_images", new ArrayList<>()));
            return old(1, "景点不存在", null);
        });
        open.put("account/ad/navigationSpots", (c, u) -> old(0, "ok", null));
    }

    List<StandInState.Order> mine(StandInState.User u) {
        List<StandInState.Order> out = new ArrayList<>();
        for (StandInState.Order o : st.orders.values()) if (u.mobile.equals(o.mobile)) out.add(o);
        return out;
    }

    static List<Object> page(List<Object> items, StandInServer.Call c) {
        int p = Math.max(1, (int) StandInServer.num(c.get("page"), 1)), from = (p - 1) * 10;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + 10)));
    }

    Object pay(StandInState.User u, String kind, double amount) {
        if (amount <= 0) return old(1, "金额有误", null);
        String sn = "PDR" + now() + (payments.size() + 1);
        payments.put(sn, new String[]{u.mobile, kind, money(amount)});
        return old(0, "ok", map("pdr_sn", sn));
    }
}
