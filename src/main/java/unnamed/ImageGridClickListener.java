/*
 * Starts a fresh load for a tapped image. The screen goes back to page 1, the current action's
 * link becomes the image's link, and clear-on-load is set, so the result updater empties the old
 * lists and builds new adapters instead of appending. A new progress dialog is made on the tapped
 * view's context and shown while the load task runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.R;

final class ImageGridClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private ImageItem item;

	ImageGridClickListener(ImageGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View paramView) {
		CListGridActivity.hideMenu(this.adapter.activity);
		this.adapter.activity.currentPage = 1;
		this.adapter.activity.actionItem.link = this.item.link;
		CListGridActivity.setClearOnLoad(this.adapter.activity, true);

		this.adapter.activity.progressDialog = new ProgressDialog(paramView.getContext());
		this.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.adapter.activity.progressDialog.setMessage(this.adapter.activity.getString(R.string.ok_data_loading));
		this.adapter.activity.progressDialog.setCancelable(true);
		this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.adapter.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(this.adapter.activity)).start();
	}
}
