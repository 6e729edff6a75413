package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.RegActivity;

/**
 * Touch handler on the registration view that hides the menu bar whenever the form area is
 * touched; returning false leaves the touch unconsumed.
 */
final class RegViewTouchListener
  implements View.OnTouchListener
{
  private RegView parent;

  RegViewTouchListener(RegView paramRegView, RegActivity paramRegActivity)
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
