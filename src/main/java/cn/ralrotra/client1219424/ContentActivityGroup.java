package cn.ralrotra.client1219424;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentGroupLayout;
import unnamed.FeedItem;
import unnamed.TabItemView;
import unnamed.ZidInfo;

/**
 * Tab group of a category ("zidinfo") or feed item ("mitem"): one tab per action, the selected
 * tab's screen embedded below the tabs.
 */
public class ContentActivityGroup extends BaseActivityGroup {
	/**
	 * When both zidInfo and feedItem are set, zidInfo's actions are used. feedItem must be set
	 * whenever zidInfo is null.
	 */
	public ZidInfo zidInfo;
	public FeedItem feedItem;
	public LinearLayout mainLayout;
	public int selectedIndex;
	public TabItemView[] tabViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new ContentGroupLayout(this, this));
	}

	/**
	 * Selects tab i: recolours the tabs and shows the screen of action i in mainLayout. An action
	 * that is not a screen of this app (dialer, browser) is started on its own.
	 */
	public void selectTab(int i) {
		ArrayList actions = zidInfo != null ? zidInfo.actions : feedItem.actions;
		if (i < 0 || i >= actions.size()) {
			return;
		}
		// Tabs are recoloured before the intent is checked, so tab i shows as selected even when
		// its action opens nothing or opens outside the group.
		for (int j = 0; j < tabViews.length; j++) {
			int color = getResources().getColor(j == i ? R.color.selected_text_color : R.color.deselect_text_color);
			tabViews[j].label.setTextColor(color);
			tabViews[j].indicator.setBackgroundColor(j == i ? color : getResources().getColor(R.color.transparent));
		}
		selectedIndex = i;
		Intent intent = ActionLauncher.buildIntent(this, (ActionItem) actions.get(i), "");
		if (intent == null) {
			return;
		}
		// An implicit intent, or one aimed at another app's component, cannot be embedded, so it
		// is started as a normal activity.
		if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(getPackageName())) {
			startActivity(intent);
			return;
		}
		// Tells the embedded screen that it runs inside the group.
		intent.putExtra("InnerMode", true);
		// Using the id "tab"+i gives the local activity manager one activity per tab.
		View view = getLocalActivityManager().startActivity("tab" + i, intent).getDecorView();
		mainLayout.removeAllViews();
		mainLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
