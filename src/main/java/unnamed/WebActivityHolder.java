package unnamed;

import cn.ralrotra.client1219424.WebActivity;

/**
 * Holds no state. The constructor ignores both arguments.
 */
final class WebActivityHolder {
    WebActivityHolder(WebActivityView view, WebActivity activity) {
    }
}
