package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.DataStore;
import unnamed.GridLayout;
import unnamed.ItemListAdapter;
import unnamed.ItemSelectListener;
import unnamed.ListLoadTask;
import unnamed.ListRefreshTask;

/**
 * Paged grid of square pictures, three columns. Actions of type 1, 10 or 11 become tabs above it.
 */
public class CListGridActivity extends BaseActivity {
	public boolean innerMode = false;
	public GridView gridView;
	public ActionItem actionItem;
	public int columnWidth;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	public boolean refresh = false;
	public int currentPage = 1;
	public int pageCount = 1;
	public boolean busy = false;
	public DataStore result;
	private boolean clearOnLoad = true;
	private ArrayList contentItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList specialItems = new ArrayList();
	private int selectedIndex = 0;
	private Runnable loadTask = new ListLoadTask(this);

	public static Runnable getLoadTask(CListGridActivity a) {
		return a.loadTask;
	}

	public static boolean shouldClear(CListGridActivity a) {
		return a.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridActivity a, boolean b) {
		a.clearOnLoad = b;
	}

	public static ArrayList getContentItems(CListGridActivity a) {
		return a.contentItems;
	}

	public static ArrayList getImageItems(CListGridActivity a) {
		return a.imageItems;
	}

	public static int getSelectedIndex(CListGridActivity a) {
		return a.selectedIndex;
	}

	/** Removes every action of type 1, 10 or 11 (the tabs) in place. */
	public static void refreshActions(CListGridActivity a, ArrayList list) {
		for (int j = 0; j < list.size(); j++) {
			if (isTab((ActionItem) list.get(j))) {
				list.remove(j);
				j--;
			}
		}
	}

	/** Hides the menu bar: the group's when embedded, else the screen's own. */
	public static void hideMenu(CListGridActivity a) {
		if (a.innerMode) {
			ContentActivityGroup.menuBar.hide();
		} else {
			a.menuBar.hide();
		}
	}

	/** Loads actionItem anew from page 1, unless a load is running. */
	public static void openAction(CListGridActivity a, Context ctx) {
		if (a.busy) {
			return;
		}
		a.currentPage = 1;
		a.clearOnLoad = true;
		a.progressDialog.show();
		new Thread(a.loadTask).start();
	}

	private static boolean isTab(ActionItem item) {
		return item.type == 1 || item.type == 10 || item.type == 11;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new GridLayout(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new ListRefreshTask(this));
	}

	/**
	 * Moves the tab actions (types 1, 10, 11) out of list into the tab strip; the last one marked
	 * selected is highlighted. An empty list changes nothing.
	 */
	public final void showActions(ArrayList list) {
		if (list.size() <= 0) {
			return;
		}
		specialItems.clear();
		for (int i = 0; i < list.size(); i++) {
			if (isTab((ActionItem) list.get(i))) {
				specialItems.add(list.get(i));
				if (((ActionItem) list.get(i)).isDefault) {
					selectedIndex = specialItems.size() - 1;
				}
			}
		}
		refreshActions(this, list);
		if (specialItems.size() > 0) {
			((RelativeLayout) findViewById(R.id.TabLayout)).setVisibility(0);
			GridView tabs = (GridView) findViewById(R.id.TabListView);
			tabs.setNumColumns(specialItems.size());
			tabs.setColumnWidth(screenWidth / specialItems.size());
			tabs.setAdapter(new ItemListAdapter(this, this, specialItems));
		}
	}

	/** The reply's actions, then "retry" unless isLocal, then "close". */
	public final void showOptionsDialog(Context ctx, ActionGroupData data) {
		int n = data.actions.size() + (data.isLocal ? 1 : 2);
		CharSequence[] items = new CharSequence[n];
		for (int i = 0; i < data.actions.size(); i++) {
			items[i] = ((ActionItem) data.actions.get(i)).title;
		}
		if (!data.isLocal) {
			items[n - 2] = getString(2131165215);
		}
		items[n - 1] = getString(2131165217);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(getString(2131165216) + ":" + data.name);
		builder.setIcon(2130837614);
		builder.setItems(items, new ItemSelectListener(this, data, items));
		builder.create().show();
	}
}
