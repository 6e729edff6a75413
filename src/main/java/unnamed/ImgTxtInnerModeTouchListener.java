/*
 * Inner-mode touch handler for the image-and-text grid: it ignores its constructor arguments,
 * hides the shared ContentActivityGroup menu bar, and returns false so the touch continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class ImgTxtInnerModeTouchListener implements View.OnTouchListener {
	ImgTxtInnerModeTouchListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		
	}
	
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
