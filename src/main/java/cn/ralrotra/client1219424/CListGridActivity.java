/*
 * Puts the grid layout in as the body and plugs into TabGridActivity through three hooks:
 * ListLoadTask as the load task, the busy flag as isBusy, and ItemListAdapter for the tabs.
 * showOptionsDialog lists a reply's actions in a titled dialog whose choices go to
 * ItemSelectListener.
 */
package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.GridLayout;
import unnamed.ItemListAdapter;
import unnamed.ItemSelectListener;
import unnamed.ListLoadTask;

/**
 * Paged grid of square pictures, three columns. Actions of type 1, 10 or 11 become tabs above it.
 */
public class CListGridActivity extends TabGridActivity {
	public int columnWidth;
	public boolean busy = false;

	public CListGridActivity() {
		loadTask = new ListLoadTask(this);
	}

	@Override
	boolean isBusy() {
		return busy;
	}

	@Override
	ListAdapter tabAdapter(ArrayList tabs) {
		return new ItemListAdapter(this, this, tabs);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new GridLayout(this, this));
	}

	/** The reply's actions, then "retry" unless isLocal, then "close". */
	public final void showOptionsDialog(Context ctx, ActionGroupData data) {
		// One extra slot for close, two when retry is shown. Example: three actions, not local,
		// give n = 5, with titles at 0 to 2, retry at 3 and close at 4; if local, n = 4 with close
		// at 3.
		int n = data.actions.size() + (data.isLocal ? 1 : 2);
		CharSequence[] items = new CharSequence[n];
		for (int i = 0; i < data.actions.size(); i++) {
			items[i] = ((ActionItem) data.actions.get(i)).title;
		}
		if (!data.isLocal) {
			items[n - 2] = getString(R.string.refresh);
		}
		items[n - 1] = getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(getString(R.string.prompt) + ":" + data.name);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setItems(items, new ItemSelectListener(this, data, items));
		builder.create().show();
	}
}
