package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/** Posted when the page load threw: the error, with a retry button. */
final class PersonDetailLoadErrorTask implements Runnable {
	/**
	 * Package-visible, because the retry listener reaches the loader and its activity through this
	 * task.
	 */
	final PersonDetailLoader loader;

	PersonDetailLoadErrorTask(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
	}

	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new PersonDetailRetryListener(this)).show();
	}
}
