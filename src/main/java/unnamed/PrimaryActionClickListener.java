package unnamed;

import android.view.View;

/** A tap on the post's header block runs the post's primaryAction. */
final class PrimaryActionClickListener implements View.OnClickListener {
	private DetailBindTask task;

	PrimaryActionClickListener(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		// The action is read from task.data at click time, not when bound.
		ActionLauncher.launchAction(task.activity, task.data.primaryAction);
	}
}
