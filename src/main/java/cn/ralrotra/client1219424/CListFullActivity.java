/*
 * Shows a list of action items that a background Runnable (PageLoadTask) loads, with no tab row.
 * onCreate puts a FullContentView into mainview. startLoading shows a one-row placeholder and runs
 * loadTask on a new thread. The static accessors and the public fields give other classes the
 * loading flag, the item lists, the load task and a way to refresh the placeholder. specialItems
 * is only exposed here and is never filled inside this class.
 */
package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.DataStore;
import unnamed.DebugLog;
import unnamed.FullContentView;
import unnamed.ItemDialogClickListener;
import unnamed.PageLoadTask;
import unnamed.SimpleItemAdapter;
import unnamed.TitleUpdateTask;

public class CListFullActivity 	extends	BaseActivity{
	
	public DataStore dataStore = new DataStore();
	/**
	 * While true, startLoading ignores requests, including the refresh result code.
	 */
	public boolean busy = false;
	public int currentPage = 1;
	public int pageSize = 1;
	private ArrayList items = new ArrayList();
	private ArrayList specialItems = new ArrayList();
	private boolean loading = false;
	public ListView listView;
	public ActionItem currentItem;
	public boolean inGroup = false;
	public boolean needsRefresh = false;
	/**
	 * Public and created during construction, so outside code can post to this activity's thread.
	 */
	public Handler handler = new Handler();
	/**
	 * A single Runnable reused by every load, and each load runs it on a new Thread.
	 */
	private Runnable loadTask = new PageLoadTask(this);
	
	public static Runnable getLoadTask(CListFullActivity cListFullAcitvity) {
		return cListFullAcitvity.loadTask;
	}
	
	/**
	 * ctx is ignored, and the result is always false because startLoading returns false on every
	 * path.
	 */
	public static boolean startLoadingFrom(CListFullActivity cListFullAcitvity,Context ctx) {
		return cListFullAcitvity.startLoading();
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

	@Override
	protected void onResume() {
		super.onResume();
		
		if (getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.analysis).equals("2")) {
			DebugLog.resume(this);
		
		}
		// The title update runs after onResume returns, on the handler's thread.
		handler.post(new TitleUpdateTask(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.analysis).equals("2")) {
			DebugLog.init(this);
		}
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new FullContentView(this,this));
	}
	
	    /**
	     * Returns false whether or not a load started. The flags and the placeholder are set
	     * before the worker thread starts.
	     */
	    private boolean startLoading() {
		if (!busy) {
			needsRefresh = true;
			loading = true;
			showPlaceholder();
			(new Thread(loadTask)).start();
		}
		return false;
	}
	    
	    
	/**
	 * The single-row placeholder from R.string.list_loading replaces the list adapter. listView must
	 * be set and this must run on the UI thread.
	 */
	private void showPlaceholder() {
	    ArrayList arraylist = new ArrayList();
	    HashMap hashmap = new HashMap();
	    hashmap.put("text", getString(R.string.list_loading));
	    arraylist.add(hashmap);
	    SimpleItemAdapter simpleitemadapter = new SimpleItemAdapter(this,arraylist, R.layout.common_text_item,new String[] {
	    		"text"
	    },new int[] {
	    		R.id.CommonItemTextView
	    });
	    listView.setAdapter(simpleitemadapter);
	}
    
    
	/**
	 * Builds a dialog whose entries are the action titles, then an optional refresh entry, then
	 * close. The listener gets the same array, so a clicked index maps back to an entry.
	 */
	public final void showOptionsDialog(final Context ctx, ActionGroupData ag) {
		final CharSequence[] items;
		{
			// There is always one extra entry, and a second when not local. For example, 2 items
			// and not local give length 4: index 2 gets R.string.refresh and index 3 gets
			// R.string.close.
			int i = ag.actions.size() + 1;
			// Auto-unboxing of isLocal throws if it is null.
			if (!ag.isLocal) {
				i++;
			}
			items = new CharSequence[i];

			for (int j = 0; j < ag.actions.size(); j++) {
				items[j] = ((ActionItem) ag.actions.get(j)).title;
			}

			if (!ag.isLocal) {
				items[items.length - 2] = getString(R.string.refresh);
			}
			items[(items.length - 1)] = getString(R.string.close);
		}

		final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(getString(R.string.prompt) + ":" + ag.name);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setItems(items, new ItemDialogClickListener(this, ag, items));

		// Any exception from show() is caught and dropped, and then no dialog appears.
		try {
			builder.create().show();
		} catch (Exception e) {
		}

	}
    
    
	/**
	 * Returns the stored flag, as the other static setters in these activities do.
	 */
	public static boolean setLoading(CListFullActivity cListFullActivity,
			boolean flag) {
		cListFullActivity.loading = flag;
		return flag;
	}
	
	public static void refreshPlaceholder(CListFullActivity cListFullActivity) {
		cListFullActivity.showPlaceholder();
	}
	
	public static boolean isLoading(CListFullActivity cListFullActivity) {
		return cListFullActivity.loading;
	}
	
	public static ArrayList getItems(CListFullActivity cListFullActivity) {
		return cListFullActivity.items;
	}
	
	public static ArrayList getSpecialItems(CListFullActivity cListFullActivity) {
		return cListFullActivity.specialItems;
	}
	
	public static void hideMenu(CListFullActivity cListFullActivity) {
		// Inside a group, the static ContentActivityGroup.menuBar is hidden; otherwise this
		// activity's inherited menuBar is hidden.
		if (cListFullActivity.inGroup) {
			ContentActivityGroup.menuBar.hide();
		} else {
			cListFullActivity.menuBar.hide();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// Only request code 60234 is acted on, and result codes other than 1, 2, 6, 7 and 8 do
		// nothing.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1: // 退出
				finish();
				break;
			case 2: // 刷新
				startLoading();
				break;
			case 6:
				// Passes result code 2 back to the caller before closing.
				setResult(2);
				finish();
				break;
			case 7: // 主页
				Intent localIntent = new Intent(this, main.class);
				// CLEAR_TOP with SINGLE_TOP reuses a running main and finishes the activities
				// above it.
				localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(localIntent);
				break;
			case 8:
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Same as case 7, plus a RELOAD extra set to true.
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
				break;
			}
			break;
		}
	}
}
