/*
 * Holds no state and does nothing; the activity argument is ignored.
 */
package unnamed;

import cn.ralrotra.client1219424.HtmlModeActivity;

/**
 * Html模块辅助类
 */
public final class HtmlModeHelper {
	public HtmlModeHelper(HtmlModeActivity activity) {
	}
}
