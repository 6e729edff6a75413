/*
 * Hides the image-and-text activity's menu bar when its grid is touched and returns false, so the
 * grid still scrolls and handles taps.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ImgTxtGridTouchListener implements View.OnTouchListener {
	private ImgTxtLayout layout;
	ImgTxtGridTouchListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		this.layout=layout;
		
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		layout.activity.menuBar.hide();
		return false;
	}
}
