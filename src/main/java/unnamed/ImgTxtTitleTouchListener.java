/*
 * Hides the image-and-text activity's menu bar on any touch of the title bar, returning false so
 * the touch still reaches other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ImgTxtTitleTouchListener implements View.OnTouchListener {
	private ImgTxtLayout layout;

	ImgTxtTitleTouchListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		this.layout=layout;
		
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		layout.activity.menuBar.hide();		
		return false;
	}
}
