/* Part of the stand-in content server (see ContentServer): the endpoints of the server-defined actions. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Actions (action ids 600-699), all on /action/Show by ActionID (ZID 6 and 7 of the home):
 * 601 the feedback form (type 3; its button 611 sends it), 602 a closed form (a failed status),
 * 610 daily check-in (type 4, counted per LoginStr), 611 the form's submit (type 4; a multipart POST
 * when a photo or file goes along, parts "Image" and "File"), 620-623 shake lists (type 1, uiControl
 * 11 reward, 12 coupon, 18 group buy, 19 more; other 62x: the activity is over), 630 the shops for the
 * map (type 1, uiControl 10), 640 the barcode scanner (type 103, no request). /action/Catalog gives the
 * cities of a province (CataLogID "city", CataValue the province's value).
 */
final class ActionApi {

    static final int FORM = 601, CLOSED_FORM = 602, CHECK_IN = 610, SUBMIT = 611, SHAKE = 620, SHOPS = 630, SCAN = 640;
    static final String[][] PROVINCES = {{"11", "北京"}, {"31", "上海"}, {"44", "广东"}};
    static final String[][] CITIES = {{"东城区", "西城区", "海淀区"}, {"黄浦区", "浦东新区"}, {"广州", "深圳", "珠海"}};
    static final String[] REWARDS = {"保温杯", "电影票两张", "帆布袋"};
    /** name, latitude, longitude, address, phone; the online shop has no place (and no marker). */
    static final String[][] SHOP_DATA = {
            {"王府井店", "39.9139", "116.4108", "东城区王府井大街 88 号", "010-65120001"},
            {"网上商城", "", "", "", "400-800-1234"},
            {"西单店", "39.9075", "116.3727", "西城区西单北大街 120 号", "010-66020002"},
            {"中关村店", "39.9834", "116.3160", "海淀区中关村大街 27 号", "010-62560003"}};

    static final Map<String, Integer> CHECK_INS = new ConcurrentHashMap<>();
    static final AtomicInteger TICKETS = new AtomicInteger();
    static final AtomicInteger SHAKES = new AtomicInteger();

    private ActionApi() {
    }

    static void register(ContentServer server) {
        server.route("/action/Show", req -> {
            int id = req.getInt("ActionID", 0);
            if (id < 600 || id > 699) {
                return null;
            }
            switch (id) {
                case FORM:
                    return form(server);
                case CLOSED_FORM:
                    return Json.obj("data", Json.obj("success", false, "message", "该表单已停止使用", "name", "",
                            "actions", Json.arr(action(server, FORM)), "isLocal", false)).toString();
                case CHECK_IN:
                    int n = CHECK_INS.merge(req.get("LoginStr"), 1, Integer::sum);
                    return result(true, "签到成功，这是你的第 " + n + " 次签到", Json.arr());
                case SUBMIT:
                    return submit(req);
                case SHOPS:
                    return shops(server, req.getInt("PageIndex", 1));
                default:
                    return id / 10 == SHAKE / 10 ? shake(server, id) : null;
            }
        });
        server.route("/action/Catalog", req -> {
            if (req.getInt("ActionID", 0) != FORM) {
                return null;
            }
            int p = province(req.get("CataValue"));
            if (!req.get("CataLogID").equals("city") || p < 0) {
                return Json.obj("status", status(false, "没有这个地区：" + req.get("CataValue")), "items", Json.arr()).toString();
            }
            return Json.obj("status", status(true, ""), "items", cities(p)).toString();
        });
    }

    /** One of these actions as the home (HomeData, ZID 6 and 7) and replies carry it. */
    static Json.Raw action(ContentServer server, int id) {
        String icon = server.baseUrl() + "/pic/act" + id + "_32x32.png";
        String source = server.baseUrl() + "/action/Show.aspx?ActionID=" + id;
        switch (id) {
            case FORM:
                return Json.obj("title", "意见反馈", "type", 3, "actionId", id, "zid", 7, "iconUrl", icon, "history", true);
            case CHECK_IN:
                return Json.obj("title", "每日签到", "type", 4, "actionId", id, "zid", 6, "iconUrl", icon, "history", true);
            case SHOPS:
                return Json.obj("title", "附近门店", "type", 1, "uiControl", 10, "actionId", id, "zid", 7,
                        "source", source, "iconUrl", icon, "history", true);
            case SCAN:
                return Json.obj("title", "扫一扫", "type", 103, "actionId", id, "zid", 7, "iconUrl", icon, "history", true);
            default:
                String[] titles = {"摇奖品", "摇优惠券", "摇团购", "摇一摇"};
                int[] ui = {11, 12, 18, 19};
                return Json.obj("title", titles[id - SHAKE], "type", 1, "uiControl", ui[id - SHAKE], "actionId", id,
                        "zid", 7, "source", source, "iconUrl", icon, "history", true);
        }
    }

    static Json.Raw status(boolean success, String message) {
        return Json.obj("success", success, "message", message, "name", "", "actions", Json.arr(), "isLocal", true);
    }

    /** A type-4 result: with actions, the first one's uiControl says what follows OK. */
    static String result(boolean success, String message, Json.Raw actions) {
        return Json.obj("data", Json.obj("success", success, "message", message, "name", "", "actions", actions,
                "isLocal", true)).toString();
    }

    static Json.Raw field(int type, String name, String label, boolean required, Object... more) {
        List<Object> kv = new ArrayList<>(List.of("type", type, "name", name, "label", label, "required", required));
        kv.addAll(List.of(more));
        return Json.obj(kv.toArray());
    }

    static String form(ContentServer server) {
        List<Object> provinces = new ArrayList<>();
        for (String[] p : PROVINCES) {
            provinces.add(Json.obj("value", p[0], "label", p[1]));
        }
        return Json.obj("data", status(true, ""), "title", "意见反馈",
                "fields", Json.arr(
                        field(1, "Name", "姓名", true),
                        field(3, "Phone", "电话", false),
                        field(4, "Province", "省份", false, "catalogId", "province", "items", provinces),
                        field(4, "City", "城市", false, "catalogId", "city", "parent", "Province", "items", cities(0)),
                        field(2, "Content", "内容", true),
                        field(5, "Photo", "照片", false),
                        field(6, "Attachment", "附件", false)),
                "actions", Json.arr(Json.obj("title", "提交", "type", 4, "actionId", SUBMIT, "zid", 7))).toString();
    }

    static int province(String value) {
        for (int i = 0; i < PROVINCES.length; i++) {
            if (PROVINCES[i][0].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    static Json.Raw cities(int p) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < CITIES[p].length; i++) {
            items.add(Json.obj("value", PROVINCES[p][0] + "0" + (i + 1), "label", CITIES[p][i]));
        }
        return Json.arr(items);
    }

    /** The form's values (query) and its photo and file (multipart parts), checked and answered. */
    static String submit(ContentServer.Request req) {
        String name = req.get("Name").trim();
        if (name.isEmpty() || req.get("Content").trim().isEmpty()) {
            return result(false, "请填写姓名和内容", Json.arr());
        }
        StringBuilder msg = new StringBuilder("谢谢，" + name + "！反馈 #" + TICKETS.incrementAndGet() + " 已收到");
        int p = province(req.get("Province"));
        if (p >= 0) {
            msg.append("（").append(PROVINCES[p][1]);
            int c = req.getInt("City", 0) % 100 - 1;
            msg.append(c >= 0 && c < CITIES[p].length ? " " + CITIES[p][c] : "").append("）");
        }
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("name=\"(Image|File)\"; filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(body);
        while (m.find()) {
            int size = body.indexOf("\r\n--", m.end()) - m.end();
            String file = new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            msg.append(m.group(1).equals("Image") ? "，照片 " : "，附件 ").append(file).append("（").append(size).append(" 字节）");
        }
        return result(true, msg.toString(), Json.arr(Json.obj("title", "返回", "type", 0, "uiControl", 1)));
    }

    /** One shake's result for the template of the action (620 + 0..3); n counts the shakes. */
    static String shake(ContentServer server, int id) {
        if (id > SHAKE + 3) {
            return Json.obj("status", status(false, "活动已结束"), "list", Json.arr()).toString();
        }
        int n = SHAKES.incrementAndGet();
        Json.Raw detail;
        Json.Raw next;
        switch (id - SHAKE) {
            case 0:
                detail = Json.obj("reward", Json.obj("imageUrl", DetailApi.pic(server, "reward" + n % 3),
                        "title", REWARDS[n % 3], "lotNumber", String.format("%06d", 100000 + n * 7919 % 900000)));
                next = action(server, FORM);
                break;
            case 1:
                detail = Json.obj("coupon", Json.obj("iconUrl", DetailApi.pic(server, "coupon_icon"), "title", "咖啡 " + (9 - n % 3) + " 折券",
                        "description", "满 30 元可用，" + (n % 7 + 1) + " 天内有效", "imageUrl", n % 2 == 0 ? DetailApi.pic(server, "coupon" + n % 5) : ""));
                next = action(server, SHOPS);
                break;
            case 2:
                int g = n % DetailApi.GOODS.length;
                detail = Json.obj("group", Json.obj("imageUrl", DetailApi.pic(server, "group" + g), "title", DetailApi.GOODS[g],
                        "bought", n % 2 == 1, "description", "团购价 " + (49 + 10 * g) + " 元", "subtitle", (20 + n) + " 人已参团"));
                next = DetailApi.action(DetailApi.COMMODITY_ACTION, 400201 + g, DetailApi.GOODS[g], "");
                break;
            default:
                detail = Json.obj("coupon", Json.obj("imageUrl", DetailApi.pic(server, "more" + n % 3)));
                next = action(server, SHOPS);
        }
        return Json.obj("status", status(true, ""), "list", Json.arr(Json.obj("title", "第 " + n + " 次摇一摇",
                "detail", detail, "actions", Json.arr(next)))).toString();
    }

    /** The shops (all on page 1), each opening its card (type 16). */
    static String shops(ContentServer server, int page) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; page == 1 && i < SHOP_DATA.length; i++) {
            String[] s = SHOP_DATA[i];
            list.add(Json.obj("title", s[0], "detail", Json.obj("location", Json.obj("latitude", s[1], "longitude", s[2],
                    "name", s[0], "address", s[3], "description", "营业时间 9:00-21:00", "phone", s[4],
                    "location", s[1].isEmpty() ? "" : s[1] + "," + s[2])),
                    "actions", Json.arr(Json.obj("title", "门店详情", "type", 16))));
        }
        return Json.obj("status", status(true, ""), "list", list).toString();
    }
}
