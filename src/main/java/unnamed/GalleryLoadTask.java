package unnamed;

import cn.ralrotra.client1219424.CListGalleryActivity;

/**
 * Loads the current page of CListGalleryActivity on a background thread, then posts the update, the
 * server's refusal or the failure to the activity's handler.
 */
public final class GalleryLoadTask implements Runnable {
	final CListGalleryActivity activity;

	public GalleryLoadTask(CListGalleryActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.busy = true;
		try {
			activity.dataStore = DebugLog.fetchList(activity, activity.currentItem, activity.currentPage, 0,
					activity.needsRefresh);
			// Only the first fetch after a refresh request asks for refreshed data; later pages do
			// not.
			activity.needsRefresh = false;
			if (!activity.dataStore.data.success) {
				activity.handler.post(new GalleryErrorTask(this, activity.dataStore.data));
				return;
			}
			// The server's page count and page number replace the local ones, so currentPage
			// follows the reply.
			activity.pageSize = activity.dataStore.pageInfo.pageCount;
			activity.currentPage = activity.dataStore.pageInfo.page;
			activity.handler.post(new GalleryUpdateTask(this));
		} catch (Exception e) {
			activity.busy = false;
			activity.progressDialog.dismiss();
			// The failure is shown on the UI thread through the handler.
			activity.handler.post(new DialogHolder(this, e));
		}
	}
}
