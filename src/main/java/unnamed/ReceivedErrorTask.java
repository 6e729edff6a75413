/*
 * Shows a long toast for a page load failure: the page_load_error text, a colon and the
 * description given at construction.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * A page of WebActivity failed to load: the error is shown.
 */
final class ReceivedErrorTask implements Runnable {
	private WebActivityWebViewClient client;
	private String description;

	ReceivedErrorTask(WebActivityWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// The WebActivity is reached through the client's own client field.
		Toast.makeText(client.client.webActivity,
				client.client.webActivity.getString(R.string.page_load_error) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}
