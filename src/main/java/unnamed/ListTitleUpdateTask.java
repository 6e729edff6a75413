/*
 * Runnable that copies the activity's dataStore actions into a menu bar and its title, parsed as
 * HTML, into a title view. Standalone screens use the activity's own views, and in-group screens
 * use the static ones on ContentActivityGroup. Nothing happens while dataStore is null.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

public final class ListTitleUpdateTask implements Runnable {
	private CListActivity activity;
	
	public ListTitleUpdateTask(CListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (activity.dataStore == null) {
			return;
		}
		if (!CListActivity.isInGroup(activity)) {
			activity.menuBar.setlistAdapter(activity, activity.dataStore.actions);
			activity.titleText.setText(Html.fromHtml(activity.dataStore.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(activity, activity.dataStore.actions);
			ContentActivityGroup.titleText.setText(Html.fromHtml(activity.dataStore.title));
		}
	}
}
