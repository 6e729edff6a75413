package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

/**
 * Shows or hides the activity's menu bar on each click.
 */
final class MenuClickListener4 implements View.OnClickListener {
	private ContentShowView owner;

	MenuClickListener4(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
