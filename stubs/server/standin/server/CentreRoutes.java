// Part of the stand-in backend (see StandInServer): the personal-centre calls: feedback, trips, messages, service centre, wallet, coupons, membership, ride cards, activities, invitations.
package standin.server;

import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

import java.text.SimpleDateFormat;
import java.util.*;

public final class CentreRoutes {
    /** A message: type 3 announcement (for all), 0 message, 2 appeal (with its appeal_id). */
    public static class Message {
        public String id, mobile, title, text, appealId = "";
        public int type;
        public long time = now();
        public boolean read;
    }
    /** A ride card of a user: its goods item, from when it runs, and whether it was returned. */
    public static class Card {
        public Map<String, Object> goods;
        public String mobile;
        public long start = now();
        public int returned;
    }
    /** A pending payment (pay/charging, user/depositCardBuy, user/ridingCardBuy type 2): stays unpaid. */
    public static class Payment {
        public String sn, mobile, kind, item;
        public double amount;
    }

    /** The personal-centre state of the server. */
    public static class Centre {
        public int openDepositCard = 1, openRideCard = 1, openRefund = 1;
        public final List<Message> messages = new ArrayList<>();
        public final Map<String, Map<String, Object>> appeals = new LinkedHashMap<>();
        public final List<Map<String, String>> feedback = new ArrayList<>();
        public final Map<String, Long> memberEnd = new HashMap<>();
        public final Map<String, List<Card>> cards = new HashMap<>();
        public final Map<String, Payment> payments = new LinkedHashMap<>();
        public final Map<String, Set<String>> received = new HashMap<>();
        /** inviter mobile → [invitee mobile, log_id, "1" once its reward is taken]. */
        public final Map<String, List<String[]>> invites = new HashMap<>();
        public final Map<String, Integer> votes = new HashMap<>();
        int seq = 1;

        public StandInState.Coupon coupon(StandInState.User u, String description, double number) {
            StandInState.Coupon c = new StandInState.Coupon();
            c.id = "K" + (seq++);
            c.description = description;
            c.number = number;
            u.coupons.add(c);
            return c;
        }

        public Message message(String mobile, int type, String title, String text) {
            Message m = new Message();
            m.id = String.valueOf(seq++);
            m.mobile = mobile;
            m.type = type;
            m.title = title;
            m.text = text;
            messages.add(m);
            return m;
        }

        /** An appeal of the order by its user, with its message. */
        public String appeal(StandInServer s, StandInState.User u, StandInState.Order o, String content) {
            String id = String.valueOf(seq++);
            Map<String, Object> ob = orderBean(s, o);
            StandInState.Bike b = s.state.bikes.get(o.bikeSn);
            appeals.put(id, map("appeal_sn", "A" + id, "order_sn", o.sn, "bicycle_sn", o.bikeSn, "appeal_content", content, "appeal_image", "",
                    "appeal_time", time(now()), "appeal_state", 0, "appeal_audit_time", "", "appeal_audit_content", "", "refund_amount", "0.00",
                    "now_order_amount", ob.get("order_amount"), "pay_amount", ob.get("pay_amount"), "order_amount", ob.get("order_amount"),
                    "riding_time", ob.get("riding_time"), "open_lock_time", ob.get("open_clock_time"), "appeal_order_state", o.state, "now_order_state", o.state,
                    "lng", b == null ? s.state.lng : b.lng, "lat", b == null ? s.state.lat : b.lat, "mobile", u.mobile));
            message(u.mobile, 2, "订单申诉已提交", "<p>订单" + o.sn + "的申诉已提交，等待处理。</p>").appealId = id;
            return id;
        }

        /** Gives the user a ride card of the goods item g. */
        public void card(StandInState.User u, Map<String, Object> g) {
            Card k = new Card();
            k.goods = g;
            k.mobile = u.mobile;
            u.rideCardTimes += (int) g.get("times") > 0 ? (int) g.get("times") : (int) g.get("days") * 2;
            cards.computeIfAbsent(u.mobile, m -> new ArrayList<>()).add(k);
        }

        public String invite(String inviter, String invitee) {
            String id = String.valueOf(seq++);
            invites.computeIfAbsent(inviter, k -> new ArrayList<>()).add(new String[]{invitee, id, "0"});
            return id;
        }

        /** The card in use: the earliest bought one not returned and not run out. */
        Card using(String mobile) {
            for (Card c : cards.getOrDefault(mobile, List.of())) if (c.returned == 0 && daysLeft(c) > 0) return c;
            return null;
        }

        public int memberDays(String mobile) {
            long end = memberEnd.getOrDefault(mobile, 0L);
            return (int) Math.max(0, (end - now() + 86399) / 86400);
        }
    }

    static final Map<StandInServer, Centre> CENTRES = new HashMap<>();

    public static Centre of(StandInServer s) { return CENTRES.get(s); }

    /** Values of user/info that come from this state. */
    static Object info(StandInServer s, StandInState.User u, String key) {
        Centre c = of(s);
        Card card = c.using(u.mobile);
        switch (key) {
            case "deposit_available_days": return c.memberDays(u.mobile);
            case "has_deposit_card": return c.memberDays(u.mobile) > 0 ? 1 : 0;
            case "riding_available_days": return card == null ? 0 : daysLeft(card);
            case "riding_available_nums": return card == null ? 0 : u.rideCardTimes;
            case "buy_card_type": return card == null ? 0 : card.goods.get("buy_card_type");
            case "has_riding_card": return card == null ? 0 : 1;
            default: return 0;
        }
    }

    static int daysLeft(Card card) {
        return (int) Math.max(0, (card.start + (int) card.goods.get("days") * 86400L - now() + 86399) / 86400);
    }

    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000)); }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000)); }

    static final String[][] RECHARGE = {{"1", "10.00", "10.00", "", "0"}, {"2", "30.00", "32.00", "充30送2", "1"}, {"3", "50.00", "55.00", "充50送5", "1"}, {"4", "100.00", "115.00", "充100送15", "1"}};
    static final String[][] MEMBER = {{"1", "月卡", "30", "9.90"}, {"2", "季卡", "90", "25.00"}, {"3", "年卡", "365", "88.00"}};
    public static final List<Map<String, Object>> CARDS = List.of(
            card("1", "7天畅骑卡", 7, 0, "6.90", "10.00", 1), card("2", "30天畅骑卡", 30, 0, "19.90", "30.00", 0), card("3", "10次骑行卡", 30, 10, "9.90", "15.00", 0));
    static final String[][] QUESTIONS = {{"1", "如何开锁？", "<p>扫描车上的二维码，或输入车辆编号开锁。</p>"},
            {"2", "如何还车？", "<p>骑到停车点内，点击还车，车锁关闭后结束行程。</p>"}, {"3", "费用如何计算？", "<p>按骑行时长计费，详见计费规则。</p>"}};

    static Map<String, Object> card(String id, String title, int days, int times, String amount, String original, int hot) {
        Map<String, Object> m = map("card_id", id, "title", title, "days", days, "times", times, "amount", amount, "original_price", original, "is_hot", hot,
                "buy_card_type", times > 0 ? 2 : 1, "label", times > 0 ? "每次免费30分钟," + days + "天有效" : "每天2次免费,每次30分钟");
        m.put("desc", title + "：" + m.get("label"));
        return m;
    }

    static Map<String, Object> cardBean(Centre c, Map<String, Object> g, Card card) {
        int times = (int) g.get("times"), status = card == null ? 0 : card.returned == 1 ? 3 : daysLeft(card) == 0 ? 4 : card == c.using(card.mobile) ? 2 : 1;
        return map("title", g.get("title"), "label", g.get("label"), "desc", g.get("desc"), "amount", g.get("amount"), "card_id", g.get("card_id"),
                "original_price", g.get("original_price"), "card_day_free_time", "30", "card_day_free_num", times > 0 ? "1" : "2", "coupon_amount", "0",
                "total_nums", String.valueOf(times), "remainder_days", String.valueOf(card == null ? (int) g.get("days") : daysLeft(card)),
                "day", String.valueOf(g.get("days")), "status", status, "sales_status", 1, "buy_card_type", g.get("buy_card_type"), "type", 0,
                "is_hot", g.get("is_hot"), "package_type", 1, "package_free_type", times > 0 ? 1 : 2);
    }

    static Map<String, Object> memberBean(Centre c, String[] r, String mobile) {
        long from = Math.max(now(), c.memberEnd.getOrDefault(mobile, 0L));
        return map("rule_id", r[0], "rule_type", "2", "rule_number", r[2], "rule_add_time", "", "rule_status", "1", "rule_name", r[1], "rule_sale_amount", r[3],
                "expiration_date", date(from + Long.parseLong(r[2]) * 86400), "recharge_gift", "充值赠送10%", "riding_discount", "骑行9折", "is_hot", r[0].equals("3") ? 1 : 0);
    }

    static Payment pay(Centre c, StandInState.User u, String kind, String item, double amount) {
        Payment p = new Payment();
        p.sn = "PDR" + now() + (c.seq++);
        p.mobile = u.mobile;
        p.kind = kind;
        p.item = item;
        p.amount = amount;
        c.payments.put(p.sn, p);
        return p;
    }

    static Map<String, Object> charge(Payment p) { return map("pdr_id", p.sn.substring(3), "pdr_sn", p.sn, "order_id", "", "type", 1); }

    /** The trip as OrderBean; amounts from the order, or the tariff over its time. */
    static Map<String, Object> orderBean(StandInServer s, StandInState.Order o) {
        long end = o.end > 0 ? o.end : now(), minutes = Math.max(1, (end - o.start + 59) / 60);
        double amount = o.end > 0 ? o.riding + o.moveAmount : s.state.firstAmount + Math.max(0, (minutes - s.state.firstMinute + s.state.nextMinute - 1) / s.state.nextMinute) * s.state.nextAmount;
        StandInState.Bike b = s.state.bikes.get(o.bikeSn);
        return map("order_sn", o.sn, "bicycle_sn", o.bikeSn, "lock_sn", b == null ? "" : b.lockSn, "pay_amount", money(o.state == 2 ? o.payAmount : 0),
                "order_amount", money(amount), "open_clock_time", time(o.start), "riding_time", minutes + "分钟", "state", o.state, "order_state", o.state);
    }

    static List<StandInState.Order> trips(StandInServer s, String mobile) {
        List<StandInState.Order> out = new ArrayList<>();
        for (StandInState.Order o : s.state.orders.values()) if (mobile.equals(o.mobile) && o.type != 2) out.add(0, o);
        return out;
    }

    static <T> List<T> page(List<T> all, String page) {
        int p = Math.max(1, (int) StandInServer.num(page, 1)), from = Math.min(all.size(), (p - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    /** The reward tasks of a user, each {ActiveBean, done, reward amount}. */
    static List<Map<String, Object>> tasks(StandInServer s, Centre c, StandInState.User u) {
        long rides = 0;
        for (StandInState.Order o : trips(s, u.mobile)) if (o.state == 2) rides++;
        Set<String> got = c.received.getOrDefault(u.mobile, Set.of());
        Object[][] t = {{"2", "实名认证", "完成实名认证，送2元优惠券", "", 7, 0, u.verifyState == 1, 2.0},
                {"5", "邀请好友", "邀请好友注册骑行", "", 6, 0, false, 0.0},
                {"1", "骑行3次", "完成3次骑行，送3元优惠券", "", 1, 0, rides >= 3, 3.0},
                {"3", "开通会员", "开通会员，送5元优惠券", "1", 4, 0, c.memberDays(u.mobile) > 0, 5.0},
                {"4", "购买骑行卡", "购买任意骑行卡，送2元优惠券", "1", 5, 0, c.cards.containsKey(u.mobile), 2.0},
                {"6", "关注公众号", "关注公众号领取福利", "", 9, 0, false, 0.0},
                {"7", "查看优惠券", "去看看我的优惠券", "", 10, 3, false, 0.0}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] a : t) {
            boolean done = (boolean) a[6], taken = got.contains((String) a[0]);
            out.add(map("activity_id", a[0], "title", a[1], "describe", a[2], "condition_id", a[3], "activity_condition", a[4], "page_type", a[5],
                    "action", taken ? 2 : done ? 1 : 0, "received_nums", taken ? 1 : 0, "recoverable_nums", "1", "reward", a[7]));
        }
        return out;
    }

    static int inviteState(StandInServer s, String[] inv) {
        if (inv[2].equals("1")) return 2;
        for (StandInState.Order o : s.state.orders.values()) if (inv[0].equals(o.mobile) && o.state == 2) return 1;
        return 0;
    }

    static void register(StandInServer s) {
        Centre c = new Centre();
        CENTRES.put(s, c);
        c.message(null, 3, "平台公告", "<p>骑行请佩戴头盔，遵守交通规则。</p>");
        StandInServer.Route feedback = s.routes.get("user/addFeedback"), receive = s.routes.get("activity/receive");
        s.route("user/addFeedback", true, x -> {
            String type = x.get("type"), content = x.get("content").trim();
            if (!type.matches("[123]")) return reply(1, "请选择反馈类型", null);
            if (type.equals("2") && feedback == null) {
                StandInState.Order o = s.state.orders.get(x.get("order_sn"));
                if (o == null || !o.mobile.equals(x.user.mobile)) return reply(1, "请选择相关订单", null);
                if (x.get("images").isEmpty()) return reply(1, "请上传图片", null);
            }
            if (!type.equals("1") && (x.get("lat").isEmpty() || x.get("lng").isEmpty())) return reply(1, "无法获取当前位置", null);
            if (content.isEmpty()) return reply(1, "请输入反馈内容", null);
            Object r = feedback == null ? reply(0, "提交成功，感谢您的反馈", null) : feedback.answer(x);
            Map<String, String> f = new LinkedHashMap<>(x.form);
            f.put("mobile", x.user.mobile);
            if (feedback != null && (int) ((Map<?, ?>) r).get("errorCode") != 0) return r;
            c.feedback.add(f);
            if (type.equals("2")) c.appeal(s, x.user, s.state.orders.get(x.get("order_sn")), content);
            return r;
        });
        s.route("orders/getOrders", true, x -> {
            List<StandInState.Order> all = trips(s, x.user.mobile);
            double paid = 0;
            List<Object> items = new ArrayList<>();
            double metres = 0, coupons = 0;
            for (StandInState.Order o : all) {
                if (o.state == 2) { paid += o.payAmount; coupons += o.couponAmount; }
                for (int i = 1; i < o.track.size(); i++) metres += StandInState.distance(o.track.get(i - 1)[0], o.track.get(i - 1)[1], o.track.get(i)[0], o.track.get(i)[1]);
            }
            for (StandInState.Order o : page(all, x.get("page"))) items.add(orderBean(s, o));
            return reply(0, "ok", map("distance", String.format(Locale.US, "%.1f", metres / 1000), "total_pay_amount", money(paid), "total_coupon_amount", money(coupons), "items", items));
        });
        s.route("user/getMessages", true, x -> {
            List<Object> items = new ArrayList<>();
            List<Message> mine = new ArrayList<>();
            for (Message m : c.messages)
                if (String.valueOf(m.type).equals(x.get("msg_type")) && (m.mobile == null || m.mobile.equals(x.user.mobile))) mine.add(0, m);
            for (Message m : page(mine, x.get("page")))
                items.add(map("msg_id", m.id, "msg_time", time(m.time), "msg_image", "", "msg_title", m.title, "msg_abstract", m.text.replaceAll("<[^>]+>", ""),
                        "msg_content", m.text, "msg_link", "", "msg_type", m.type, "message_status", m.read ? 1 : 2, "order_sn", "", "appeal_id", m.appealId));
            return reply(0, "ok", map("items", items));
        });
        s.route("user/changeMessageStatus", true, x -> {
            for (Message m : c.messages)
                if (m.id.equals(x.get("msg_id")) && (m.mobile == null || m.mobile.equals(x.user.mobile))) { m.read = true; return reply(0, "ok", null); }
            return reply(1, "消息不存在", null);
        });
        s.route("user/getAppealInfo", true, x -> {
            Map<String, Object> a = c.appeals.get(x.get("appeal_id"));
            if (a == null || !x.user.mobile.equals(a.get("mobile"))) return reply(1, "申诉不存在", null);
            return reply(0, "ok", a);
        });
        s.route("user/getServiceCenter", true, x -> {
            List<StandInState.Order> all = trips(s, x.user.mobile);
            List<Object> q = new ArrayList<>();
            for (String[] a : QUESTIONS) q.add(map("id", a[0], "title", a[1], "content", a[2]));
            Map<String, Object> data = map("config_phone", s.state.servicePhone, "question", q);
            if (!all.isEmpty()) data.put("order", orderBean(s, all.get(0)));
            return reply(0, "ok", data);
        });
        s.route("user/questionFeedback", true, x -> {
            boolean known = Arrays.stream(QUESTIONS).anyMatch(a -> a[0].equals(x.get("question_id")));
            if (!known || !x.get("type").matches("[12]")) return reply(1, "问题不存在", null);
            c.votes.merge(x.get("question_id") + ":" + x.get("type"), 1, Integer::sum);
            return reply(0, "感谢您的反馈", null);
        });
        s.route("orders/chargeValues", true, x -> {
            List<Object> out = new ArrayList<>();
            for (String[] r : RECHARGE) out.add(map("prc_id", r[0], "real_amount", r[1], "recharge_amount", r[2], "describes", r[3], "present_type", Integer.parseInt(r[4])));
            return reply(0, "ok", out);
        });
        s.route("pay/charging", true, x -> {
            for (String[] r : RECHARGE) if (r[0].equals(x.get("prc_id"))) return reply(0, "ok", charge(pay(c, x.user, "recharge", r[0], Double.parseDouble(r[1]))));
            return reply(1, "充值项不存在", null);
        });
        s.route("pay/refund", true, x -> {
            if (c.openRefund != 1) return reply(1, "暂未开放退款", null);
            if (x.user.balance <= 0) return reply(1, "暂无可退余额", null);
            if (s.state.currentOrder(x.user) != null) return reply(1, "您有进行中的订单，暂不能退款", null);
            x.user.balance = 0;
            return reply(0, "退款已发起,24h到账", null);
        });
        s.route("user/getDepositCard", true, x -> {
            long end = c.memberEnd.getOrDefault(x.user.mobile, 0L);
            return reply(0, "ok", map("expired_time", end == 0 ? "" : date(end), "savings", "0.00", "available_days", c.memberDays(x.user.mobile),
                    "riding_discount", c.memberDays(x.user.mobile) > 0 ? "骑行9折" : "", "recharge_gift", c.memberDays(x.user.mobile) > 0 ? "充值赠送10%" : ""));
        });
        s.route("user/getDepositCardGoods", true, x -> {
            List<Object> out = new ArrayList<>();
            if (c.openDepositCard == 1) for (String[] r : MEMBER) out.add(memberBean(c, r, x.user.mobile));
            return reply(0, "ok", out);
        });
        s.route("user/depositCardBuy", true, x -> {
            if (c.openDepositCard != 1) return reply(1, "会员卡暂未开放", null);
            for (String[] r : MEMBER) if (r[0].equals(x.get("rule_id"))) return reply(0, "ok", charge(pay(c, x.user, "member", r[0], Double.parseDouble(r[3]))));
            return reply(1, "会员卡不存在", null);
        });
        s.route("user/getRidingCardGoods", true, x -> {
            List<Object> out = new ArrayList<>();
            if (c.openRideCard == 1) for (Map<String, Object> g : CARDS) out.add(cardBean(c, g, null));
            return reply(0, "ok", out);
        });
        s.route("user/getRidingCard", true, x -> {
            List<Object> out = new ArrayList<>();
            for (Card k : c.cards.getOrDefault(x.user.mobile, List.of())) out.add(cardBean(c, k.goods, k));
            return reply(0, "ok", out);
        });
        s.route("user/ridingCardBuy", true, x -> {
            if (c.openRideCard != 1) return reply(1, "骑行卡暂未开放", null);
            Map<String, Object> g = CARDS.stream().filter(k -> k.get("card_id").equals(x.get("card_id"))).findFirst().orElse(null);
            if (g == null) return reply(1, "骑行卡不存在", null);
            double amount = Double.parseDouble((String) g.get("amount"));
            if (x.get("type").equals("2")) return reply(0, "ok", charge(pay(c, x.user, "card", x.get("card_id"), amount)));
            if (!x.get("type").equals("1")) return reply(1, "请选择支付方式", null);
            if (x.user.balance < amount) return reply(1, "余额不足，请先充值", null);
            x.user.balance -= amount;
            c.card(x.user, g);
            Payment p = pay(c, x.user, "card", x.get("card_id"), amount);
            c.payments.remove(p.sn);
            return reply(0, "购买成功", charge(p));
        });
        s.route("activity/getActivity", true, x -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : tasks(s, c, x.user)) { Map<String, Object> m = new LinkedHashMap<>(t); m.remove("reward"); out.add(m); }
            return reply(0, "ok", out);
        });
        s.route("activity/receive", true, x -> {
            for (Map<String, Object> t : tasks(s, c, x.user)) {
                if (!t.get("activity_id").equals(x.get("activity_id"))) continue;
                if ((int) t.get("action") == 2) return reply(1, "奖励已领取", null);
                if ((int) t.get("action") != 1) return reply(1, "任务未完成", null);
                c.received.computeIfAbsent(x.user.mobile, m -> new HashSet<>()).add(x.get("activity_id"));
                c.coupon(x.user, t.get("title") + "奖励", (double) t.get("reward"));
                return reply(0, "领取成功，优惠券已发放", null);
            }
            return receive == null ? reply(1, "活动不存在", null) : receive.answer(x);
        });
        s.route("user/getInviteActivity", true, x -> {
            List<Object> list = new ArrayList<>();
            for (String[] inv : c.invites.getOrDefault(x.user.mobile, List.of()))
                list.add(map("amount", "3", "mobile", inv[0], "state", inviteState(s, inv), "log_id", inv[1]));
            return reply(0, "ok", map("activityPlan", List.of(map("gifts_nums", "2", "reached_order_nums", "1", "coupon_amount", money(3))), "activityInviteList", list,
                    "qrcode_url", s.baseUrl() + "invite?code=" + Integer.toString(x.user.id, 36).toUpperCase()));
        });
        s.route("activity/receiveByLogId", true, x -> {
            for (String[] inv : c.invites.getOrDefault(x.user.mobile, List.of())) {
                if (!inv[1].equals(x.get("log_id"))) continue;
                int st = inviteState(s, inv);
                if (st != 1) return reply(1, st == 2 ? "奖励已领取" : "好友尚未完成骑行", null);
                inv[2] = "1";
                for (int i = 0; i < 2; i++) c.coupon(x.user, "邀请好友奖励", 3);
                return reply(0, "领取成功，优惠券已发放", null);
            }
            return reply(1, "邀请记录不存在", null);
        });
    }
}
