/*
 * Touch handler on the map card title bar that hides the menu bar on any touch. It returns false,
 * so the touch is not consumed and normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.MapCardActivity;

final class MapCardTitlebarTouchListener
  implements View.OnTouchListener
{
  private MapCardView owner;

  MapCardTitlebarTouchListener(MapCardView paramMapCardView, MapCardActivity paramMapCardActivity)
  {
    this.owner = paramMapCardView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.owner.activity.menuBar.hide();
    return false;
  }
}
