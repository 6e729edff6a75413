package cn.ralrotra.client1219424;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DataStore;
import unnamed.ListRefreshTask;

/**
 * A paged grid of CListGridActivity or CListGridImgTxtActivity. Actions of type 1, 10 or 11 become
 * tabs above it.
 */
public abstract class TabGridActivity extends BaseActivity {
	public boolean innerMode = false;
	public GridView gridView;
	public ActionItem actionItem;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	public boolean refresh = false;
	/**
	 * Pages count from 1, and openAction resets to page 1.
	 */
	public int currentPage = 1;
	public int pageCount = 1;
	public DataStore result;
	/** The load of page currentPage, set by the subclass. */
	Runnable loadTask;
	/**
	 * openAction sets this to true for a fresh load from page 1.
	 */
	private boolean clearOnLoad = true;
	private ArrayList contentItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList specialItems = new ArrayList();
	/**
	 * Index into specialItems of the highlighted tab. It keeps its last value when no tab is
	 * marked default.
	 */
	private int selectedIndex = 0;

	/** A load is running. */
	abstract boolean isBusy();

	/** The adapter of the tab strip over the tab actions. */
	abstract ListAdapter tabAdapter(ArrayList tabs);

	public static Runnable getLoadTask(TabGridActivity a) {
		return a.loadTask;
	}

	public static boolean shouldClear(TabGridActivity a) {
		return a.clearOnLoad;
	}

	public static void setClearOnLoad(TabGridActivity a, boolean b) {
		a.clearOnLoad = b;
	}

	public static ArrayList getContentItems(TabGridActivity a) {
		return a.contentItems;
	}

	public static ArrayList getImageItems(TabGridActivity a) {
		return a.imageItems;
	}

	public static int getSelectedIndex(TabGridActivity a) {
		return a.selectedIndex;
	}

	/** When the screen shows again (its tab comes back), its menu and title go back on the bar. */
	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new ListRefreshTask(this));
	}

	/** Removes every action of type 1, 10 or 11 (the tabs) in place. */
	public static void removeTabActions(TabGridActivity a, ArrayList list) {
		// j steps back after a removal because the next item shifts into index j. Without that,
		// the item after each removed tab would be skipped.
		for (int j = 0; j < list.size(); j++) {
			if (isTab((ActionItem) list.get(j))) {
				list.remove(j);
				j--;
			}
		}
	}

	/** Hides the menu bar: the group's when embedded, else the screen's own. */
	public static void hideMenu(TabGridActivity a) {
		if (a.innerMode) {
			// When embedded, the bar belongs to the group and is shared as a static field.
			ContentActivityGroup.menuBar.hide();
		} else {
			a.menuBar.hide();
		}
	}

	/** Loads actionItem anew from page 1, unless a load is running. */
	public static void openAction(TabGridActivity a, Context ctx) {
		if (a.isBusy()) {
			return;
		}
		a.currentPage = 1;
		a.clearOnLoad = true;
		// progressDialog must be set before this is called.
		a.progressDialog.show();
		// Each load runs on a new thread, and isBusy keeps a second load from starting while one
		// runs.
		new Thread(a.loadTask).start();
	}

	private static boolean isTab(ActionItem item) {
		return item.type == 1 || item.type == 10 || item.type == 11;
	}

	/**
	 * Moves the tab actions (types 1, 10, 11) out of list into the tab strip; the last one marked
	 * selected is highlighted. An empty list changes nothing.
	 */
	public final void showActions(ArrayList list) {
		if (list.size() <= 0) {
			return;
		}
		// Cleared first, so a repeated call does not keep tabs from an earlier list.
		specialItems.clear();
		for (int i = 0; i < list.size(); i++) {
			if (isTab((ActionItem) list.get(i))) {
				specialItems.add(list.get(i));
				if (((ActionItem) list.get(i)).isDefault) {
					selectedIndex = specialItems.size() - 1;
				}
			}
		}
		// Removed only after copying, so list ends up holding only the non-tab actions.
		removeTabActions(this, list);
		// With no tabs, TabLayout keeps whatever visibility it had.
		if (specialItems.size() > 0) {
			findViewById(R.id.TabLayout).setVisibility(View.VISIBLE);
			GridView tabs = (GridView) findViewById(R.id.TabListView);
			tabs.setNumColumns(specialItems.size());
			// Integer division: 480 px over 7 tabs gives 68 px each, leaving 4 px unused.
			tabs.setColumnWidth(screenWidth / specialItems.size());
			tabs.setAdapter(tabAdapter(specialItems));
		}
	}
}
