/*
 * Shows one shop card in the BaseActivity body. onCreate reads the Location from the intent, then
 * replaces the body with a MapCardView built over this activity. startLoading later posts a
 * MapCardLoader to the activity's handler to fill the views. The card and the views are private
 * fields that the view and the loader reach only through the static getters and setters, so each
 * view field stays null until its setter has run.
 */
package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentItem;
import unnamed.DensityUtil;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * A shop's card (extra "mapitem", the shop's ContentItem.Location): map picture, name, address,
 * description and phone; the phone row dials. Body: MapCardView, filled by MapCardLoader.
 */
public class MapCardActivity extends BaseActivity {
	private ContentItem.Location card;
	private ImageView mapImageView;
	private TextView nameView, addressView, descriptionView, phoneView;
	private RelativeLayout phoneRow;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the body is built, so getCard already returns the card once MapCardView
		// exists; a missing extra leaves it null, and the cast passes null through.
		card = (ContentItem.Location) getIntent().getSerializableExtra("mapitem");
		mainview.removeAllViews();
		mainview.addView(new MapCardView(this, this));
	}

	/** Fills the card after the views are in place; the map picture is as wide as the screen. */
	public static void startLoading(MapCardActivity a) {
		// The handler was created while the activity was being constructed, so the loader runs on
		// that thread after the message being handled now, not inside this call.
		a.handler.post(new MapCardLoader(a, a.screenWidth, DensityUtil.dipToPx(a, 180)));
	}

	public static ContentItem.Location getCard(MapCardActivity a) { return a.card; }
	public static ImageView getMapImageView(MapCardActivity a) { return a.mapImageView; }
	public static void setMapImageView(MapCardActivity a, ImageView v) { a.mapImageView = v; }
	public static TextView getNameView(MapCardActivity a) { return a.nameView; }
	public static void setNameView(MapCardActivity a, TextView v) { a.nameView = v; }
	public static TextView getAddressView(MapCardActivity a) { return a.addressView; }
	public static void setAddressView(MapCardActivity a, TextView v) { a.addressView = v; }
	public static TextView getDescriptionView(MapCardActivity a) { return a.descriptionView; }
	public static void setDescriptionView(MapCardActivity a, TextView v) { a.descriptionView = v; }
	public static TextView getPhoneView(MapCardActivity a) { return a.phoneView; }
	public static void setPhoneView(MapCardActivity a, TextView v) { a.phoneView = v; }
	public static RelativeLayout getPhoneRow(MapCardActivity a) { return a.phoneRow; }
	public static void setPhoneRow(MapCardActivity a, RelativeLayout v) { a.phoneRow = v; }
}
