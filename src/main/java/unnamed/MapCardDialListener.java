/*
 * Click handler for the phone row that opens the dialer with the card's phone number as a tel:
 * Uri. ACTION_DIAL only fills in the number and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client1219424.MapCardActivity;

final class MapCardDialListener
  implements View.OnClickListener
{
  private MapCardLoader owner;

  MapCardDialListener(MapCardLoader paramMapCardLoader)
  {
    this.owner = paramMapCardLoader;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone));
    this.owner.activity.startActivity(localIntent);
  }
}
