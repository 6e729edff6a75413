package unnamed;

import android.view.View;

/** A tap on the post's content block runs the post's secondaryAction. */
final class SecondaryActionClickListener implements View.OnClickListener {
	private DetailBindTask task;

	SecondaryActionClickListener(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		// Passed without a null check, unlike the repost author's action.
		ActionLauncher.launchAction(task.activity, task.data.secondaryAction);
	}
}
