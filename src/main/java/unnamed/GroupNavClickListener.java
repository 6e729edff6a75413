/*
 * Menu button of a content activity group; a click calls toggle on the menu bar held statically by
 * BaseActivityGroup, so no references are kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.BaseActivityGroup;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class GroupNavClickListener implements View.OnClickListener {
	GroupNavClickListener(ContentGroupLayout contentGroupLayout,
			ContentActivityGroup contentActivityGroup) {
	}

	@Override
	public final void onClick(View v) {
		BaseActivityGroup.menuBar.toggle();
	}
}
