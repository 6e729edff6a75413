/*
 * History back button of the content page: while more than one history entry exists it steps back
 * through the activity, otherwise it finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class HistoryBackClickListener implements View.OnClickListener {
	private ContentShowView owner;

	HistoryBackClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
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
