/*
 * Shows a list of action items that a background Runnable loads, and pulls the items of type 1, 10
 * and 11 out into a tab row drawn as a GridView. onCreate puts a CListContentView into mainview.
 * startLoading raises the loading flags, swaps the list for a one-row placeholder and runs
 * loadTask on a new thread. splitItems then separates the tab items from the rest, picks the
 * default tab and sizes the grid from screenWidth. The static accessors give other classes read
 * and write access to this activity's private state: the loading and group flags, the page index,
 * the item lists and the handler.
 */
package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.CListContentView;
import unnamed.CListLoader;
import unnamed.DataStore;
import unnamed.DebugLog;
import unnamed.ItemDialogListener;
import unnamed.ListTitleUpdateTask;
import unnamed.SimpleItemAdapter;
import unnamed.CListTabListAdapter;

public class CListActivity extends BaseActivity {
	public DataStore dataStore = new DataStore();
	/**
	 * startLoading does nothing while this is true; this class only reads it.
	 */
	public boolean busy = false;
	private boolean inGroup = false;
	public int currentPage = 1;
	public int pageSize = 1;
	private ArrayList items = new ArrayList();
	/**
	 * normalItems is only handed out through getNormalItems, and specialItems is refilled by each
	 * splitItems call on a non-empty list.
	 */
	private ArrayList normalItems = new ArrayList();
	private ArrayList specialItems = new ArrayList();
	private boolean loading = false;
	private int pageIndex;
	public ListView listView;
	private RelativeLayout tabLayout;
	private GridView gridView;
	public ActionItem currentItem;
	/**
	 * Index into specialItems of the tab marked isDefault, or 0 if no split has marked one.
	 */
	private int selectedIndex = 0;
	public boolean needsRefresh = false;
	/**
	 * Created while the activity is constructed, so runnables posted to it run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();
	/**
	 * One Runnable instance is reused for every load, and each startLoading wraps it in a fresh
	 * Thread.
	 */
	private Runnable loadTask = new CListLoader(this);

	/**
	 * Like the other static setters, this returns the value it stored, so a call can sit inside an
	 * expression.
	 */
	public static int setPageIndex(CListActivity cListActivity, int i) {
		cListActivity.pageIndex = i;
		return i;
	}

	/**
	 * Removes tab-type items (1, 10, 11) in place, and the activity argument is unused. The j--
	 * undoes the j++ after a removal, so the element that shifts into slot j is still checked. For
	 * example, types [1, 3, 10] become [3].
	 */
	public static void removeSpecialItems(CListActivity cListActivity,
			ArrayList arrList) {
		int j = 0;
		while (j < arrList.size()) {
			if ((((ActionItem) arrList.get(j)).type == 1)
					|| (((ActionItem) arrList.get(j)).type == 10)
					|| (((ActionItem) arrList.get(j)).type == 11)) {
				arrList.remove(j);
				j--;
			}
			j++;
		}
	}

	public static boolean isInGroup(CListActivity cListActivity) {
		return cListActivity.inGroup;
	}

	public static boolean startLoadingFrom(CListActivity cListActivity,
			Context ctx) {
		// ctx is not used, and the result is startLoading's, which is false on every path.
		return cListActivity.startLoading();
	}

	public static boolean setInGroup(CListActivity cListActivity, boolean b) {
		cListActivity.inGroup = b;
		return b;
	}

	public static Runnable getLoadTask(CListActivity cListActivity) {
		return cListActivity.loadTask;
	}

	public static boolean setLoading(CListActivity cListActivity, boolean b) {
		cListActivity.loading = b;
		return b;
	}

	public static void refreshPlaceholder(CListActivity cListActivity) {
		cListActivity.showPlaceholder();
	}

	public static Handler getHandler(CListActivity cListAcitvity) {
		return cListAcitvity.handler;
	}

	public static boolean isLoading(CListActivity cListActivity) {
		return cListActivity.loading;
	}

	public static ArrayList getItems(CListActivity cListActivity) {
		return cListActivity.items;
	}

	public static ArrayList getNormalItems(CListActivity cListActivity) {
		return cListActivity.normalItems;
	}

	public static int getSelectedIndex(CListActivity cListAcitvity) {
		return cListAcitvity.selectedIndex;
	}

	public static void hideMenu(CListActivity cListAcitvity) {
		// Inside a group, the shared static ContentActivityGroup.menuBar is hidden; otherwise this
		// activity's own inherited menuBar is hidden.
		if (cListAcitvity.inGroup) {
			ContentActivityGroup.menuBar.hide();
		} else {
			cListAcitvity.menuBar.hide();
		}
	}

	public static int getPageIndex(CListActivity cListAcitvity) {
		return cListAcitvity.pageIndex;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// Only request code 60234 is handled, and unlisted result codes fall through with no
		// effect.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1: // 退出
				finish();
				break;
			case 7: // 主页
				Intent localIntent = new Intent(this, main.class);
				// CLEAR_TOP together with SINGLE_TOP brings back an existing main instance and
				// finishes the activities above it, instead of stacking a new main.
				localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(localIntent);
				break;
			case 6:
				// The result is set before finish so that the caller of this activity receives
				// result code 2.
				setResult(2);
				finish();
				break;
			case 8:
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Same navigation as case 7, with a RELOAD extra set to true for main to read.
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
				break;
			case 2: // 刷新
				startLoading();
				break;
			}
			break;
		}

	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		// R.string.analysis picks the tracker: "1" uses NdAnalytics sessions, "2" uses DebugLog,
		// and any other value uses neither.
		if (getString(R.string.analysis).equals("2")) {
			DebugLog.init(this);
		}
		MyApplication.instance.addActivity(this);
		// Whatever mainview held from the base class is dropped before the list content view is
		// attached.
		mainview.removeAllViews();
		mainview.addView(new CListContentView(this, this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.analysis).equals("2")) {
			DebugLog.pause(this);
		}

	}

	/**
	 * Swaps the adapter for a single row holding R.string.list_loading, so the current rows disappear
	 * until the loader refills the list. It uses listView, so listView must be set and this must
	 * run on the UI thread.
	 */
	private void showPlaceholder() {
		ArrayList arrayList = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", getString(R.string.list_loading));
		arrayList.add(hashMap);
		SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter(this,
				arrayList, R.layout.common_text_item, new String[] { "text" },
				new int[] { R.id.CommonItemTextView });
		listView.setAdapter(simpleItemAdapter);
	}

	/**
	 * The listener gets the same array shown in the dialog, so a clicked index maps to an action
	 * title, refresh or close. Any exception from show() is caught and dropped, and then no dialog
	 * appears.
	 */
	public final void showOptionsDialog(final Context ctx, ActionGroupData action) {
		
		int i;
		// With 3 items and not local, the length is 5: index 3 gets R.string.refresh and index 4
		// gets R.string.close. When local, the length is 4 and index 3 gets R.string.close. isLocal is
		// unboxed, so it must not be null.
		if (action.isLocal.booleanValue()) {
			i = action.actions.size() + 1;
		} else {
			i = action.actions.size() + 2;
		}
		final CharSequence[] items = new CharSequence[i];
		for (int j = 0; j < action.actions.size(); j++) {
			items[j] = ((ActionItem) action.actions.get(j)).title;
		}
		if (!action.isLocal) {
			items[items.length - 2] = getString(R.string.refresh);
		}
		items[(items.length - 1)] = getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// The title is the prompt string, a colon and the group's name.
		builder.setTitle(getString(R.string.prompt) + ":" + action.name);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setItems(items, new ItemDialogListener(this, action, items));
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	protected void onResume() {
		super.onResume();

		if (getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.analysis).equals("2")) {
			DebugLog.resume(this);
		}
		// Posting defers the title update until after onResume returns, and runs it on the
		// handler's thread.
		handler.post(new ListTitleUpdateTask(this));
	}

	/**
	 * Returns false on every path. The flags and the placeholder are set on the calling thread
	 * before the worker thread starts.
	 */
	private boolean startLoading() {
		if (!busy) {
			needsRefresh = true;
			loading = true;
			showPlaceholder();

			(new Thread(this.loadTask)).start();
		}
		return false;
	}

	/**
	 * Changes the caller's list: tab-type items move into specialItems and leave the argument. An
	 * empty list leaves specialItems, selectedIndex and the tab row as they were.
	 */
	public final void splitItems(ArrayList paramArrayList) {
		
		if (paramArrayList.size() > 0) {
			this.specialItems.clear();
			for (int i = 0; i < paramArrayList.size(); i++) {
				if ((((ActionItem) paramArrayList.get(i)).type == 1)
						|| (((ActionItem) paramArrayList.get(i)).type == 10)
						|| (((ActionItem) paramArrayList.get(i)).type == 11)) {
					this.specialItems.add(paramArrayList.get(i));
				}
			}
			for (int j = 0; j < paramArrayList.size(); j++) {
				if ((((ActionItem) paramArrayList.get(j)).type == 1)
						|| (((ActionItem) paramArrayList.get(j)).type == 10)
						|| (((ActionItem) paramArrayList.get(j)).type == 11)) {
					// Stepping j back after a removal makes the loop check the element that moved
					// into slot j.
					paramArrayList.remove(j);
					j--;
				}
			}
			// If several items are marked default, the last one wins, and if none is,
			// selectedIndex keeps its earlier value.
			for (int k = 0; k < this.specialItems.size(); k++) {
				if (((ActionItem) this.specialItems.get(k)).isDefault) {
					this.selectedIndex = k;
				}
			}
			if (this.specialItems.size() > 0) {
				this.tabLayout = ((RelativeLayout) findViewById(R.id.TabLayout));
				this.tabLayout.setVisibility(View.VISIBLE);
				this.gridView = ((GridView) findViewById(R.id.TabListView));
				this.gridView.setNumColumns(this.specialItems.size());
				// Integer division gives each tab an equal share of the screen, and any remainder
				// is dropped. For example, 480 / 3 = 160, and 480 / 7 = 68, which leaves 4 pixels
				// unused.
				this.gridView.setColumnWidth(screenWidth
						/ this.specialItems.size());
				CListTabListAdapter localTabListAdapter = new CListTabListAdapter(this,
						this, this.specialItems);
				this.gridView.setAdapter(localTabListAdapter);
			}
		}
	}

}
