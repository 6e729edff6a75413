/*
 * Menu button handler on the map card screen; each tap toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.MapCardActivity;

final class MapCardMenuListener
  implements View.OnClickListener
{
  private MapCardView owner;

  MapCardMenuListener(MapCardView paramMapCardView, MapCardActivity paramMapCardActivity)
  {
    this.owner = paramMapCardView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.activity.menuBar.toggle();
  }
}
