/* Part of the stand-in content server (see ContentServer): the home list that /content/ZIDList serves. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories (ZIDs) of the home and their actions; the ids here are the ones the other Api classes serve:
 * <pre>
 * ZID 1 "News"      tab group of two lists: action 100 (type 1, uiControl 0, CListActivity) and
 *                   action 101 (type 1, uiControl 5, CListActivity with big icons)
 * ZID 2 "Articles"  tab group of ListsApi lists: 102 (uiControl 4, CListFullActivity), 103 (uiControl 2,
 *                   CListGalleryActivity), 104 (uiControl 1, CListGridActivity), 105 (uiControl 3,
 *                   CListGridImgTxtActivity)
 * ZID 3 "Web"       WebApi's actions 300 (web page, type 10), 301 (article, type 2), 302 (picture, type 11)
 * ZID 4 "Pages"     a module page: action 200 (dynaId 200)
 * ZID 5 "Details"   DetailApi's actions 401 (a post, type 2 uiControl 3), 402 (a person, uiControl 301),
 *                   403 (a commodity, uiControl 2)
 * ZID 6 "Check-in"  ActionApi's action 610 (type 4: runs behind a spinner, result dialog)
 * ZID 7 "Services"  tab group of ActionApi's actions 601 (a form, type 3), 620-623 (shake, type 1 uiControl
 *                   11/12/18/19), 630 (shops on a map, type 1 uiControl 10), 640 (barcode scan, type 103)
 * Grid under the list (actionItems): actions 100, 300 and 200.
 * </pre>
 * Icons: ZidInfo.iconUrl "&lt;base&gt;/pic/zid&lt;N&gt;_{0}.png", ActionItem.iconUrl "&lt;base&gt;/pic/act&lt;id&gt;_32x32.png".
 * Switches a test may set: listStyle (0 grid, 1 list), homeModulePage (the home is ModuleApi's page
 * 250), webMode (0 none, 1 HtmlModeActivity, 2 PhoneGap with webModePage), html (the home as HTML).
 */
final class HomeData {

    record Category(int zid, String title, String comment, int... actionIds) {
    }

    static final List<Category> CATEGORIES = List.of(
            new Category(1, "News", "Two lists in tabs", 100, 101),
            new Category(2, "Articles", "One article list", 102, 103, 104, 105),
            new Category(3, "Web", "A web page, an article and a picture", 300, 301, 302),
            new Category(4, "Pages", "A module page", 200),
            new Category(5, "Details", "A post, a person and a commodity", 401, 402, 403),
            new Category(6, "Check-in", "Daily check-in", 610),
            new Category(7, "Services", "A form, shake, shops on a map, a scanner", 601, 620, 621, 622, 623, 630, 640));

    static final int[] GRID_ACTIONS = {100, 300, 200};

    static volatile int listStyle = 0;
    static volatile boolean homeModulePage = false;
    static volatile int webMode = 0;
    static volatile String webModePage = "index.html";
    static volatile String html = "";

    private HomeData() {
    }

    static Category category(int zid) {
        for (Category c : CATEGORIES) {
            if (c.zid == zid) {
                return c;
            }
        }
        return null;
    }

    /** A category as the app's ZidInfo reads it. */
    static Json.Raw zidInfo(ContentServer server, Category c) {
        List<Object> actions = new ArrayList<>();
        for (int id : c.actionIds) {
            actions.add(action(server, id, c.zid));
        }
        return Json.obj("id", c.zid, "zid", c.zid, "title", c.title, "comment", c.comment,
                "iconUrl", server.baseUrl() + "/pic/zid" + c.zid + "_{0}.png", "actions", actions);
    }

    /** An action of the home as the app's ActionItem reads it. */
    static Json.Raw action(ContentServer server, int id, int zid) {
        String icon = server.baseUrl() + "/pic/act" + id + "_32x32.png";
        switch (id) {
            case 100:
                return Json.obj("title", "Latest", "type", 1, "uiControl", 0, "actionId", id, "zid", zid,
                        "iconUrl", icon, "history", true);
            case 101:
                return Json.obj("title", "Pictures", "type", 1, "uiControl", 5, "actionId", id, "zid", zid,
                        "iconUrl", icon, "history", true);
            case 102:
                return Json.obj("title", "Articles", "type", 1, "uiControl", 4, "actionId", id, "zid", zid,
                        "iconUrl", icon, "history", true);
            case 200:
                return Json.obj("title", "Module page", "type", 1, "dynaId", 200, "actionId", id, "zid", zid,
                        "iconUrl", icon, "history", true);
            case ListsApi.GALLERY:
            case ListsApi.PHOTOS:
            case ListsApi.CARDS:
                return ListsApi.action(server, id, zid, ListsApi.title(id), "", false);
            case DetailApi.POST_ACTION:
            case DetailApi.PERSON_ACTION:
            case DetailApi.COMMODITY_ACTION:
                return DetailApi.homeAction(id, icon);
            default:
                return id / 100 == 6 ? ActionApi.action(server, id) : WebApi.action(server, id);
        }
    }
}
