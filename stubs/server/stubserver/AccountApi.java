/* Part of the stand-in content server (see ContentServer): the account, update and payment endpoints. */
package stubserver;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Account, update check and payment: /passport/UserLogin, /passport/UserReg, /passport/UserPswEdit,
 * /passport/UserNameEdit (users in Users; the user of a request is the one whose LoginStr it sends),
 * /utility/Update (the Version the app sends against LATEST) and /pay/PayGet (the order of an action
 * of GOODS). Reply keys are the field names of ApiResponse, UpdateResponse and PayResponse.
 */
final class AccountApi {

    /** The newest version of the app and its release. */
    static final String LATEST = "1.1";
    static final String LATEST_DATE = "2024-06-01";

    /** What can be paid for: action id, name, price in yuan (account action ids 500-599). */
    record Goods(int actionId, String subject, String fee) {
    }

    static final Goods[] GOODS = {new Goods(500, "会员一年", "30.00"), new Goods(501, "账户充值", "10.00")};

    private static final AtomicInteger ORDERS = new AtomicInteger();

    private AccountApi() {
    }

    static void register(ContentServer server) {
        server.route("/passport/UserLogin", AccountApi::login);
        server.route("/passport/UserReg", AccountApi::reg);
        server.route("/passport/UserPswEdit", AccountApi::passwordEdit);
        server.route("/passport/UserNameEdit", AccountApi::nameEdit);
        server.route("/utility/Update", req -> update(server, req));
        server.route("/pay/PayGet", AccountApi::payGet);
    }

    /** {"status":{"success":..,"message":..}, key, value, ...} */
    static String reply(boolean success, String message, Object... more) {
        Object[] kv = new Object[more.length + 2];
        kv[0] = "status";
        kv[1] = Json.obj("success", success, "message", message);
        System.arraycopy(more, 0, kv, 2, more.length);
        return Json.obj(kv).toString();
    }

    private static String login(ContentServer.Request req) {
        Users.User u = Users.byName(req.get("u"));
        if (u == null || !u.password.equals(req.get("p"))) {
            return reply(false, "用户名或密码错误");
        }
        return reply(true, "登录成功", "data", u.loginStr);
    }

    private static String reg(ContentServer.Request req) {
        String name = req.get("UserName").trim();
        if (name.isEmpty() || req.get("PassWord").isEmpty()) {
            return reply(false, "请填写用户名和密码");
        }
        synchronized (Users.class) {
            if (Users.byName(name) != null) {
                return reply(false, "用户名" + name + "已被注册");
            }
            return reply(true, "注册成功", "data", Users.add(name, req.get("PassWord")).loginStr);
        }
    }

    private static String passwordEdit(ContentServer.Request req) {
        Users.User u = Users.byLoginStr(req.get("LoginStr"));
        if (u == null) {
            return reply(false, "请先登录");
        }
        if (!u.password.equals(req.get("OldPassWord"))) {
            return reply(false, "原密码错误");
        }
        if (req.get("NewPassWord").isEmpty()) {
            return reply(false, "新密码不能为空");
        }
        u.password = req.get("NewPassWord");
        return reply(true, "密码修改成功");
    }

    private static String nameEdit(ContentServer.Request req) {
        Users.User u = Users.byLoginStr(req.get("LoginStr"));
        String name = req.get("NewUserName").trim();
        if (u == null) {
            return reply(false, "请先登录");
        }
        if (!u.password.equals(req.get("PassWord"))) {
            return reply(false, "密码错误");
        }
        synchronized (Users.class) {
            if (name.isEmpty() || Users.byName(name) != null) {
                return reply(false, name.isEmpty() ? "新用户名不能为空" : "用户名" + name + "已被注册");
            }
            u.name = name;
        }
        return reply(true, "用户名修改成功", "data", u.loginStr);
    }

    private static String update(ContentServer server, ContentServer.Request req) {
        if (compare(req.get("Version"), LATEST) >= 0) {
            return reply(false, "当前已是最新版本");
        }
        return reply(true, "", "version", LATEST, "date", LATEST_DATE,
                "downloadUrl", server.baseUrl() + "/download/client1219424-" + LATEST + ".apk");
    }

    /** Compares dotted version numbers, e.g. 1.0 < 1.1 < 1.10; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order for ActionID: orderId is the order string for the payment SDK, orderInfo its trade number part. */
    private static String payGet(ContentServer.Request req) {
        for (Goods g : GOODS) {
            if (g.actionId() == req.getInt("ActionID", 0)) {
                Users.User u = Users.byLoginStr(req.get("LoginStr"));
                String tradeNo = "out_trade_no=\"" + g.actionId() + "-" + ORDERS.incrementAndGet() + "\"";
                String order = tradeNo + "&subject=\"" + g.subject() + "\"&total_fee=\"" + g.fee()
                        + "\"&buyer=\"" + (u == null ? "" : u.name) + "\"&pay_type=\"" + req.get("PayType") + "\"";
                return reply(true, "", "orderId", order, "orderInfo", tradeNo);
            }
        }
        return reply(false, "没有这个商品");
    }
}
