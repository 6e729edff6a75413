/*
 * Menu button of the content page; each click calls toggle on the activity's menu bar, reached
 * through the owning view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowMenuClickListener implements View.OnClickListener {
	private ContentShowView owner;

	ContentShowMenuClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
