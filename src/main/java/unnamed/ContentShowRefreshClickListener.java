/*
 * Refresh button of the content page; each click calls refreshPage on the activity reached through
 * the owning content view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowRefreshClickListener implements View.OnClickListener {
	private ContentShowView owner;
	
	ContentShowRefreshClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.refreshPage();
	}
}
