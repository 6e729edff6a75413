/* Part of the stand-in content server (see ContentServer): the endpoints of the start and the main screen. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start of the app: /content/ZIDList (ZID=0 the home list of HomeData, ZID=&lt;id&gt; one category),
 * /utility/Notify (the notices after LastID, at most PageSize), /passport/UserRegAuto (a new user and
 * its login string), /apns/Bind (the push token of a login string).
 */
public final class CoreApi {

    record Notice(int id, String title, String content) {
    }

    static final List<Notice> NOTICES = List.of(
            new Notice(1, "Welcome", "Thanks for installing the app."),
            new Notice(2, "New lists", "The News category has a picture list now."),
            new Notice(3, "Maintenance", "The server is down on Sunday night for an hour."));

    /** Push tokens by login string. */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private CoreApi() {
    }

    static void register(ContentServer server) {
        server.route("/content/ZIDList", req -> zidList(server, req));
        server.route("/utility/Notify", CoreApi::notify);
        server.route("/passport/UserRegAuto", CoreApi::regAuto);
        server.route("/apns/Bind", req -> {
            if (req.get("TOKEN").isEmpty()) {
                return status(false, "no push token").toString();
            }
            TOKENS.put(req.get("LoginStr"), req.get("TOKEN"));
            return status(true, "").toString();
        });
    }

    static Json.Raw status(boolean success, String message) {
        return Json.obj("success", success, "message", message);
    }

    private static String zidList(ContentServer server, ContentServer.Request req) {
        int zid = req.getInt("ZID", 0);
        List<Object> zids = new ArrayList<>();
        List<Object> grid = new ArrayList<>();
        if (zid == 0) {
            for (HomeData.Category c : HomeData.CATEGORIES) {
                zids.add(HomeData.zidInfo(server, c));
            }
            for (int id : HomeData.GRID_ACTIONS) {
                grid.add(HomeData.action(server, id, 0));
            }
        } else if (HomeData.category(zid) != null) {
            zids.add(HomeData.zidInfo(server, HomeData.category(zid)));
        }
        List<Object> reply = new ArrayList<>(List.of("zidList", zids, "actionItems", grid,
                "html", zid == 0 ? HomeData.html : "", "listStyle", HomeData.listStyle));
        if (zid == 0 && HomeData.homeModulePage) {
            reply.add("modulePage");
            reply.add(ModuleApi.page(server.baseUrl(), ModuleApi.PAGES.get(ModuleApi.HOME_PAGE), req.getInt("PageSize", 20)));
        }
        if (zid == 0 && HomeData.webMode != 0) {
            reply.add("webMode");
            reply.add(Json.obj("mode", HomeData.webMode, "page", HomeData.webModePage));
        }
        return Json.obj(reply.toArray()).toString();
    }

    /** The notices with an id above LastID ("" = all), oldest first, at most PageSize. */
    private static String notify(ContentServer.Request req) {
        int last = req.getInt("LastID", 0);
        int size = req.getInt("PageSize", 10);
        List<Object> items = new ArrayList<>();
        for (Notice n : NOTICES) {
            if (n.id > last && items.size() < size) {
                items.add(Json.obj("id", n.id, "title", n.title, "content", n.content));
            }
        }
        return Json.obj("status", status(true, ""), "items", items).toString();
    }

    /** Registers a new user named after the device (DevName) and returns its login string. */
    private static String regAuto(ContentServer.Request req) {
        String dev = req.get("DevName").isEmpty() ? "device" : req.get("DevName");
        String name = dev + (Users.ALL.size() + 1);
        while (Users.byName(name) != null) {
            name = name + "_";
        }
        String password = Integer.toString(100000 + (int) (Math.random() * 900000));
        Users.User u = Users.add(name, password);
        return Json.obj("status", status(true, ""), "loginStr", u.loginStr, "userName", u.name,
                "password", u.password).toString();
    }
}
