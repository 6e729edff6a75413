/*
 * Back button of a content activity group; a click finishes the group activity held by the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

final class GroupBackClickListener implements View.OnClickListener {
	private ContentGroupLayout layout;
	
	GroupBackClickListener(ContentGroupLayout layout, ContentActivityGroup group) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		layout.group.finish();
	}
}
