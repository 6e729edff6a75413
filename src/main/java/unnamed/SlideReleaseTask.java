/*
 * Feeds SlideTask's steps into a BaseActivityGroup and reads how far the menu is open from the
 * group's mainLayout view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.BaseActivityGroup;
import cn.ralrotra.client1219424.R;

/**
 * Slides the layouts of a BaseActivityGroup (see SlideTask).
 */
public final class SlideReleaseTask extends SlideTask {
	private BaseActivityGroup group;

	public SlideReleaseTask(BaseActivityGroup group) {
		this.group = group;
	}

	@Override
	View mainLayout() {
		return group.findViewById(R.id.mainLayout);
	}

	@Override
	void roll(int dx) {
		// Moves the layouts through the group's static helper, not through an instance method.
		BaseActivityGroup.rollLayoutOf(group, dx);
	}
}
