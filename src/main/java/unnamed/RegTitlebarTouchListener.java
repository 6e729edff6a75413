/*
 * Touch handler on the registration title bar that hides the menu bar and returns false, leaving
 * the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.RegActivity;

final class RegTitlebarTouchListener
  implements View.OnTouchListener
{
  private RegView parent;

  RegTitlebarTouchListener(RegView paramRegView, RegActivity paramRegActivity)
  {
    this.parent = paramRegView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.parent.activity.menuBar.hide();
    return false;
  }
}
