/*
 * Runs on the UI thread once an update check has found a newer version. It shows the server's
 * message in a dialog, and the dialog's OK button opens the download address in whatever app can
 * view it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client1219424.OptionListActivity;
import cn.ralrotra.client1219424.R;

/**
 * A newer version exists: shows it, and its OK button opens the download address.
 */
final class UpdateDialogTask implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask task;
	private String message;
	private String downloadUrl;

	UpdateDialogTask(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// This object is the OK listener; cancel has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this.task.parent.adapter.activity).setTitle(R.string.prompt).setMessage(this.message).setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity a = this.task.parent.adapter.activity;
		// startActivity throws if no installed app can view the address.
		a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.downloadUrl)));
	}
}
