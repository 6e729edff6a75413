package unnamed;

/**
 * Shows ContentShowActivity's loading dialog while a link reloads the content.
 */
final class ReloadRunnable implements Runnable {
	private ContentShowWebViewClient client;

	ReloadRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// Only shows the dialog; this runnable never dismisses it.
		client.owner.activity.progressDialog.show();
	}
}
