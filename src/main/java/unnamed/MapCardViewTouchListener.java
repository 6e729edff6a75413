/*
 * Touch handler on the whole map card view that hides the menu bar whenever the content is
 * touched. Returning false leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.MapCardActivity;

final class MapCardViewTouchListener
  implements View.OnTouchListener
{
  private MapCardView owner;

  MapCardViewTouchListener(MapCardView paramMapCardView, MapCardActivity paramMapCardActivity)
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
