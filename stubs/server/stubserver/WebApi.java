/* Part of the stand-in content server (see ContentServer): the endpoints of the articles and web pages. */
package stubserver;

/**
 * Web pages (action ids 300-399): the article that ContentShowActivity shows (/action/Show, a
 * ContentItem with menuItems; ShowImg=0 leaves the pictures out, NightMode=1 makes it dark), the
 * web pages that WebActivity and HtmlModeActivity load (/web/Page), with Jump.aspx? links (url
 * actions, which the app runs instead of loading them), and a sound file to download (/web/clip.wav).
 */
final class WebApi {

    /** Home category 3: a web page (type 10, "{0}" = user name), an article (type 2), a picture (type 11). */
    static final int WEB_PAGE_ACTION = 300;
    static final int ARTICLE_ACTION = 301;
    static final int PICTURE_ACTION = 302;
    /** Pages of the article (PageIndex) and of the web site (ID). */
    static final int ARTICLE_PAGES = 3;
    static final int WEB_PAGES = 5;

    private WebApi() {
    }

    static void register(ContentServer server) {
        server.route("/action/Show", req -> req.getInt("ActionID", 0) == ARTICLE_ACTION ? article(server, req) : null);
        server.page("/web/Page", req -> webPage(req));
        // the start page of the site in web mode 1 (HomeData.webModePage "index.html")
        server.page("/index", req -> webPage(req));
        server.route("/web/clip", req -> wav(8000));
    }

    /** The web actions as the home reply and the article carry them. */
    static Json.Raw action(ContentServer server, int id) {
        String base = server.baseUrl();
        switch (id) {
            case WEB_PAGE_ACTION:
                return Json.obj("title", "Web page", "type", 10, "actionId", id, "zid", 3,
                        "source", base + "/web/Page.aspx?ID=1&User={0}", "history", true,
                        "iconUrl", base + "/pic/act" + id + "_32x32.png");
            case ARTICLE_ACTION:
                return Json.obj("title", "Article", "type", 2, "uiControl", 0, "actionId", id, "zid", 3,
                        "source", "1", "history", true);
            default:
                return Json.obj("title", "Picture", "type", 11, "actionId", PICTURE_ACTION, "zid", 3,
                        "source", base + "/pic/photo" + PICTURE_ACTION + "_640x480.png", "history", true);
        }
    }

    /** One page of the article SourceID (PageIndex from 1), as the settings ShowImg and NightMode ask. */
    private static String article(ContentServer server, ContentServer.Request req) {
        int page = Math.max(1, Math.min(ARTICLE_PAGES, req.getInt("PageIndex", 1)));
        String title = "Article " + req.get("SourceID") + " (" + page + "/" + ARTICLE_PAGES + ")";
        StringBuilder body = new StringBuilder();
        body.append("<p>This is page ").append(page).append(" of article ").append(esc(req.get("SourceID")))
                .append(".</p>");
        if (req.getInt("ShowImg", 1) != 0) {
            body.append("<p><img src=\"/pic/article").append(page).append("_320x200.png\"></p>");
        }
        if (page < ARTICLE_PAGES) {
            String next = server.baseUrl() + "/action/Show.aspx?ActionID=" + ARTICLE_ACTION + "&ZID=3&SourceID="
                    + enc(req.get("SourceID")) + "&PageIndex=" + (page + 1);
            body.append("<p><a href=\"/Jump.aspx?Reload=1&amp;Url=").append(enc(next)).append("\">Next page</a></p>");
        }
        body.append("<p><a href=\"/web/Page.aspx?ID=1\">Read on the web</a></p>")
                .append("<p><a href=\"/Jump.aspx?Index=0\">See the picture</a></p>");
        String html = page(title, req.getInt("NightMode", 0) == 1, body.toString());
        return Json.obj("title", title, "text", html,
                "actions", Json.arr(action(server, PICTURE_ACTION), action(server, WEB_PAGE_ACTION)),
                "menuItems", Json.arr(action(server, WEB_PAGE_ACTION))).toString();
    }

    /** Web page ID (1..WEB_PAGES) greeting User, with links to the pages around it. */
    private static String webPage(ContentServer.Request req) {
        int id = Math.max(1, Math.min(WEB_PAGES, req.getInt("ID", 1)));
        String user = req.get("User").equals("") ? "guest" : req.get("User");
        StringBuilder body = new StringBuilder();
        body.append("<p>Hello, ").append(esc(user)).append("!</p>");
        if (id > 1) {
            body.append("<p><a href=\"/web/Page.aspx?ID=").append(id - 1).append("\">Page ").append(id - 1).append("</a></p>");
        }
        if (id < WEB_PAGES) {
            body.append("<p><a href=\"/web/Page.aspx?ID=").append(id + 1).append("\">Page ").append(id + 1).append("</a></p>");
        }
        body.append("<p><a href=\"/Jump.aspx?ActionID=").append(ARTICLE_ACTION).append("&amp;Type=2&amp;ZID=3&amp;SourceID=")
                .append(id).append("\">Article ").append(id).append("</a></p>");
        return page("Web page " + id, false, body.toString());
    }

    /** Every page: a title, a JavaScript alert and a media file to download; dark for night mode. */
    private static String page(String title, boolean night, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
                + "<style>body{background:" + (night ? "#111;color:#ccc" : "#fff;color:#222") + "}</style></head>"
                + "<body><h2>" + esc(title) + "</h2>" + body
                + "<p><button onclick=\"alert('" + esc(title) + "')\">Alert</button></p>"
                + "<p><a href=\"/web/clip.wav\">Download the sound clip</a></p>"
                + "</body></html>";
    }

    /**
     * A WAV file of `samples` 8-bit samples at 8000 Hz, all quiet. Every byte stays below 0x80, so the
     * text reply (sent as UTF-8) carries the bytes unchanged.
     */
    static String wav(int samples) {
        StringBuilder sb = new StringBuilder("RIFF");
        le(sb, 36 + samples, 4);
        sb.append("WAVEfmt ");
        le(sb, 16, 4);
        le(sb, 1, 2);
        le(sb, 1, 2);
        le(sb, 8000, 4);
        le(sb, 8000, 4);
        le(sb, 1, 2);
        le(sb, 8, 2);
        sb.append("data");
        le(sb, samples, 4);
        for (int i = 0; i < samples; i++) {
            sb.append((char) 0x7f);
        }
        return sb.toString();
    }

    private static void le(StringBuilder sb, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            sb.append((char) ((v >> (8 * i)) & 0xff));
        }
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
