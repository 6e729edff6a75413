/*
 * Click handler of the view-image menu item. It takes the activity's current image and runs a new
 * ImageViewerTask on it for each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ImageViewerActivity;

final class MenuStartTaskClickListener implements View.OnClickListener {
	private MenuGridAdapter adapter;
	MenuStartTaskClickListener(MenuGridAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		ImageViewerTask task = new ImageViewerTask(adapter.activity, ImageViewerActivity.getCurrentImage(adapter.activity));
		task.execute();
	}
}
