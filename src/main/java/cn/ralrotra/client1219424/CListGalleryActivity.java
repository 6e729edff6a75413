/*
 * Shows action items in a MyGallery with an optional tab row of type 1, 10 and 11 items, and loads
 * them on a background thread behind a spinner dialog. onCreate puts a GalleryLayout into
 * mainview. startLoadingWithDialog shows a cancelable ProgressDialog and runs GalleryLoadTask on a
 * new thread. splitItems builds the tab grid sized from viewWidth, which must be set beforehand
 * through setViewWidth. Inside an activity group, onResume lets the shared and local main views
 * take touches only while the gallery sits at position 0, and onPause gives touch back to the
 * shared view. The static accessors hand the paging values, the gallery, the lists and the load
 * task to other classes.
 */
package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.component.MyGallery;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.DataStore;
import unnamed.DebugLog;
import unnamed.GalleryHandler;
import unnamed.GalleryLayout;
import unnamed.GalleryLoadTask;
import unnamed.GalleryTitleUpdater;
import unnamed.CListGalleryTabListAdapter;

public class CListGalleryActivity extends BaseActivity {
	public DataStore dataStore = new DataStore();
	/**
	 * startLoadingWithDialog returns at once while this is true.
	 */
	public boolean busy = false;
	public boolean inGroup = false;
	public int currentPage = 1;
	public int pageSize = 1;
	private ArrayList items = new ArrayList();
	private ArrayList normalItems = new ArrayList();
	private ArrayList specialItems = new ArrayList();
	private boolean loading = false;
	/**
	 * pageNo and pageLimit are only set and read through the static accessors.
	 */
	private int pageNo;
	private int pageLimit;
	private MyGallery gallery;
	/**
	 * Null until the first load, after which each load replaces it with a new dialog.
	 */
	public ProgressDialog progressDialog = null;
	private RelativeLayout tabLayout;
	private GridView gridView;
	/**
	 * Index into specialItems of the default tab, or 0 if no split has marked one.
	 */
	private int selectedIndex = 0;
	public ActionItem currentItem;
	public boolean needsRefresh = false;
	/**
	 * Width that splitItems divides among the tab columns; it stays 0 until setViewWidth is
	 * called.
	 */
	private int viewWidth;
	/**
	 * One Runnable shared by every load, each run on a new Thread.
	 */
	private Runnable loadTask = new GalleryLoadTask(this);

	public static int setViewWidth(CListGalleryActivity cListGalleryActivity,
			int i) {
		cListGalleryActivity.viewWidth = i;
		return i;
	}

	public static MyGallery getGallery(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.gallery;
	}

	public static MyGallery setGallery(CListGalleryActivity cListGalleryActivity,
			MyGallery myGallery) {
		cListGalleryActivity.gallery=myGallery;
		return myGallery;
	}

	/**
	 * Removes type 1, 10 and 11 items from the list in place, and the activity argument is unused.
	 * The j-- cancels the following j++, so the element shifted into slot j is checked; for
	 * example, types [10, 11, 4] become [4].
	 */
	public static void removeSpecialItems(CListGalleryActivity cListGalleryActivity,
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

	public static boolean startLoadingFrom(CListGalleryActivity cListGalleryActivity,
			Context ctx) {
		// ctx is unused, and the result is false on every path of startLoadingWithDialog.
		return cListGalleryActivity.startLoadingWithDialog();
	}


	public static boolean setLoading(CListGalleryActivity cListGalleryActivity, boolean b) {
		cListGalleryActivity.loading = b;
		return b;
	}

	public static int setPageNo(CListGalleryActivity cListGalleryActivity, int i) {
		cListGalleryActivity.pageNo = i;
		return i;
	}

	public static ArrayList getItems(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.items;
	}

	public static int setPageLimit(CListGalleryActivity cListGalleryActivity,
			int pageLimit) {

		cListGalleryActivity.pageLimit = pageLimit;
		return pageLimit;
	}

	public static void hideMenu(CListGalleryActivity cListGalleryActivity) {
		if (cListGalleryActivity.inGroup) {
			ContentActivityGroup.menuBar.hide();
		} else {
			cListGalleryActivity.menuBar.hide();
		}
	}
	

	public static Runnable getLoadTask(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.loadTask;
	}

	public static boolean isLoading(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.loading;
	}

	public static ArrayList getNormalItems(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.normalItems;
	}

	public static int getSelectedIndex(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.selectedIndex;
	}

	public static int getViewWidth(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.viewWidth;
	}

	public static int getPageNo(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.pageNo;
	}
	
	public static int getPageLimit(CListGalleryActivity cListGalleryActivity) {
		return cListGalleryActivity.pageLimit;
	}

	/**
	 * A GalleryHandler built around this activity; fields initialise in textual order, so loadTask
	 * and the other fields above already exist at this point.
	 */
	public Handler handler = new GalleryHandler(this);

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		if (getString(R.string.analysis).equals("2")) {
			DebugLog.init(this);
		}
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new GalleryLayout(this, this));
	}

	protected void onPause() {
		super.onPause();
		if (getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.analysis).equals("2")) {
			DebugLog.pause(this);
		}
		// Gives touch back to the shared group view when leaving, whatever onResume set.
		if (inGroup) {
			ContentActivityGroup.mainview.setTouchable(true);
		}

	}

	

	/**
	 * Changes the caller's list: tab-type items move into specialItems. An empty list changes
	 * nothing, not even specialItems.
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
					// Stepping j back after a removal keeps the loop from skipping the element
					// that shifts down.
					paramArrayList.remove(j);
					j--;
				}
			}
			// The last item marked default wins, and with none marked, selectedIndex keeps its
			// earlier value.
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
				// Integer division splits viewWidth equally among the tabs. For example, 600 / 4 =
				// 150; if viewWidth was never set, every column width is 0.
				this.gridView.setColumnWidth(this.viewWidth
						/ this.specialItems.size());
				CListGalleryTabListAdapter localTabListAdapter = new CListGalleryTabListAdapter(this,
						this, this.specialItems);
				this.gridView.setAdapter(localTabListAdapter);
			}
		}
	}

	/**
	 * Builds a dialog of the action titles followed by refresh (when not local) and close. The
	 * listener gets the same array, so a click index maps back to an entry.
	 */
	public final void showOptionsDialog(final Context paramContext,
			final ActionGroupData paramActionGroupData) {
		// The array is first sized for the titles plus close, and is replaced by one slot longer
		// when refresh is also needed. For example, 3 actions that are not local give length 5.
		CharSequence[] arrayOfCharSequence = new CharSequence[1
				+ paramActionGroupData.actions.size()];
		// isLocal is unboxed here, so it must not be null.
		if (!paramActionGroupData.isLocal.booleanValue()) {
			arrayOfCharSequence = new CharSequence[2 + paramActionGroupData.actions
					.size()];
		}
		for (int i = 0; i < paramActionGroupData.actions.size(); i++) {
			arrayOfCharSequence[i] = ((ActionItem) paramActionGroupData.actions
					.get(i)).title;
		}
		if (!paramActionGroupData.isLocal) {
			arrayOfCharSequence[(arrayOfCharSequence.length - 2)] = getString(R.string.refresh);
		}
		// The last slot always gets R.string.close. When not local, the slot before it gets
		// R.string.refresh.
		arrayOfCharSequence[(-1 + arrayOfCharSequence.length)] = getString(R.string.close);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				paramContext);
		localBuilder.setTitle(getString(R.string.prompt) + ":"
				+ paramActionGroupData.name);
		localBuilder.setIcon(R.drawable.dialog_icon);
		localBuilder.setItems(arrayOfCharSequence,
				new ChoiceDialogListener(this, paramActionGroupData,
						arrayOfCharSequence));
		// Any exception from show() is swallowed, and then no dialog appears.
		try {
			localBuilder.create().show();
			return;
		} catch (Exception localException) {
		}
	}

	/**
	 * Returns false on every path and does nothing while busy. The flags are set and the dialog is
	 * shown before the worker thread starts.
	 */
	private boolean startLoadingWithDialog() {

		if (busy) {
			return false;
		}

		needsRefresh = true;
		loading = true;
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.str_waiting));
		// The user can dismiss the spinner with back or with a touch outside it.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		(new Thread(loadTask)).start();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.analysis).equals("2")) {
			DebugLog.resume(this);
		}
		// The title update runs after onResume returns, on the GalleryHandler's looper.
		handler.post(new GalleryTitleUpdater(this));
		if (inGroup) {
			// gallery must already be set through setGallery when inGroup is true. At position 0
			// both the shared group view and this activity's view accept touches; at any other
			// position both refuse them.
			if ((gallery.getSelectedItemPosition() == 0)) {
				ContentActivityGroup.mainview.setTouchable(true);
				mainview.setTouchable(true);
			} else {
				ContentActivityGroup.mainview.setTouchable(false);
				mainview.setTouchable(false);
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// Only request code 60234 is handled, and other result codes are ignored.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1: // 退出
				finish();
				break;
			case 7: // 主页
				Intent localIntent = new Intent(this, main.class);
				// CLEAR_TOP with SINGLE_TOP returns to a running main and finishes the activities
				// above it.
				localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(localIntent);
				break;
			case 6:
				// Reports result code 2 to the caller before closing.
				setResult(2);
				finish();
				break;
			case 8:
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Same navigation as case 7, with the RELOAD extra set to true.
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
				break;
			case 2: // 刷新
				// A refresh here shows the spinner dialog rather than a placeholder row.
				startLoadingWithDialog();
				break;
			}
			break;
		}
	}

}
