/*
 * Back button of the content page: with more than one history entry it steps back through the
 * activity, with one or none it finishes it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowBackClickListener implements View.OnClickListener {
	private ContentShowView owner;

	ContentShowBackClickListener(ContentShowView v,
			ContentShowActivity contentShowActivity) {
		owner = v;
	}

	@Override
	public final void onClick(View v) {
		if (owner.activity.historyStack.size() > 1)
			owner.activity.goBack();
		else {
			owner.activity.finish();
		}
	}
}
