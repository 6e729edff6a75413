/*
 * Touch listener for the image viewer that hides the image menu bar on any touch. On press and
 * release it also gives the touched view focus if the view lacks it, and it returns false so the
 * view still receives the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewerActivity;

/**
 * 图像查看器焦点触控事件侦听器
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.imageMenuBar.hide();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		// Press and release fall through to the same focus request; all other actions skip it.
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		}
		return false;
	}
}
