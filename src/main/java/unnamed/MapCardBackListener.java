/*
 * Back button handler on the map card screen that finishes the MapCardActivity reached through the
 * owning MapCardView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.MapCardActivity;

final class MapCardBackListener
  implements View.OnClickListener
{
  private MapCardView owner;

  MapCardBackListener(MapCardView paramMapCardView, MapCardActivity paramMapCardActivity)
  {
    this.owner = paramMapCardView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.activity.finish();
  }
}
