/* Part of the stand-in content server (see ContentServer): the new-content check of the background service. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class BackgroundApi {

    /** One piece of news: its id, text and what it opens (zhuiType 1 an action id, 2 a category id). */
    static final class News {
        final long id;
        final String content;
        final int zhuiType;
        final int zhuiId;

        News(long id, String content, int zhuiType, int zhuiId) {
            this.id = id;
            this.content = content;
            this.zhuiType = zhuiType;
            this.zhuiId = zhuiId;
        }
    }

    static final List<News> NEWS = new ArrayList<>();

    static {
        NEWS.add(new News(700001, "新闻栏目有更新", 2, 1));
        NEWS.add(new News(700002, "今日推荐已上线", 1, 100));
    }

    private BackgroundApi() {
    }

    /** Adds a piece of news, as a newer one arriving. */
    static synchronized void publish(String content, int zhuiType, int zhuiId) {
        NEWS.add(new News(NEWS.get(NEWS.size() - 1).id + 1, content, zhuiType, zhuiId));
    }

    static void register(ContentServer server) {
        // How many items are newer than LastID, and the newest of them.
        server.route("/content/NewCheck", req -> {
            long lastId;
            try {
                lastId = Long.parseLong(req.get("LastID").trim());
            } catch (NumberFormatException e) {
                lastId = 0;
            }
            synchronized (BackgroundApi.class) {
                News newest = null;
                int count = 0;
                for (News n : NEWS) {
                    if (n.id > lastId) {
                        count++;
                        newest = n;
                    }
                }
                return Json.obj("status", Json.obj("success", true, "message", ""),
                        "lastId", String.valueOf(newest == null ? lastId : newest.id),
                        "newCount", count,
                        "content", newest == null ? "" : newest.content,
                        "zhuiType", newest == null ? 0 : newest.zhuiType,
                        "zhuiId", newest == null ? 0 : newest.zhuiId).toString();
            }
        });
    }
}
