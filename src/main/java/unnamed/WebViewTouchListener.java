/*
 * On any touch of the WebView it hides the bottom menu bar and the toolbar and shows the floating
 * close and reswitch buttons. It then decides whether the surrounding views may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.WebActivity;

final class WebViewTouchListener implements View.OnTouchListener
{
	private WebActivityView container;

	WebViewTouchListener(WebActivityView view, WebActivity activity)
	{
		container = view;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		if (container.webActivity.innerMode)// 如果是内置模式的情况
		{
			ContentActivityGroup.menuBar.hide();
		}
		else
		// 如果是外置模式
		{
			container.webActivity.menuBar.hide();// 隐藏底部工具条
		}

		WebActivity.getToolbar(container.webActivity).setVisibility(View.GONE);
		WebActivity.getReswitchButton(container.webActivity).setVisibility(View.VISIBLE);
		WebActivity.getCloseButton(container.webActivity).setVisibility(View.VISIBLE);

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				container.startX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				container.currentX = event.getX();
				// Only a rightward move with the page scrolled to its left edge makes both
				// mainviews touchable: startX 200 and currentX 260 give -60, so with scrollX 0
				// they are set touchable; any other move sets them untouchable.
				if (v.getScrollX() == 0 && container.startX - container.currentX < 0)
				{
					ContentActivityGroup.mainview.setTouchable(true);
					container.webActivity.mainview.setTouchable(true);
				}
				else
				{
					ContentActivityGroup.mainview.setTouchable(false);
					container.webActivity.mainview.setTouchable(false);
				}
				break;
		}
		// Returning false lets the WebView handle the event as usual.
		return false;
	}
}
