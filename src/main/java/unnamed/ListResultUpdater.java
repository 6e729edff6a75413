/*
 * Applies a loaded page to the grid screen. It may first clear the stored content and image lists,
 * then shows or trims actions and appends the page's content items, or else its image items. It
 * then either refreshes the grid's existing adapter or installs a new one, updates the menu list
 * and title, and finally clears busy and dismisses the progress dialog. It changes views, so it
 * has to run on the UI thread.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

import java.util.Iterator;

final class ListResultUpdater implements Runnable {
	private ListLoadTask task;

	ListResultUpdater(ListLoadTask task) {
		this.task = task;
	}

	public final void run() {
		if (CListGridActivity.shouldClear(this.task.activity)) {
			CListGridActivity.getContentItems(this.task.activity).clear();
			CListGridActivity.getImageItems(this.task.activity).clear();
		}
		if ((CListGridActivity.getContentItems(this.task.activity).size() <= 0)
				&& (CListGridActivity.getImageItems(this.task.activity).size() <= 0))
			this.task.activity.showActions(this.task.activity.result.actions);
		else
			CListGridActivity.removeTabActions(this.task.activity, this.task.activity.result.actions);
		Iterator localIterator;
		// Content items take precedence; image items are used only when the page has no content
		// items.
		if (this.task.activity.result.contentItems.size() > 0) {
			for (localIterator = this.task.activity.result.contentItems.iterator(); localIterator
					.hasNext();) {
				ContentItem item = (ContentItem) localIterator.next();
				CListGridActivity.getContentItems(this.task.activity).add(item);
			}
			// Past page 1 the existing adapter is reused; if it is not a GridImageAdapter the cast
			// throws, the exception is swallowed and the grid stays as it was. On page 1 a new
			// adapter is built, and it reads the stored list itself.
			if (this.task.activity.currentPage > 1)
				try {
					GridImageAdapter adapter = (GridImageAdapter) this.task.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity
							.getContentItems(this.task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception localException1) {
				}
			else
				this.task.activity.gridView.setAdapter(new GridImageAdapter(
						this.task.activity, this.task.activity));
		} else if (this.task.activity.result.imageItems.size() > 0) {
			for (localIterator = this.task.activity.result.imageItems.iterator(); localIterator
					.hasNext();) {
				ImageItem item = (ImageItem) localIterator.next();
				CListGridActivity.getImageItems(this.task.activity).add(item);
			}
			if (this.task.activity.currentPage > 1)
				try {
					ImageGridAdapter adapter = (ImageGridAdapter) this.task.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity
							.getImageItems(this.task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception localException2) {
				}
			else
				this.task.activity.gridView.setAdapter(new ImageGridAdapter(
						this.task.activity, this.task.activity));
		}

		if (!this.task.activity.innerMode) {
			this.task.activity.menuBar.setlistAdapter(this.task.activity,
					this.task.activity.result.actions);
			this.task.activity.titleText.setText(Html
					.fromHtml(this.task.activity.result.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(this.task.activity,
					this.task.activity.result.actions);
			ContentActivityGroup.titleText
					.setText(Html.fromHtml(this.task.activity.result.title));
		}

		// Reached whether or not the page held items, so an empty page still clears busy and
		// closes the dialog.
		this.task.activity.busy = false;
		this.task.activity.progressDialog.dismiss();
	}
}
