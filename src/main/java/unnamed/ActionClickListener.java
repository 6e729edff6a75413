package unnamed;

import android.view.View;

/** The second action button of the person page runs its action. */
final class ActionClickListener implements View.OnClickListener {
	private PersonDetailUpdater2 updater;
	private ActionInfo info;

	ActionClickListener(PersonDetailUpdater2 updater, ActionInfo info) {
		this.updater = updater;
		this.info = info;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(updater.context, info.action);
	}
}
