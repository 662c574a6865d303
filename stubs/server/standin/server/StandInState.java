// Stands in for the state of the app's backend (users, sessions, bikes, parking areas, orders),
// which can't be had: kept in memory by StandInServer and StandInSocket.
package standin.server;

import java.util.*;

public class StandInState {
    public static class User {
        public int id;
        public String mobile, realName = "", identity = "", token = "", wxUnionId = "";
        public double balance;
        public int verifyState, isVerifing, isFreeze, isBlacklist;
        public String orderSn;
        public int rideCardTimes;
        public List<Coupon> coupons = new ArrayList<>();
    }
    public static class Coupon {
        public String id, description;
        public double number, excess;
        public int state = 1;
    }
    public static class Bike {
        public int id, electric, isHelmet;
        public String sn, lockSn;
        public double lat, lng;
        public String orderSn;
        public boolean offline;
        public double scenicMin; // a scenic-area bike: the balance a ride on it needs
        public int forceHelmet, helmetOut; // the helmet lock must be opened to ride; the helmet is out of the basket
    }
    public static class Park {
        public int id, type;
        public String name, address;
        public double lat, lng;
        public List<double[]> bounds = new ArrayList<>();
    }
    public static class Order {
        public String sn, mobile, bikeSn;
        public int type, state;
        public long start, bookEnd, end, parkStart, paidAt;
        public double riding, moveAmount, freeRiding, couponAmount, payAmount;
        public List<double[]> track = new ArrayList<>();
    }

    public final double lat, lng;
    public final List<double[]> area = new ArrayList<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Long> tokenTimes = new HashMap<>();
    public final Map<String, String> refreshed = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>();
    public final Map<String, Bike> bikes = new LinkedHashMap<>();
    public final List<Park> parks = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, String[]> articles = new HashMap<>();
    public final List<Map<String, Object>> banners = new ArrayList<>(), ads = new ArrayList<>();
    public final List<Map<String, String>> bluetoothReports = new ArrayList<>(); // the forms of bicycle/recordBluetoothInfo
    public long tokenTtl = 7200;
    public int versionCode = 1, forcedUpdate;
    public String versionName = "1.0.0", versionUrl = "", versionDescription = "";
    public String servicePhone = "4000000000", hours = "00:00-24:00";
    public int firstMinute = 30, nextMinute = 30;
    public double firstAmount = 2, nextAmount = 1, noParkCost = 20, moveCost = 5, moveWarnCost = 10, deposit = 99;
    public int couponUses = 1; // the coupons an order may still take (getNeedPay's coupon_num)
    private final Random random = new Random(7);

    public StandInState(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        for (int i = 0; i < 8; i++) area.add(offset(lat, lng, 3000 * Math.cos(Math.PI * i / 4), 3000 * Math.sin(Math.PI * i / 4)));
        double[][] spots = {{300, 200}, {-400, 350}, {650, -300}, {-250, -600}, {900, 800}, {-1100, 150}, {150, -1200}, {1300, -900}};
        for (int i = 0; i < spots.length + 2; i++) {
            Park p = new Park();
            p.id = 101 + i;
            p.type = i < spots.length ? 1 : i - spots.length + 2;
            double n = i < spots.length ? spots[i][0] : (i == spots.length ? -700 : 1600), e = i < spots.length ? spots[i][1] : (i == spots.length ? 900 : 1600);
            double half = p.type == 1 ? 25 : 120;
            double[] c = offset(lat, lng, n, e);
            p.lat = c[0];
            p.lng = c[1];
            for (double[] k : new double[][]{{1, -1}, {1, 1}, {-1, 1}, {-1, -1}}) p.bounds.add(offset(lat, lng, n + k[0] * half, e + k[1] * half));
            p.name = (p.type == 1 ? "停车点" : p.type == 2 ? "禁停区" : "禁行区") + (p.type == 1 ? (i + 1) + "号" : "");
            p.address = "中心以" + (n >= 0 ? "北" : "南") + Math.round(Math.abs(n)) + "米、以" + (e >= 0 ? "东" : "西") + Math.round(Math.abs(e)) + "米";
            parks.add(p);
        }
        for (int i = 0; i < 24; i++) {
            Bike b = new Bike();
            b.id = i + 1;
            b.sn = String.format("F%06d", 8001 + i);
            b.lockSn = i % 2 == 0 ? String.format("86%013d", 4500000000L + i) : String.format("%09d", 900100 + i);
            double[] c = i < 16 ? offset(parks.get(i % 8).lat, parks.get(i % 8).lng, random.nextInt(30) - 15, random.nextInt(30) - 15)
                    : offset(lat, lng, random.nextInt(2400) - 1200, random.nextInt(2400) - 1200);
            b.lat = c[0];
            b.lng = c[1];
            b.electric = 30 + random.nextInt(71);
            b.isHelmet = i % 4 == 3 ? 1 : 0;
            bikes.put(b.sn, b);
        }
        String[][] a = {{"1", "用户协议"}, {"2", "会员卡说明"}, {"3", "充值协议"}, {"5", "优惠券使用规则"}, {"6", "退款说明"}, {"7", "用车指南"},
                {"8", "违规停车处理规则"}, {"9", "计费规则"}, {"10", "隐私政策"}, {"14", "骑行卡说明"}, {"15", "注销协议"},
                {"16", "如何开锁"}, {"17", "如何临时停车"}, {"18", "如何还车"}, {"19", "如何支付"}};
        for (String[] t : a) articles.put(t[0], new String[]{t[1], "<h3>" + t[1] + "</h3><p>本页为" + t[1] + "的内容。</p>"});
        articles.get("1")[1] += "<p>协议条款。</p>".repeat(40); // terms long enough to be scrolled to their end, as real ones are
        banners.add(map("article_id", "", "image", "banner/recharge.png", "page_type", 1, "url_obj", "1", "position", "1"));
        banners.add(map("article_id", "", "image", "banner/activity.png", "page_type", 2, "url_obj", "", "position", "1"));
        banners.add(map("article_id", "", "image", "banner/coupon.png", "page_type", 4, "url_obj", "", "position", "2"));
        banners.add(map("article_id", "", "image", "banner/card.png", "page_type", 1, "url_obj", "3", "position", "3"));
        banners.add(map("article_id", "7", "image", "banner/guide.png", "page_type", 5, "url_obj", "", "position", "4"));
        ads.add(map("adv_id", "1", "title", "用车指南", "adv_image_1x", "ad/guide.png", "adv_image", "ad/guide.png", "adv_link", "", "page_type", 1, "adv_content", "", "url_obj", "7", "adv_type", "0"));
        ads.add(map("adv_id", "2", "title", "骑行卡", "adv_image_1x", "ad/card.png", "adv_image", "ad/card.png", "adv_link", "", "page_type", 2, "adv_content", "", "url_obj", "3", "adv_type", "1"));
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static double[] offset(double lat, double lng, double north, double east) {
        return new double[]{lat + north / 111320, lng + east / (111320 * Math.cos(Math.toRadians(lat)))};
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    public static boolean inside(List<double[]> poly, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = poly.get(i), b = poly.get(j);
            if ((a[0] > lat) != (b[0] > lat) && lng < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    public String sms(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile, code);
        lastSms.put(mobile, code);
        return code;
    }

    /** Whether [given] is the SMS code last sent to [mobile]; a code that matches is used up. */
    public boolean takeCode(String mobile, String given) {
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(given)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** Moves a user, with their orders and token, to another mobile number. */
    public void changeMobile(User u, String mobile) {
        users.remove(u.mobile);
        for (Order o : orders.values()) if (u.mobile.equals(o.mobile)) o.mobile = mobile;
        u.mobile = mobile;
        users.put(mobile, u);
        tokens.put(u.token, mobile);
    }

    public String issueToken(User u) {
        if (!u.token.isEmpty()) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.mobile);
        tokenTimes.put(u.token, System.currentTimeMillis() / 1000);
        return u.token;
    }

    /** The user of a known token, or null; with live, only while the token has not expired. */
    public User user(String token, boolean live) {
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null || live && System.currentTimeMillis() / 1000 - tokenTimes.get(token) > tokenTtl) return null;
        return users.get(mobile);
    }

    public Order currentOrder(User u) {
        return u == null || u.orderSn == null ? null : orders.get(u.orderSn);
    }
}
