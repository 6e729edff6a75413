package unnamed;

import android.view.View;

/** The main action button of the person page runs its action. */
final class TextClickListener implements View.OnClickListener {
	private PersonDetailUpdater2 updater;
	private ActionInfo info;

	TextClickListener(PersonDetailUpdater2 updater, ActionInfo info) {
		this.updater = updater;
		this.info = info;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(updater.context, info.action);
	}
}
