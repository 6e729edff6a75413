package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.R;

/**
 * The server refused the form: its message as the title, then the actions it offers, "refresh" unless
 * isLocal, and "close" (see ActionErrorChoiceListener).
 */
final class ActionErrorRunnable implements Runnable {
	private final ActionLoader loader;
	private final ActionGroupData data;

	ActionErrorRunnable(ActionLoader loader, ActionGroupData data) {
		this.loader = loader;
		this.data = data;
	}

	public final void run() {
		ActionActivity a = loader.activity;
		// Room for the actions plus close, and refresh too unless isLocal: 3 actions, not local,
		// gives 5 labels, refresh at 3, close at 4.
		int n = data.actions.size() + (data.isLocal ? 1 : 2);
		CharSequence[] labels = new CharSequence[n];
		for (int i = 0; i < data.actions.size(); i++) {
			labels[i] = data.actions.get(i).title;
		}
		if (!data.isLocal) {
			labels[n - 2] = a.getString(R.string.refresh);
		}
		labels[n - 1] = a.getString(R.string.close);
		new AlertDialog.Builder(a).setTitle(a.getString(R.string.prompt) + ":" + data.message)
				.setItems(labels, new ActionErrorChoiceListener(a, data, labels)).show();
	}
}
