/*
 * Object that ContentShowView exposes to page scripts as a JavaScript interface.
 */
package unnamed;

import cn.ralrotra.client1219424.ContentShowActivity;

final class JsEventBridge {
    JsEventBridge(ContentShowView contentShowView, ContentShowActivity contentShowActivity) {
    }
}
