/*
 * Share button of the content page; each click calls shareContent on the activity reached through
 * the owning content view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowShareClickListener implements View.OnClickListener {
	private ContentShowView owner;
	
	ContentShowShareClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.shareContent();
	}
}
