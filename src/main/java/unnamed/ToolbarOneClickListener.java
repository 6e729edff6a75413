package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

/**
 * First toolbar button: asks the activity to refresh the current page.
 */
final class ToolbarOneClickListener implements View.OnClickListener {
	private ContentShowView owner;
	
	ToolbarOneClickListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.refreshPage();
	}
}
