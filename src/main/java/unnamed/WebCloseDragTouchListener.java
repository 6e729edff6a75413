/*
 * Drags the close button vertically and moves the reswitch button with it, using lastY and a
 * dragging flag kept on the activity. Movement is clamped between 0 and the activity's max bottom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebCloseDragTouchListener implements View.OnTouchListener
{
	private WebActivityView container;

	WebCloseDragTouchListener(WebActivityView view, WebActivity activity)
	{
		container = view;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				WebActivity.setLastY(container.webActivity, (int) event.getRawY());
				WebActivity.setDragging(container.webActivity, true);
				break;
			case MotionEvent.ACTION_UP:
				WebActivity.setDragging(container.webActivity,
					    false);
				break;
			case MotionEvent.ACTION_MOVE:
				if (WebActivity.isDragging(container.webActivity) == true)
				{
					// dy is measured from the previous event, since lastY is reset after each
					// move: lastY 300 and raw Y 320 give dy 20, moving a top of 100 to 120.
					int dy = (int) event.getRawY()
							- WebActivity.getLastY(container.webActivity);

					int left = v.getLeft();
					int toggleLeft = WebActivity.getReswitchButton(container.webActivity).getLeft();

					int top = v.getTop() + dy;
					int right = v.getRight();
					int toggleRight = WebActivity.getReswitchButton(container.webActivity).getRight();
					int bottom = v.getBottom() + dy;
					if (top < 0)
					{
						top = 0;
						bottom = top + v.getHeight();
					}

					// Clamping keeps the height: a bottom of 900 with max bottom 850 and height 60
					// gives bottom 850 and top 790.
					if (bottom > WebActivity.getMaxBottom(container.webActivity))
					{
						bottom = WebActivity.getMaxBottom(container.webActivity);
						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);
					WebActivity.getReswitchButton(container.webActivity).layout(
						toggleLeft, top, toggleRight, bottom);
					// 根据移动情况设置新的起始Y坐标
					WebActivity.setLastY(container.webActivity, (int) event.getRawY());
				}
				break;
		}
		// Returning false lets the click listener still fire.
		return false;
	}

}
