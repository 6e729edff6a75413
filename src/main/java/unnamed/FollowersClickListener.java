/*
 * Opens a profile's followers target through ActionLauncher, using the context held by
 * PersonDetailContentUpdater.
 */
package unnamed;

import android.view.View;

/** A tap on the followers counter runs its action. */
final class FollowersClickListener implements View.OnClickListener {
	private PersonDetailContentUpdater updater;
	private PersonProfile profile;

	FollowersClickListener(PersonDetailContentUpdater updater, PersonProfile profile) {
		this.updater = updater;
		this.profile = profile;
	}

	public final void onClick(View v) {
		// With no action the tap is ignored.
		if (profile.followers.action != null) {
			ActionLauncher.launchAction(updater.context, profile.followers.action);
		}
	}
}
