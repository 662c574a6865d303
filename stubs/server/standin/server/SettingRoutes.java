// Part of the stand-in backend (see StandInServer): the settings, update and account calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

import java.util.*;

final class SettingRoutes {
    /** A gift card: its batch, what it gives, how often one user may redeem its batch (0 = no limit), who redeemed it. */
    static final class Card {
        final String batch;
        final List<Object> gifts;
        final int limit;
        Integer redeemedBy;
        Card(String batch, int limit, List<Object> gifts) { this.batch = batch; this.limit = limit; this.gifts = gifts; }
    }

    final Map<String, Card> cards = new LinkedHashMap<>();
    /** Cards of each batch that each user (by id) has redeemed. */
    final Map<String, Integer> redeemed = new HashMap<>();

    static void register(StandInServer s) {
        SettingRoutes r = new SettingRoutes();
        for (int i = 1; i <= 20; i++) {
            boolean member = i > 10;
            r.cards.put(String.format("GC%08d", 20240000 + i), new Card(member ? "member" : "ride", member ? 1 : 0, member
                    ? List.of(map("gift_name", "30天会员卡", "type", 2, "gift_num", 1))
                    : List.of(map("gift_name", "7天骑行卡", "type", 1, "gift_num", 1), map("gift_name", "2元优惠券", "type", 3, "gift_num", 2))));
        }
        StandInState st = s.state;
        s.route("user/scanGiftCard", true, c -> {
            String why = r.check(c);
            Card card = r.cards.get(c.get("card_sn"));
            return why != null ? reply(1, why, map("gift_list", List.of(), "limit_num", 0)) : reply(0, "ok", map("gift_list", card.gifts, "limit_num", card.limit));
        });
        s.route("user/exchangeGiftCard", true, c -> {
            String why = r.check(c);
            if (why != null) return reply(1, why, null);
            Card card = r.cards.get(c.get("card_sn"));
            card.redeemedBy = c.user.id;
            r.redeemed.merge(c.user.id + "/" + card.batch, 1, Integer::sum);
            CentreRoutes.Centre centre = CentreRoutes.of(s);
            for (Object o : card.gifts) {
                Map<?, ?> g = (Map<?, ?>) o;
                String name = (String) g.get("gift_name");
                int n = Integer.parseInt(name.replaceAll("\\D", "")); // the days of a card, the yuan of a coupon
                for (int i = 0; i < (int) g.get("gift_num"); i++) {
                    if ((int) g.get("type") == 1) centre.card(c.user, CentreRoutes.card("G" + c.get("card_sn"), name, n, 0, "0.00", "0.00", 0));
                    if ((int) g.get("type") == 2) centre.memberEnd.put(c.user.mobile, Math.max(StandInServer.now(), centre.memberEnd.getOrDefault(c.user.mobile, 0L)) + n * 86400L);
                    if ((int) g.get("type") == 3) centre.coupon(c.user, name, n);
                }
            }
            return reply(0, "兑换成功", null);
        });
        s.route("user/updateMobile", true, c -> {
            StandInState.User u = c.user;
            String mobile = c.get("mobile");
            if (!c.get("real_name").equals(u.realName) || !c.get("identity").equalsIgnoreCase(u.identity)) return reply(1, "姓名或身份证号与实名信息不一致", null);
            if (st.users.containsKey(mobile)) return reply(1, "该手机号已注册", null);
            if (!st.takeCode(mobile, c.get("code"))) return reply(1, "验证码错误", null);
            st.changeMobile(u, mobile);
            return reply(0, "手机号已更换", null);
        });
        s.route("user/logOff", true, c -> {
            StandInState.User u = c.user;
            if (st.currentOrder(u) != null) return reply(1, "您有未完成的订单，暂不能注销", null);
            st.users.remove(u.mobile);
            st.tokens.remove(u.token);
            u.token = "";
            return reply(0, "账户已注销", null);
        });
        s.route("user/bindingWx", true, c -> {
            StandInState.User u = c.user;
            if (c.get("type").equals("2")) {
                if (u.wxUnionId.isEmpty()) return reply(1, "未绑定微信", null);
                u.wxUnionId = "";
                return reply(0, "已解除绑定", null);
            }
            String uuid = c.get("uuid");
            if (uuid.isEmpty()) return reply(1, "微信授权失败", null);
            for (StandInState.User o : st.users.values()) if (o != u && uuid.equals(o.wxUnionId)) return reply(1, "该微信已绑定其他账号", null);
            u.wxUnionId = uuid;
            return reply(0, "绑定成功", null);
        });
    }

    /** Why this user can't redeem the card of the call, or null. */
    private String check(StandInServer.Call c) {
        Card card = cards.get(c.get("card_sn"));
        if (card == null) return "兑换码不存在";
        if (card.redeemedBy != null) return "该兑换码已被使用";
        if (card.limit > 0 && redeemed.getOrDefault(c.user.id + "/" + card.batch, 0) >= card.limit) return "已达到兑换次数上限";
        return null;
    }
}
