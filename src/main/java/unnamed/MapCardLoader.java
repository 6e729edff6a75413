/*
 * Runnable that fills the map card screen from the activity's card. It requests a map image for
 * the card's location at the given width and height into the map view, passing the activity's
 * graybmp. It sets the name, address, description and phone texts, makes the phone row open the
 * dialer and passes null as the menu list. Finally it titles the screen with the card name. It
 * writes to views directly, so it has to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client1219424.MapCardActivity;

public final class MapCardLoader
  implements Runnable
{
  final MapCardActivity activity;
  /**
   * Width and height are passed unchanged to buildMapImageUrl.
   */
  private int height;
  private int width;

  public MapCardLoader(MapCardActivity paramMapCardActivity, int width, int height)
  {
    this.activity = paramMapCardActivity;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void run()
  {
    this.activity.imageDownload.loadImage(this.activity, DebugLog.buildMapImageUrl(this.activity, MapCardActivity.getCard(this.activity).location, this.width, this.height), MapCardActivity.getMapImageView(this.activity), this.activity.graybmp, 0, 0, null, 0);
    MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
    MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
    MapCardActivity.getPhoneRow(this.activity).setOnClickListener(new MapCardDialListener(this));
    this.activity.menuBar.setlistAdapter(this.activity, null);
    this.activity.titleText.setText(MapCardActivity.getCard(this.activity).name);
  }
}
