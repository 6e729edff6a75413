package unnamed;

import android.widget.Adapter;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.component.MyGallery;

/**
 * Runs on the UI thread after a gallery page loads: merges the items (banners from content items,
 * else pictures from image items), sets or refreshes the gallery's adapter, then the menu and title.
 */
final class GalleryUpdateTask implements Runnable {
	private GalleryLoadTask task;

	GalleryUpdateTask(GalleryLoadTask task) {
		this.task = task;
	}

	public final void run() {
		CListGalleryActivity a = task.activity;
		DataStore ds = a.dataStore;
		// A fresh load replaces both lists; a further page is appended.
		if (CListGalleryActivity.isLoading(a)) {
			CListGalleryActivity.getItems(a).clear();
			CListGalleryActivity.getNormalItems(a).clear();
		}
		// splitItems runs only when both lists are empty; otherwise the reply's actions go to
		// removeSpecialItems.
		if (CListGalleryActivity.getItems(a).size() <= 0 && CListGalleryActivity.getNormalItems(a).size() <= 0) {
			a.splitItems(ds.actions);
		} else {
			CListGalleryActivity.removeSpecialItems(a, ds.actions);
		}
		MyGallery gallery = CListGalleryActivity.getGallery(a);
		Adapter adapter = gallery.getAdapter();
		// Content items take precedence: when the reply has any, its image items are ignored.
		if (ds.contentItems.size() > 0) {
			CListGalleryActivity.getItems(a).addAll(ds.contentItems);
			// Page 1 always gets a new adapter; a later page reuses the current one only if it is
			// of the same kind.
			if (a.currentPage > 1 && adapter instanceof BannerAdapter) {
				((BannerAdapter) adapter).notifyDataSetChanged();
			} else {
				gallery.setAdapter(new BannerAdapter(a, a));
			}
		} else if (ds.imageItems.size() > 0) {
			CListGalleryActivity.getNormalItems(a).addAll(ds.imageItems);
			if (a.currentPage > 1 && adapter instanceof GalleryImageAdapter) {
				((GalleryImageAdapter) adapter).notifyDataSetChanged();
			} else {
				gallery.setAdapter(new GalleryImageAdapter(a, a));
			}
		}
		new GalleryTitleUpdater(a).run();
		// busy is cleared last, after the gallery, menu and title are updated.
		a.progressDialog.dismiss();
		a.busy = false;
	}
}
