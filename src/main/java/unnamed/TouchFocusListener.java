/*
 * Gives a view focus on press and release when it lacks focus. Returning false passes the event on
 * to the view's own handling, so clicks still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.main;

/**
 * 触摸时自动获取焦点
 */
public final class TouchFocusListener
  implements View.OnTouchListener
{
  public TouchFocusListener(main mainActivity)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
