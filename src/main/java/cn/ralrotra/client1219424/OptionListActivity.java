/*
 * Shows the option rows as a list inside the BaseActivity body: onCreate swaps in an
 * OptionListLayout and sets the title, and loadItems fills the list with six MenuItemData rows
 * whose numbers give the row type.
 */
package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.MenuItemData;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * Options list. Row types: 1 account, 2 local settings, 3 update check, 4 and 6 payments,
 * 5 account management (see OptionListAdapter).
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public Handler handler = new Handler();

	/**
	 * Needs listView already assigned, since it is used without a check; the order of the adds is
	 * the order of the rows on screen, and each number is the row type listed above.
	 */
	public static void loadItems(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new MenuItemData(activity, activity.getString(R.string.option_account), 1));
		items.add(new MenuItemData(activity, activity.getString(R.string.option_settings), 2));
		items.add(new MenuItemData(activity, activity.getString(R.string.option_update), 3));
		items.add(new MenuItemData(activity, activity.getString(R.string.option_buy), 4));
		items.add(new MenuItemData(activity, activity.getString(R.string.option_manage), 5));
		items.add(new MenuItemData(activity, activity.getString(R.string.option_recharge), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new OptionListLayout(this, this));
		titleText.setText(R.string.option_title);
	}
}
