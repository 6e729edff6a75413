/*
 * Close button of the content page; a click finishes the owning activity at once, whatever history
 * it holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowCloseClickListener implements View.OnClickListener {
	private ContentShowView owner;

	ContentShowCloseClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
}
