/*
 * Opens a profile's following target through ActionLauncher, using the context held by
 * PersonDetailContentUpdater.
 */
package unnamed;

import android.view.View;

/** A tap on the following counter runs its action. */
final class FollowingClickListener implements View.OnClickListener {
	private PersonDetailContentUpdater updater;
	private PersonProfile profile;

	FollowingClickListener(PersonDetailContentUpdater updater, PersonProfile profile) {
		this.updater = updater;
		this.profile = profile;
	}

	public final void onClick(View v) {
		// With no action the tap is ignored.
		if (profile.following.action != null) {
			ActionLauncher.launchAction(updater.context, profile.following.action);
		}
	}
}
