/*
 * Touch listener for the image viewer that hides the image menu bar on every touch and returns
 * false, so the touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewerActivity;

/**
 * 图像查看器触控事件侦听器
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.imageMenuBar.hide();
		return false;
	}
}
