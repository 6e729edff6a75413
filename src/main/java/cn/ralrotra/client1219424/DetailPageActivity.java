package cn.ralrotra.client1219424;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import unnamed.ActionGroupData;
import unnamed.ActionItem;

/**
 * A detail page (micro-blog post, person, commodity): loaded on a thread of its own behind a
 * progress dialog.
 */
public abstract class DetailPageActivity extends BaseActivity {
	boolean loading = false;
	boolean innerMode = false;
	ProgressDialog progressDialog;
	Handler handler = new Handler();
	/** The load of the page, set by the subclass. */
	Runnable loadTask;

	/** What a choice in the options dialog does. */
	abstract DialogInterface.OnClickListener optionsListener(ActionGroupData status, CharSequence[] items);

	/** The answer of a screen it opened (request 60234): 1 closes, 6 closes with result 2, 2 reloads. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of other requests are ignored.
		if (requestCode != 60234) {
			return;
		}
		if (resultCode == 1) {
			finish();
		} else if (resultCode == 6) {
			// Passes result 2 on to this screen's caller. A caller that is itself a
			// DetailPageActivity and used request 60234 then reloads.
			setResult(2);
			finish();
		} else if (resultCode == 2) {
			// progressDialog and loadTask must already be set by the subclass.
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/** The failed status of a load: its actions, "more" unless isLocal, and cancel. */
	public final void showOptionsDialog(Context context, ActionGroupData status) {
		// The extra slots are refresh (omitted when isLocal) and close. Example: 3 actions, not
		// local, gives 5 items; local gives 4.
		CharSequence[] items = new CharSequence[status.actions.size() + (status.isLocal ? 1 : 2)];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.isLocal) {
			// Refresh always sits just before close, after all actions.
			items[items.length - 2] = getString(R.string.refresh);
		}
		items[items.length - 1] = getString(R.string.close);
		new AlertDialog.Builder(context).setTitle(getString(R.string.prompt) + ":" + status.message).setIcon(R.drawable.dialog_icon)
				.setItems(items, optionsListener(status, items)).show();
	}

	public static boolean isLoading(DetailPageActivity a) {
		return a.loading;
	}

	public static void setLoading(DetailPageActivity a, boolean b) {
		a.loading = b;
	}

	/** Inside ContentActivityGroup (extra "InnerMode"): the group's title and menu bar are used. */
	public static void setInnerMode(DetailPageActivity a, boolean b) {
		a.innerMode = b;
	}

	public static boolean isInnerMode(DetailPageActivity a) {
		return a.innerMode;
	}

	public static Handler getHandler(DetailPageActivity a) {
		return a.handler;
	}

	public static Runnable getLoadRunnable(DetailPageActivity a) {
		return a.loadTask;
	}

	public static void setProgressDialog(DetailPageActivity a, ProgressDialog d) {
		a.progressDialog = d;
	}

	public static ProgressDialog getProgressDialog(DetailPageActivity a) {
		return a.progressDialog;
	}
}
