/*
 * Handler for the gallery activity that leaves every message to the base Handler's default
 * handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1219424.CListGalleryActivity;

public final class GalleryHandler extends Handler {

	public GalleryHandler(final CListGalleryActivity activity) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
