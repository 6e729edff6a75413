/*
 * Reloads the gallery for a tapped image. After hiding the menu, it resets to page 1, copies the
 * item's action parameters into the current action item and marks the activity as loading. It then
 * shows a new cancelable spinner and starts the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.R;

final class ItemDownloadClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;
    private ImageItem item;

    ItemDownloadClickListener(GalleryImageAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListGalleryActivity.hideMenu(adapter.activity);

        // These writes come before the thread starts, so the task begins from page 1 with this
        // item's parameters.
        adapter.activity.currentPage = 1;
        adapter.activity.currentItem.actionParam = item.actionParams;

        CListGalleryActivity.setLoading(adapter.activity, true);

        // A new dialog built on the tapped view's context replaces the one held in the activity's
        // field.
        adapter.activity.progressDialog = new ProgressDialog(view.getContext());
        adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        adapter.activity.progressDialog.setMessage(view.getContext().getString(R.string.loading));
        adapter.activity.progressDialog.setCancelable(true);
        adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
        adapter.activity.progressDialog.show();

        new Thread(CListGalleryActivity.getLoadTask(adapter.activity)).start();
    }
}
