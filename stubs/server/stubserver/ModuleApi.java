/* Part of the stand-in content server (see ContentServer): the endpoints of the module pages. */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Module pages (DynaID 200-299, action ids 200-299): /content/DynaPage?DynaID=&PageSize= answers a
 * page as its modules (keys of the app's ModulePageData, ModuleStyle, FeedItem, ActionItem), or as
 * HTML when the page's data says so; /module/Search?Key= is the page the search module opens.
 * Page 200 holds every module type, 201 is page 200 as HTML, 202/203 are the pages the items open,
 * 250 is the home built from modules (CoreApi, when HomeData.homeModulePage is set).
 */
final class ModuleApi {

    /** A module of a page: its type (the app's view name), item count, style and jigsaw layout. */
    record Module(String type, int count, Json.Raw style, String layoutName) {
    }

    record Page(int id, String title, boolean html, int backgroundColor, String backgroundImage, List<Module> modules) {
    }

    static final int HOME_PAGE = 250;
    static final Map<Integer, Page> PAGES = new LinkedHashMap<>();

    static {
        List<Module> all = List.of(
                new Module("TextTitle", 1, Json.obj(), ""),
                new Module("TextLabel", 4, Json.obj("columns", 2, "displayType", 2, "textAlign", 1,
                        "primaryTextColor", 0xff224466, "secondaryTextColor", 0xff666666), ""),
                new Module("TextLink", 2, Json.obj(), ""),
                new Module("ImageLink", 1, Json.obj("displayType", 3), ""),
                new Module("ImageTitle", 1, Json.obj("displayType", 6), ""),
                new Module("ImagetxtSummary", 3, Json.obj("imageSize", 2, "bgStyle", 8, "lineStyle", 1), ""),
                new Module("CarouselsAuto", 4, Json.obj("columns", 1, "displayType", 3), ""),
                new Module("CarouselsManual", 4, Json.obj("columns", 2, "displayType", 1), ""),
                new Module("SingleCarousels_Dot", 3, Json.obj("columns", 1, "displayType", 4, "hideTitle", true), ""),
                new Module("Jigsaw", 3, Json.obj(), "module_jigsaw1"),
                new Module("Channelnavigate_H", 4, Json.obj("columns", 4, "displayType", 1), ""),
                new Module("Channelnavigate_V", 3, Json.obj("imageSize", 1, "bgStyle", 2, "lineStyle", 2), ""),
                new Module("Search", 0, null, ""),
                new Module("WeiboWall", 3, Json.obj("displayType", 3, "bgStyle", 9), ""));
        add(new Page(200, "Modules", false, 0xfff5f5f0, "", all));
        add(new Page(201, "Modules as HTML", true, 0, "", all));
        add(new Page(202, "Page two", false, 0, "", List.of(new Module("TextTitle", 1, Json.obj(), ""),
                new Module("ImagetxtSummary", 5, Json.obj("imageSize", 3, "lineStyle", 1), ""))));
        add(new Page(203, "Forum", false, 0, "", List.of(new Module("TextTitle", 1, Json.obj(), ""),
                new Module("WeiboWall", 4, Json.obj("displayType", 1), ""))));
        add(new Page(HOME_PAGE, "Home", false, 0xffeef4fa, "home_bg_480x800.png", List.of(
                new Module("SingleCarousels_Dot", 3, Json.obj("columns", 1, "displayType", 3), ""),
                new Module("Channelnavigate_H", 4, Json.obj("columns", 4, "displayType", 1), ""),
                new Module("ImagetxtSummary", 3, Json.obj("imageSize", 2), ""))));
    }

    private static void add(Page p) {
        PAGES.put(p.id, p);
    }

    private ModuleApi() {
    }

    static void register(ContentServer server) {
        server.route("/content/DynaPage", req -> {
            Page p = PAGES.get(req.getInt("DynaID", 0));
            return p == null ? null : page(server.baseUrl(), p, req.getInt("PageSize", 20)).toString();
        });
        server.page("/module/Search", req -> "<html><head><title>Search</title></head><body><h1>"
                + esc(req.get("Key")) + "</h1><p>" + PAGES.size() + " module pages</p></body></html>");
    }

    /** The reply for a page (also the home reply's "modulePage"): PageSize caps the items of a module. */
    static Json.Raw page(String base, Page p, int pageSize) {
        if (p.html) {
            return Json.obj("html", html(base, p, pageSize));
        }
        List<Object> modules = new ArrayList<>();
        for (int m = 0; m < p.modules.size(); m++) {
            Module mod = p.modules.get(m);
            Json.Raw style = mod.type.equals("Search")
                    ? Json.obj("searchUrl", base + "/module/Search.aspx?Key={zhuiword}") : mod.style;
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Math.min(mod.count, pageSize); i++) {
                items.add(item(base, p, m, mod, i));
            }
            modules.add(Json.obj("type", mod.type, "style", style, "layoutName", mod.layoutName, "items", items));
        }
        return Json.obj("html", "", "backgroundColor", p.backgroundColor,
                "backgroundImage", p.backgroundImage.isEmpty() ? "" : base + "/pic/" + p.backgroundImage,
                "modules", modules);
    }

    /**
     * Item i of module m: even items have one action (page 202), odd ones two (pages 202 and 203,
     * the second the default). Wall posts carry their avatar, picture and repost.
     */
    static Json.Raw item(String base, Page p, int m, Module mod, int i) {
        String name = mod.type.equals("TextTitle") ? p.title : mod.type + " " + (i + 1);
        List<Object> actions = new ArrayList<>();
        actions.add(action(p, m, i, 0, 202, i % 2 == 0));
        if (i % 2 == 1) {
            actions.add(action(p, m, i, 1, 203, true));
        }
        String img = base + "/pic/dyna" + p.id + "_" + m + "_" + i + "_{0}.png";
        // The first manual carousel cell has no picture of its own: its link's content picture stands in.
        boolean viaLink = mod.type.equals("CarouselsManual") && i == 0;
        Json.Raw link = viaLink
                ? Json.obj("type", 2, "content", Json.obj("image", Json.obj("url", img), "imageUrl", ""))
                : Json.obj("type", 0);
        Json.Raw quoted = null;
        if (mod.type.equals("WeiboWall")) {
            String pic = base + "/pic/wall" + p.id + "_" + i;
            quoted = Json.obj("content", Json.obj("picture", Json.obj("id", pic + "_avatar_96x96.png"),
                    "mediaId", pic + "_photo_640x480.png", "name", "user" + (i + 1),
                    "commentCount", 3 * i + 1, "forwardCount", 2 * i),
                    "reply", i % 2 == 0 ? Json.obj("replyId", pic + "_repost_480x640.png",
                            "name", "friend" + (i + 1), "text", "reposted " + (i + 1)) : null);
        }
        return Json.obj("title", name, "summary", i % 2 == 0 ? "Summary of " + name : "",
                "date", "2024-05-0" + (i + 1), "imageUrl", viaLink ? "" : img, "link", link,
                "quoted", quoted, "actions", actions);
    }

    static Json.Raw action(Page p, int m, int i, int k, int dynaId, boolean isDefault) {
        return Json.obj("actionId", 200 + (p.id * 7 + m * 5 + i * 3 + k) % 100, "title", "Page " + dynaId,
                "dynaId", dynaId, "type", 1, "isDefault", isDefault);
    }

    /** The page as HTML: each item links to its default action as a Jump url action; one link opens category 4. */
    static String html(String base, Page p, int pageSize) {
        StringBuilder sb = new StringBuilder("<html><head><title>").append(esc(p.title)).append("</title></head><body>");
        for (int m = 0; m < p.modules.size(); m++) {
            Module mod = p.modules.get(m);
            sb.append("<h3>").append(mod.type).append("</h3>");
            for (int i = 0; i < Math.min(mod.count, pageSize); i++) {
                int dyna = i % 2 == 0 ? 202 : 203;
                sb.append("<p><a href=\"").append(base).append("/Jump.aspx?ActionID=").append(200 + m).append("&amp;Type=1&amp;DynaID=")
                        .append(dyna).append("&amp;Title=").append(enc(mod.type + " " + (i + 1))).append("\">")
                        .append(esc(mod.type + " " + (i + 1))).append("</a></p>");
            }
        }
        sb.append("<p><a href=\"").append(base).append("/Jump.aspx?ZID=4\">Category 4</a></p>");
        sb.append("<p><a href=\"").append(base).append("/module/Search.aspx?Key=html\">Search</a></p>");
        return sb.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
