// Part of the stand-in backend (see StandInServer): the log-in, real-name, ID-photo and rebinding calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class AccountRoutes {
    /** An ID number passes the automatic check when its last character is the GB 11643 check digit; otherwise photos are needed. */
    static boolean checkDigitOk(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static StandInState.User holder(StandInServer s, String id, StandInState.User except) {
        for (StandInState.User u : s.state.users.values()) if (u != except && u.verifyState == 1 && u.identity.equals(id)) return u;
        return null;
    }

    static void register(StandInServer s) {
        s.route("user/identity", true, c -> {
            String name = c.get("real_name"), id = c.get("identity");
            if (name.isEmpty() || id.isEmpty()) return reply(1, "请填写姓名和身份证号", map("old_mobile", ""));
            StandInState.User other = holder(s, id, c.user);
            if (other != null) return reply(109, "该身份证已绑定其他手机号", map("old_mobile", other.mobile));
            if (!checkDigitOk(id)) return reply(112, "身份信息无法自动核验，请上传身份证照片", map("old_mobile", ""));
            c.user.realName = name;
            c.user.identity = id;
            c.user.verifyState = 1;
            c.user.isVerifing = 0;
            return reply(0, "认证成功", map("old_mobile", ""));
        });
        s.route("user/identityVerify", true, c -> {
            if (c.get("verify_image").isEmpty() || c.get("verify_image_back").isEmpty()) return reply(1, "请上传身份证正反面照片", null);
            if (c.get("realname").isEmpty() || c.get("identity").isEmpty()) return reply(1, "请填写姓名和身份证号", null);
            c.user.realName = c.get("realname");
            c.user.identity = c.get("identity");
            c.user.isVerifing = 1;
            return reply(0, "提交成功，请等待审核", null);
        });
        s.route("user/unbindLogoff", true, c -> {
            StandInState.User old = s.state.users.get(c.get("old_mobile"));
            if (old == null || old == c.user || old.verifyState != 1 || !old.identity.equals(c.get("identity")) || !old.realName.equals(c.get("realname")))
                return reply(1, "身份信息与原手机号不匹配", null);
            s.state.tokens.remove(old.token);
            old.token = "";
            old.identity = old.realName = "";
            old.verifyState = 0;
            c.user.realName = c.get("realname");
            c.user.identity = c.get("identity");
            c.user.verifyState = 1;
            s.state.issueToken(c.user);
            return reply(0, "换绑成功", s.userBean(c.user));
        });
    }
}
