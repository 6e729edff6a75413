/*
 * Reads the title and source of the "ActionItem" extra, inflates the map layout into mainview, and
 * wires the back, menu and locate buttons. It then adds a my-location overlay and loads the shop
 * list on a background thread. Location fixes arrive through LocationReceiver on the
 * LocationClient, which prepareLocation configures and onDestroy stops. Selection and locating
 * state live in private fields behind static helpers, and the handler lets background work post
 * back to the screen.
 */
package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.LocationReceiver;
import unnamed.LocationToggleListener;
import unnamed.MapActionClickListener;
import unnamed.MapCloseClickListener;
import unnamed.MapDataLoader;
import unnamed.ShopItemizedOverlay;

/**
 * Shops on a map (type 1, uiControl 10 with item_map "1"; extra "ActionItem"): the list of the item's
 * source (MapDataLoader) as markers (ShopItemizedOverlay); a tapped marker names its shop, a second tap
 * opens it. The locate button turns the own location on and off (LocationToggleTask).
 */
public class CListMapActivity extends BaseActivity {
	/**
	 * Static, so one map view is shared by all instances; each onCreate replaces it, and
	 * getMapController always uses the latest.
	 */
	public static MapView mapView;
	/** The one name bubble over the tapped marker. */
	public static View popupView;
	public String query;
	public ContentListResult mapData;
	public ShopItemizedOverlay shopOverlay;
	public ArrayList overlayItems = new ArrayList();
	public LocationData myLocation = new LocationData();
	public MyLocationOverlay compass;
	public LocationClient locationClient;
	/**
	 * Replaced whole by setItems rather than filled in place.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Starts at -1, before any marker has been chosen.
	 */
	private int selectedIndex = -1;
	private boolean locating = false;
	private View locateButton;
	/**
	 * Created with the activity on the main thread, so tasks posted to it run there.
	 */
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		query = item.source;
		mainview.removeAllViews();
		// Inflated before the lookups below so that the map view and locate button exist.
		getLayoutInflater().inflate(R.layout.map_list, mainview);
		initView();
		titleText.setText(item.title);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
		btn_left.setOnClickListener(new MapCloseClickListener(this));
		btn_menu.setOnClickListener(new MapActionClickListener(this));
		menuBar.setlistAdapter(this, null);
		mapView = (MapView) findViewById(R.id.map_view);
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new LocationToggleListener(this));
		compass = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(compass);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationReceiver(this));
		// Started last, after every view and the location client exist.
		new Thread(new MapDataLoader(this)).start();
	}

	@Override
	protected void onDestroy() {
		// Stops the client only if it was started.
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	public static MapController getMapController(CListMapActivity a) {
		return mapView.getController();
	}

	public static Handler getHandler(CListMapActivity a) {
		return a.handler;
	}

	public static ArrayList getItems(CListMapActivity a) {
		return a.items;
	}

	public static void setItems(CListMapActivity a, ArrayList items) {
		a.items = items;
	}

	public static int getSelectedIndex(CListMapActivity a) {
		return a.selectedIndex;
	}

	public static void setSelectedIndex(CListMapActivity a, int i) {
		a.selectedIndex = i;
	}

	public static boolean isLocating(CListMapActivity a) {
		return a.locating;
	}

	public static void setLocating(CListMapActivity a, boolean b) {
		a.locating = b;
	}

	/** Location by GPS too, in the map's coordinates. */
	public static void prepareLocation(CListMapActivity a) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		a.locationClient.setLocOption(option);
	}

	public static View getLocateButton(CListMapActivity a) {
		return a.locateButton;
	}
}
