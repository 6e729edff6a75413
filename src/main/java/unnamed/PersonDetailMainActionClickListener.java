package unnamed;

import android.view.View;

/** The main action button of the person page runs its action. */
final class PersonDetailMainActionClickListener implements View.OnClickListener {
	private PersonDetailContentUpdater updater;
	private ActionInfo info;

	PersonDetailMainActionClickListener(PersonDetailContentUpdater updater, ActionInfo info) {
		this.updater = updater;
		this.info = info;
	}

	public final void onClick(View v) {
		// The action is the one captured when the button was filled, not read again at click time.
		ActionLauncher.launchAction(updater.context, info.action);
	}
}
