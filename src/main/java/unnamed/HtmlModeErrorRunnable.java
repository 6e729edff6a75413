package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * A page of HtmlModeActivity failed to load: the error is shown.
 */
final class HtmlModeErrorRunnable implements Runnable {
	private HtmlModeWebViewClient client;
	private String description;

	HtmlModeErrorRunnable(HtmlModeWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// The message is the localized error text, a colon, then the description as given.
		Toast.makeText(client.activity,
				client.activity.getString(R.string.page_load_error) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}
