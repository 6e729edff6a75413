/*
 * Root view of the map card screen, built entirely in its constructor. It inflates map_card into
 * itself and calls initView on the activity. It then shows the back area and title bar, sets the
 * back icon, and wires the back, menu and hide-menu touch listeners. Then it stores its map image,
 * name, address, description, phone and phone-row views on the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.MapCardActivity;
import cn.ralrotra.client1219424.R;

public final class MapCardView extends LinearLayout
{
  final MapCardActivity activity;

  public MapCardView(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramMapCardActivity;
    inflate(paramContext, R.layout.map_card, this);
    paramMapCardActivity.initView();
    paramMapCardActivity.leftLayout.setVisibility(View.VISIBLE);
    paramMapCardActivity.titlebar.setVisibility(View.VISIBLE);
    paramMapCardActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
    paramMapCardActivity.btn_left.setOnClickListener(new MapCardBackListener(this, paramMapCardActivity));
    paramMapCardActivity.btn_menu.setOnClickListener(new MapCardMenuListener(this, paramMapCardActivity));
    paramMapCardActivity.titlebar.setOnTouchListener(new MapCardTitlebarTouchListener(this, paramMapCardActivity));
    setOnTouchListener(new MapCardViewTouchListener(this, paramMapCardActivity));
    // These setters must run before startLoading, because MapCardLoader reads the same views back
    // through the activity's getters.
    MapCardActivity.setMapImageView(paramMapCardActivity, (ImageView)findViewById(R.id.map_image));
    MapCardActivity.setNameView(paramMapCardActivity, (TextView)findViewById(R.id.ItemText));
    MapCardActivity.setAddressView(paramMapCardActivity, (TextView)findViewById(R.id.map_address));
    MapCardActivity.setDescriptionView(paramMapCardActivity, (TextView)findViewById(R.id.map_description));
    MapCardActivity.setPhoneView(paramMapCardActivity, (TextView)findViewById(R.id.map_phone));
    MapCardActivity.setPhoneRow(paramMapCardActivity, (RelativeLayout)findViewById(R.id.phone_row));
    // Called last, once every view the loader uses has been stored.
    MapCardActivity.startLoading(paramMapCardActivity);
  }
}
