/* Part of the stand-in content server (see ContentServer): the endpoints of the detail pages. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail pages (action ids 400-499), all on /action/Show by ActionID with the SourceID of the item:
 * 401 a micro-blog post (400001-400006; with Tab=1/2 one page of its reposts/replies), 402 a person
 * (400101-400104; its comment feed paged by PageIndex), 403 a commodity (400201-400203). An unknown
 * SourceID answers a failed status.
 */
final class DetailApi {

    static final int POST_ACTION = 401;
    static final int PERSON_ACTION = 402;
    static final int COMMODITY_ACTION = 403;
    /** Rows in one page of reposts, replies and comments. */
    static final int LIST_SIZE = 4;

    static final String[] NAMES = {"林小雨", "周明", "陈思", "王磊"};
    static final String[] SCHOOLS = {"北京大学", "复旦大学", "浙江大学", ""};
    static final String[] MAJORS = {"新闻学", "计算机科学", "工业设计", "经济学"};
    static final String[] GOODS = {"手冲咖啡壶", "帆布双肩包", "陶瓷马克杯"};

    private DetailApi() {
    }

    static void register(ContentServer server) {
        server.route("/action/Show", req -> {
            int id = req.getInt("ActionID", 0);
            int source = req.getInt("SourceID", 0);
            if (id == POST_ACTION) {
                if (source < 400001 || source > 400006) {
                    return failed("找不到这条微博：" + req.get("SourceID"));
                }
                int tab = req.getInt("Tab", 0);
                return tab == 0 ? post(server, source) : postList(server, source, tab, req.getInt("PageIndex", 1));
            }
            if (id == PERSON_ACTION) {
                return source < 400101 || source > 400104 ? failed("找不到这个人：" + req.get("SourceID"))
                        : person(server, source - 400101, Math.max(1, req.getInt("PageIndex", 1)));
            }
            if (id == COMMODITY_ACTION) {
                return source < 400201 || source > 400203 ? failed("找不到这件商品：" + req.get("SourceID"))
                        : commodity(server, source - 400201);
            }
            return null;
        });
    }

    /** A detail action as replies carry it (type 2; uiControl 3 post, 301 person, 2 commodity). */
    static Json.Raw action(int actionId, int sourceId, String title, String actionParam) {
        int ui = actionId == POST_ACTION ? 3 : actionId == PERSON_ACTION ? 301 : 2;
        return Json.obj("title", title, "type", 2, "uiControl", ui, "actionId", actionId, "zid", 5,
                "source", String.valueOf(sourceId), "actionParam", actionParam, "history", true);
    }

    /** The home's detail actions (HomeData, ZID 5): the first post, person and commodity. */
    static Json.Raw homeAction(int id, String icon) {
        int ui = id == POST_ACTION ? 3 : id == PERSON_ACTION ? 301 : 2;
        int source = id == POST_ACTION ? 400001 : id == PERSON_ACTION ? 400101 : 400201;
        return Json.obj("title", id == POST_ACTION ? "微博" : id == PERSON_ACTION ? "个人主页" : "商品", "type", 2,
                "uiControl", ui, "actionId", id, "zid", 5, "source", String.valueOf(source), "iconUrl", icon, "history", true);
    }

    static Json.Raw personAction(int person) {
        return action(PERSON_ACTION, 400101 + person, NAMES[person], "");
    }

    static String pic(ContentServer server, String name) {
        return server.baseUrl() + "/pic/" + name + "_{0}.png";
    }

    static Json.Raw ok() {
        return Json.obj("success", true, "message", "", "name", "", "actions", Json.arr(), "isLocal", true);
    }

    /** A failed status: the newest post is offered, and "refresh" (isLocal false). */
    static String failed(String message) {
        return Json.obj("status", Json.obj("success", false, "message", message, "name", message,
                "actions", Json.arr(action(POST_ACTION, 400001, "看看最新微博", "")), "isLocal", false)).toString();
    }

    static String page(String title, Json.Raw menu, Json.Raw content) {
        return Json.obj("status", ok(), "title", title, "menuItems", Json.arr(menu),
                "detail", Json.obj("content", content)).toString();
    }

    /** Post 400001+n: by person n%4; 400001 has a picture, 400002 reposts 400001, 400005 reposts 400004. */
    static Json.Raw postItem(ContentServer server, int id) {
        int n = id - 400001;
        int author = n % 4;
        List<Object> parts = new ArrayList<>();
        parts.add(Json.obj("title", "第" + (n + 1) + "条微博，提到了 "));
        parts.add(Json.obj("title", "@" + NAMES[(author + 1) % 4], "type", 2, "uiControl", 301,
                "actionId", PERSON_ACTION, "zid", 5, "source", String.valueOf(400101 + (author + 1) % 4), "history", true));
        parts.add(Json.obj("title", " 和一件好物 "));
        parts.add(Json.obj("title", "#" + GOODS[n % 3] + "#", "type", 2, "uiControl", 2,
                "actionId", COMMODITY_ACTION, "zid", 5, "source", String.valueOf(400201 + n % 3), "history", true));
        boolean repost = n == 1 || n == 4;
        return Json.obj("user", user(server, author), "contentParts", parts,
                "image", n == 0 ? Json.obj("url", pic(server, "post" + id)) : null,
                "repost", repost ? postItem(server, id - 1) : null,
                "repostCount", repostCount(id), "replyCount", replyCount(id), "time", "2013-05-0" + (n + 1) + " 10:2" + n);
    }

    static Json.Raw user(ContentServer server, int person) {
        return Json.obj("avatarUrl", pic(server, "avatar" + person), "name", NAMES[person], "action", personAction(person));
    }

    static int repostCount(int id) {
        return id == 400001 ? 9 : (id % 3) + 1;
    }

    static int replyCount(int id) {
        return id == 400001 ? 6 : id % 2;
    }

    /** Page `page` of the reposts (tab 1) or replies (tab 2) of a post; next is null on the last page. */
    static Json.Raw list(ContentServer server, int id, int tab, int page) {
        int count = tab == 1 ? repostCount(id) : replyCount(id);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * LIST_SIZE; i < Math.min(count, page * LIST_SIZE); i++) {
            int who = (id + i) % 4;
            rows.add(Json.obj("user", user(server, who), "contentParts", Json.arr(Json.obj("title",
                    (tab == 1 ? "转发 " : "评论 ") + (i + 1) + "：说得好")), "time", "5月" + (i + 1) + "日"));
        }
        return Json.obj("items", rows, "next", page * LIST_SIZE < count ? String.valueOf(id) : null);
    }

    static String post(ContentServer server, int id) {
        int n = id - 400001;
        Json.Raw content = Json.obj("item", postItem(server, id), "reposts", list(server, id, 1, 1),
                "replies", list(server, id, 2, 1), "primaryAction", personAction(n % 4),
                "secondaryAction", n == 1 || n == 4 ? action(POST_ACTION, id - 1, "原微博", "") : null);
        return page("<b>" + NAMES[n % 4] + "</b>的微博", personAction(n % 4), content);
    }

    static String postList(ContentServer server, int id, int tab, int page) {
        return Json.obj("status", ok(), "body", Json.obj("listData", list(server, id, tab, Math.max(1, page))),
                "pageInfo", Json.obj("page", Math.max(1, page))).toString();
    }

    /** Person n: 7 comments in pages of LIST_SIZE; every third has a picture, the others quote a post. */
    static String person(ContentServer server, int n, int page) {
        Json.Raw profile = Json.obj("avatarUrl", pic(server, "avatar" + n), "name", NAMES[n], "school", SCHOOLS[n],
                "major", MAJORS[n], "male", n % 2 == 1,
                "following", Json.obj("count", 10 + n, "title", "关注", "action", personAction((n + 1) % 4)),
                "followers", Json.obj("count", 20 + n * 3, "title", "粉丝", "action", personAction((n + 2) % 4)),
                "favorites", Json.obj("count", 3 + n, "title", "收藏", "action", action(COMMODITY_ACTION, 400201 + n % 3, GOODS[n % 3], "")));
        Json.Raw main = Json.obj("text", "TA的微博", "active", true, "action", action(POST_ACTION, 400001 + n, "TA的微博", ""));
        Json.Raw sub = Json.obj("text", "TA的店铺", "active", n != 3, "action", action(COMMODITY_ACTION, 400201 + n % 3, "TA的店铺", ""));
        int count = 7;
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * LIST_SIZE; i < Math.min(count, page * LIST_SIZE); i++) {
            int post = 400001 + (n + i) % 6;
            boolean picture = i % 3 == 0;
            rows.add(Json.obj("avatarUrl", pic(server, "avatar" + (i % 4)), "name", NAMES[i % 4],
                    "content", "第" + (i + 1) + "条评论", "pictureUrl", picture ? pic(server, "comment" + n + "_" + i) : "",
                    "time", "5月" + (i + 1) + "日",
                    "source", picture ? null : Json.obj("name", NAMES[(post - 400001) % 4], "content", "第" + (post - 400000) + "条微博",
                            "pictureUrl", post == 400001 ? pic(server, "post" + post) : "",
                            "repostCount", repostCount(post), "replyCount", replyCount(post)),
                    "action", action(POST_ACTION, post, "微博", "")));
        }
        Json.Raw more = page * LIST_SIZE < count ? action(PERSON_ACTION, 400101 + n, "更多评论", "&PageIndex=" + (page + 1)) : null;
        Json.Raw content = Json.obj("header", Json.obj("profile", profile, "mainAction", main, "subAction", sub),
                "comments", Json.obj("items", rows, "more", more));
        return page("<b>" + NAMES[n] + "</b>", action(POST_ACTION, 400001 + n, "TA的微博", ""), content);
    }

    /** Commodity n: three pictures, a banner and a coupon button, its shop, a group purchase, the other two as related items. */
    static String commodity(ContentServer server, int n) {
        int id = 400201 + n;
        List<Object> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pictures.add(pic(server, "goods" + id + "_" + i));
        }
        List<Object> related = new ArrayList<>();
        for (int i = 0; i < GOODS.length; i++) {
            if (i != n) {
                related.add(Json.obj("imageUrl", pic(server, "goods" + (400201 + i) + "_1"), "title", GOODS[i],
                        "action", action(COMMODITY_ACTION, 400201 + i, GOODS[i], "")));
            }
        }
        Json.Raw commodity = Json.obj("id", id, "code", "SKU" + id, "name", GOODS[n], "subtitle", "店主" + NAMES[n] + "推荐",
                "description", GOODS[n] + "，做工细致，包邮。", "originalPrice", "¥" + (129 + n * 40), "price", "¥" + (99 + n * 30),
                "sales", "已售" + (120 + n * 7) + "件", "tag", n == 0 ? "热卖" : "",
                "banner", Json.obj("visible", true, "disabled", false, "style", n % 3, "text", "限时特价，点我看活动",
                        "action", action(POST_ACTION, 400001 + n, "活动微博", "")),
                "pictures", pictures);
        Json.Raw content = Json.obj("commodity", commodity,
                "shop", Json.obj("id", 400301 + n, "name", NAMES[n] + "的小店", "address", "杭州市西湖区文三路" + (10 + n) + "号",
                        "phone", "0571-8888000" + n, "action", personAction(n)),
                "coupon", Json.obj("id", 400401 + n, "button", Json.obj("visible", true, "disabled", n == 2, "style", 2,
                        "text", "领取10元优惠券", "action", action(COMMODITY_ACTION, 400201 + (n + 1) % 3, "优惠商品", ""))),
                "group", Json.obj("id", 400501 + n, "name", GOODS[n] + "三人团", "imageUrl", pic(server, "group" + id),
                        "icon", n == 1 ? pic(server, "groupicon") : "icon_topic",
                        "action", action(POST_ACTION, 400004 + n, "团购讨论", "")),
                "items", related);
        return page(GOODS[n], personAction(n), content);
    }
}
