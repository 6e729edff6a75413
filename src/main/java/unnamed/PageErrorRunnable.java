package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * A page of ContentShowActivity failed to load: the loading dialog closes and the error is shown.
 */
final class PageErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	PageErrorRunnable(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		client.owner.activity.progressDialog.dismiss();
		// The text is the page_load_error string, then ": ", then the description as given.
		Toast.makeText(client.owner.activity,
				client.owner.activity.getString(R.string.page_load_error) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}
