package unnamed;

/**
 * Opens the action that a push notice points at.
 */
final class OpenActionRunnable implements Runnable {
	private StartupLoader loader;
	private ActionItem item;

	OpenActionRunnable(StartupLoader loader, ActionItem item) {
		this.loader = loader;
		this.item = item;
	}

	@Override
	public final void run() {
		// Launches through the loader's activity, with the same launcher that normal clicks use.
		ActionLauncher.launchAction(loader.activity, item);
	}
}
