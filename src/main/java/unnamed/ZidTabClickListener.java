/*
 * Click handler for tabs built from zid info actions: each instance keeps its tab index and asks
 * the group to select that tab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

final class ZidTabClickListener implements View.OnClickListener {
	private ContentGroupLayout layout;
	private int position;

	ZidTabClickListener(ContentGroupLayout contentGroupLayout,
			ContentActivityGroup contentActivityGroup, int i) {
		layout = contentGroupLayout;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		layout.group.selectTab(position);
	}
}
