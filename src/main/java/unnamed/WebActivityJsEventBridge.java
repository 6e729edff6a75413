/*
 * An empty class whose constructor ignores both of its arguments.
 */
package unnamed;

import cn.ralrotra.client1219424.WebActivity;

final class WebActivityJsEventBridge {
    WebActivityJsEventBridge(WebActivityView view, WebActivity activity) {
    }
}
