/*
 * Builds the tab strip of a content activity group: it inflates the layout, reads the zidinfo or
 * mitem extras from the group's intent, wires the title bar, back and menu buttons, and adds one
 * TabItemView per action to the group's contentLayout. Tabs come from the zidinfo actions when
 * that extra is present, otherwise from the feed item's. Only index 0 starts styled as selected,
 * and the constructor ends by selecting that tab through the group.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

public final class ContentGroupLayout extends RelativeLayout {
	final ContentActivityGroup group;

	public ContentGroupLayout(ContentActivityGroup activityGroup, Context context) {
		super(context);
		group = activityGroup;
		inflate(context, R.layout.content_group_layout, this);

		// These values are stored on the group itself, so the group's later code reads what is set
		// here.
		group.zidInfo = (ZidInfo) group.getIntent().getSerializableExtra("zidinfo");
		group.feedItem = (FeedItem) group.getIntent().getSerializableExtra("mitem");
		group.mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

		group.titlebar.setOnTouchListener(new GroupTouchListener(this, group));
		group.btn_left.setOnClickListener(new GroupBackClickListener(this, group));
		group.btn_menu.setOnClickListener(new GroupNavClickListener(this, group));

		// The very first tab
		
		group.selectedIndex = 0;

		// Zid info wins when present; the else branch dereferences feedItem, so one of the two
		// extras must be supplied.
		if (group.zidInfo != null) {
			// One slot per action; with no actions the array is empty and no tab is added.
			group.tabViews = new TabItemView[group.zidInfo.actions.size()];
			for (int i = 0; i < group.zidInfo.actions.size(); i++) {
				group.tabViews[i] = new TabItemView(group, context);

				LayoutParams relparam = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				group.tabViews[i].setLayoutParams(relparam);
				// An empty title is replaced on the action object itself with the unknown string,
				// so the change stays with that action.
				if (((ActionItem) group.zidInfo.actions.get(i)).title.equals(""))
					((ActionItem) group.zidInfo.actions.get(i)).title = getResources()
							.getString(R.string.unknown);
				group.tabViews[i].label
						.setText(((ActionItem) group.zidInfo.actions.get(i)).title);
				// Only the tab at selectedIndex, 0 here, gets the selected color on label and
				// indicator; the rest get a transparent indicator and the deselected text color.
				if (group.selectedIndex == i) {
					group.tabViews[i].label.setTextColor(getResources().getColor(
							R.color.selected_text_color));
					group.tabViews[i].indicator.setBackgroundColor(getResources()
							.getColor(R.color.selected_text_color));
				} else {
					group.tabViews[i].indicator.setBackgroundColor(getResources()
							.getColor(R.color.transparent));
					group.tabViews[i].label.setTextColor(getResources().getColor(
							R.color.deselect_text_color));
				}
				// Each listener keeps its own index i, so a tap selects that exact tab.
				group.tabViews[i].setOnClickListener(new ZidTabClickListener(this, group, i));
				group.contentLayout.addView(group.tabViews[i]);
			}
		} else {
			group.tabViews = new TabItemView[group.feedItem.actions.size()];

			for (int i = 0; i < group.feedItem.actions.size(); i++) {
				group.tabViews[i] = new TabItemView(group, context);

				LayoutParams relparam = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				group.tabViews[i].setLayoutParams(relparam);
				if (((ActionItem) group.feedItem.actions.get(i)).title.equals(""))
					((ActionItem) group.feedItem.actions.get(i)).title = getResources()
							.getString(R.string.unknown);
				group.tabViews[i].label.setText(((ActionItem) group.feedItem.actions.get(i)).title);
				if (group.selectedIndex == i) {
					group.tabViews[i].label.setTextColor(getResources().getColor(
							R.color.selected_text_color));
					group.tabViews[i].indicator.setBackgroundColor(getResources()
							.getColor(R.color.selected_text_color));
				} else {
					group.tabViews[i].indicator.setBackgroundColor(getResources()
							.getColor(R.color.transparent));
					group.tabViews[i].label.setTextColor(getResources().getColor(
							R.color.deselect_text_color));
				}

				group.tabViews[i].setOnClickListener(new FeedItemTabClickListener(this, group, i));

				group.contentLayout.addView(group.tabViews[i]);
			}

		}
		
		// Called only after every tab is in tabViews and added to the layout.
		group.selectTab(group.selectedIndex);
	}
}
