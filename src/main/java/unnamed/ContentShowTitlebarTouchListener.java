/*
 * Hides the content page's menu bar whenever its title bar is touched, and returns false so the
 * touch still reaches the title bar's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowTitlebarTouchListener implements View.OnTouchListener {
	private ContentShowView owner;

	ContentShowTitlebarTouchListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();

		return false;
	}
}
