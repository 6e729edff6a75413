/*
 * Title bar touch handler of a content activity group: it hides the static BaseActivityGroup menu
 * bar and returns false, so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.BaseActivityGroup;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {
	GroupTouchListener(ContentGroupLayout contentGroupLayout,
			ContentActivityGroup contentActivityGroup) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		BaseActivityGroup.menuBar.hide();
		return false;
	}

}
