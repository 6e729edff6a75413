package unnamed;

import android.view.View;

/**
 * Options row "check for update": asks the server on a thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// Each click starts a new thread, so taps made during a running check start another check.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
