/*
 * Refreshes the menu list and title from the activity's last result, doing nothing while result is
 * null. Outside inner mode it updates the activity's own menu bar and title; in inner mode it
 * updates the shared ones in ContentActivityGroup. In both cases the title is rendered from HTML.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.TabGridActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

public final class ListRefreshTask implements Runnable {
	private TabGridActivity activity;
	
	public ListRefreshTask(TabGridActivity paramCListGridActivity) {
		this.activity = paramCListGridActivity;
	}

	public final void run() {
		if (this.activity.result != null) {
			if (!this.activity.innerMode) {
				this.activity.menuBar.setlistAdapter(this.activity,
						this.activity.result.actions);
				this.activity.titleText.setText(Html.fromHtml(this.activity.result.title));
			} else {
				ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.result.actions);
				ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.result.title));
			}
		}
	}
}
