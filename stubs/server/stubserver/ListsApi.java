/* Part of the stand-in content server (see ContentServer): the endpoints of the content lists. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists (action ids 100-199), on /action/Show by ActionID, paged by PageIndex (from 1) and
 * PageSize (0 = the list's own size; never more than it): 100 mixed rows (product, general, operator
 * and help ads, plain rows), 101 the same as big icons, 102 articles (messages with and without a
 * quoted message, plain rows), 103 a banner gallery (product and plain banners), 104 a photo grid (tabs
 * "All photos"/"Favourites", Set=fav), 105 picture cards, 106 categories (image items) whose
 * CategoryID=n lists that category's rows. The last page has page == pageCount and data.isLocal set.
 * Item ids (the SourceID of an item's article): 100000 + (action - 100) * 1000 + number.
 */
public final class ListsApi {

    static final int MIXED = 100, BIG_ICONS = 101, ARTICLES = 102, GALLERY = 103, PHOTOS = 104, CARDS = 105,
            CATEGORIES = 106;

    /**
     * Switch a test may set: the next list request is refused (1: data.success false with a message)
     * or broken (2: a reply that is no JSON). It applies once.
     */
    public static volatile int failNext = 0;

    private ListsApi() {
    }

    static void register(ContentServer server) {
        server.route("/action/Show", req -> {
            int id = req.getInt("ActionID", 0);
            if (id < 100 || id > 199) {
                return null;
            }
            int fail = failNext;
            failNext = 0;
            if (fail == 1) {
                return Json.obj("data", Json.obj("success", false, "message", "The list is busy, try again.",
                        "name", title(id), "actions", Json.arr(), "isLocal", false)).toString();
            }
            return fail == 2 ? "Service Unavailable" : page(server, req, id);
        });
    }

    /** A list action as the home (HomeData) and the tabs carry it. */
    static Json.Raw action(ContentServer server, int id, int zid, String title, String actionParam, boolean selected) {
        int ui = id == BIG_ICONS ? 5 : id == ARTICLES ? 4 : id == GALLERY ? 2 : id == PHOTOS ? 1 : id == CARDS ? 3
                : id == CATEGORIES ? 10 : 0;
        return Json.obj("title", title, "type", 1, "uiControl", ui, "actionId", id, "zid", zid, "actionParam",
                actionParam, "iconUrl", server.baseUrl() + "/pic/act" + id + "_32x32.png", "history", true, "isDefault", selected);
    }

    static String title(int id) {
        switch (id) {
            case BIG_ICONS: return "Pictures";
            case ARTICLES: return "Articles";
            case GALLERY: return "Gallery";
            case PHOTOS: return "Photos";
            case CARDS: return "Cards";
            case CATEGORIES: return "Categories";
            default: return "Latest";
        }
    }

    private static String page(ContentServer server, ContentServer.Request req, int id) {
        String base = server.baseUrl();
        boolean fav = req.get("Set").equals("fav");
        int category = req.getInt("CategoryID", 0);
        boolean categories = id == CATEGORIES && category == 0;
        int total = categories ? 20 : fav ? 7 : id == PHOTOS ? 40 : id == GALLERY ? 10 : id == CARDS ? 24 : id == ARTICLES ? 25
                : id == CATEGORIES ? 12 : 45;
        int max = categories ? 8 : id == PHOTOS ? 18 : id == GALLERY ? 4 : id == CARDS || id == ARTICLES ? 10 : 20;
        int size = req.getInt("PageSize", 0) > 0 ? Math.min(max, req.getInt("PageSize", 0)) : max;
        int pageCount = (total + size - 1) / size;
        int page = Math.max(1, Math.min(pageCount, req.getInt("PageIndex", 1)));
        List<Object> rows = new ArrayList<>();
        for (int n = (page - 1) * size + 1; n <= Math.min(total, page * size); n++) {
            int itemId = 100000 + (id - 100) * 1000 + category * 100 + n;
            rows.add(categories ? category(base, n) : row(base, id, fav ? "Favourite " : category > 0
                    ? "Category " + category + " item " : "Item ", n, itemId));
        }
        List<Object> menu = new ArrayList<>();
        if (id == PHOTOS) {
            menu.add(action(server, PHOTOS, 2, "All photos", "", !fav));
            menu.add(action(server, PHOTOS, 2, "Favourites", "&Set=fav", fav));
        }
        menu.add(WebApi.action(server, WebApi.ARTICLE_ACTION));
        return Json.obj("data", Json.obj("success", true, "message", "", "name", title(id), "actions", Json.arr(),
                "isLocal", page >= pageCount),
                "pageInfo", Json.obj("page", page, "pageCount", pageCount),
                "title", "<b>" + title(id) + "</b> " + page + "/" + pageCount,
                "actions", menu,
                categories ? "imageItems" : "contentItems", rows).toString();
    }

    /** Row n of a list: its kind follows the list and n. */
    private static Json.Raw row(String base, int id, String name, int n, int itemId) {
        String title = name + n;
        String pic = base + "/pic/item" + itemId + "_{0}.png";
        List<Object> actions = actions(base, itemId, n % 10 == 0 ? 2 : n % 2 == 0 ? 3 : 1);
        switch (id) {
            case ARTICLES:
                if (n % 3 == 0) {
                    // a plain row; an odd one carries content of a type with no layout of its own, and two actions
                    return Json.obj("text", title, "subText", "Plain article row " + n, "extra", "Extra " + n,
                            "avatarUrl", pic, "pictureUrl", base + "/pic/photo" + itemId + "_{0}.png",
                            "actions", n % 2 == 0 ? actions : actions(base, itemId, n % 6 == 3 ? 1 : 0),
                            "content", n % 6 == 3 ? Json.obj("type", 1) : null);
                }
                return Json.obj("title", title, "actions", actions, "content", Json.obj("type", 2, "body",
                        Json.obj("name", "Writer " + n, "source", "Web", "time", n + " min ago",
                                "avatarUrl", base + "/pic/avatar" + itemId + "_{0}.png",
                                "pictureUrl", n % 3 == 2 ? base + "/pic/photo" + itemId + "_{0}.png" : "",
                                "commentCount", n * 2, "repostCount", n,
                                "repost", n % 3 == 1 ? Json.obj("name", "Friend " + n, "text", "Quoted words " + n,
                                        "imageUrl", base + "/pic/quote" + itemId + "_{0}.png") : null)));
            case GALLERY:
                if (n % 2 == 1) {
                    return Json.obj("title", title, "info", "", "actions", actions, "extension", Json.obj("type", 1,
                            "detail", Json.obj("imageUrl", pic, "title", title, "price", String.valueOf(10 + n),
                                    "oldPrice", n % 4 == 1 ? String.valueOf(20 + n) : "0")));
                }
                return Json.obj("title", title, "info", "Banner " + n, "imageUrl", pic, "actions", actions);
            case PHOTOS:
            case CARDS:
                return Json.obj("title", title, "imageUrl", pic, "actions", actions);
            default:
                break;
        }
        List<Object> row = new ArrayList<>(List.of("title", title, "summary", "Summary of " + title,
                "subtitle", "Subtitle " + n, "imageUrl", base + "/pic/item" + itemId + "_48x48.png", "actions", actions));
        int kind = id == CATEGORIES ? 0 : n % 5;
        if (kind == 1) {
            row.add("ad");
            row.add(Json.obj("type", 1, "product", Json.obj("imageUrl", pic, "content", "Product " + n,
                    "price", String.valueOf(n * 3), "oldPrice", String.valueOf(n * 4), "sales", String.valueOf(n * 7),
                    "label", "New", "labelColor", 1 + n % 4, "badge", base + "/pic/badge" + itemId + "_24x24.png")));
        } else if (kind == 2) {
            row.add("ad");
            row.add(Json.obj("type", 2));
        } else if (kind == 3) {
            row.add("ad");
            row.add(Json.obj("type", 3, "operator", Json.obj("site", "Hall " + n, "number", "1008" + n,
                    "content", "Operator offer " + n, "encoding", "A" + n, "serviceNumber", "10086")));
        } else if (kind == 4) {
            row.add("ad");
            row.add(Json.obj("type", 4, "help", Json.obj("number", "400-800-" + n, "title", "Help " + n,
                    "text", "Call us for " + title)));
        }
        return Json.obj(row.toArray());
    }

    /** Category n of list 106: a picture row; a tap lists its rows (CategoryID), its button opens its page. */
    private static Json.Raw category(String base, int n) {
        return Json.obj("title", "Category " + n, "imageUrl", base + "/pic/cat" + n + "_{0}.png",
                "iconUrl", base + "/pic/cat" + n + "_48x48.png", "categoryId", String.valueOf(n),
                "actionParams", "&CategoryID=" + n, "actions", Json.arr(Json.obj("title", "Page", "type", 10, "actionId",
                WebApi.WEB_PAGE_ACTION, "zid", 3, "source", base + "/web/Page.aspx?ID=" + (1 + n % 5), "history", true)));
    }

    /**
     * The actions of an item: its article (default, a tap on the row) and `more` others: 1 gives the
     * row a button, 2 or 3 a "more" chooser; 0 leaves the article alone.
     */
    private static List<Object> actions(String base, int itemId, int more) {
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("title", "Read", "type", 2, "uiControl", 0, "actionId", WebApi.ARTICLE_ACTION, "zid", 3,
                "source", String.valueOf(itemId), "isDefault", true, "history", true));
        if (more >= 1) {
            list.add(Json.obj("title", "Picture", "type", 11, "actionId", WebApi.PICTURE_ACTION, "zid", 3,
                    "source", base + "/pic/photo" + itemId + "_640x480.png", "history", true));
        }
        if (more >= 2) {
            list.add(Json.obj("title", "Web page", "type", 10, "actionId", WebApi.WEB_PAGE_ACTION, "zid", 3,
                    "source", base + "/web/Page.aspx?ID=1", "history", true));
        }
        if (more >= 3) {
            list.add(Json.obj("title", "Call", "type", 100, "source", "1008" + itemId % 100));
        }
        return list;
    }
}
