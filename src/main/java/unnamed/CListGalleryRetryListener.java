/*
 * Dialog button handler that retries loading: it shows the gallery activity's progress dialog and
 * restarts the gallery load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class CListGalleryRetryListener implements DialogInterface.OnClickListener {
	private DialogHolder owner;
	
	CListGalleryRetryListener(DialogHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {
		owner.parent.activity.progressDialog.show();
		new Thread(CListGalleryActivity.getLoadTask(owner.parent.activity)).start();
	}
}
