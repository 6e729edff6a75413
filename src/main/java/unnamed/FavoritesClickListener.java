/*
 * Opens a profile's favorites target through ActionLauncher, using the context held by
 * PersonDetailContentUpdater.
 */
package unnamed;

import android.view.View;

/** A tap on the favorites counter runs its action. */
final class FavoritesClickListener implements View.OnClickListener {
	private PersonDetailContentUpdater updater;
	private PersonProfile profile;

	FavoritesClickListener(PersonDetailContentUpdater updater, PersonProfile profile) {
		this.updater = updater;
		this.profile = profile;
	}

	public final void onClick(View v) {
		// With no action the tap does nothing.
		if (profile.favorites.action != null) {
			ActionLauncher.launchAction(updater.context, profile.favorites.action);
		}
	}
}
