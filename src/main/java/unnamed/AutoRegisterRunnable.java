package unnamed;

/**
 * No login, auto-register allowed: registers in the background.
 */
final class AutoRegisterRunnable implements Runnable {
	private StartupLoader loader;

	AutoRegisterRunnable(StartupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Starts the task and returns; no result comes back here.
		new AutoRegisterTask(loader.activity).execute();
	}
}
