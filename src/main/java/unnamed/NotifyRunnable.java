package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client1219424.R;

/**
 * Shows the day's notice and remembers its id, so the server sends only newer ones (LastID).
 */
final class NotifyRunnable implements Runnable {
	private StartupLoader loader;
	private String content;
	private String title;
	private String noticeId;

	/**
	 * curDate is accepted but not stored.
	 */
	NotifyRunnable(StartupLoader loader, String content, String title, String noticeId, String curDate) {
		this.loader = loader;
		this.content = content;
		this.title = title;
		this.noticeId = noticeId;
	}

	@Override
	public final void run() {
		// The id is committed before the dialog shows, so the notice is not fetched again even if
		// it is dismissed unread.
		loader.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("NotifyLastID", noticeId).commit();
		new AlertDialog.Builder(loader.activity).setTitle(title).setMessage(content)
				.setPositiveButton(R.string.ok, null).show();
	}
}
