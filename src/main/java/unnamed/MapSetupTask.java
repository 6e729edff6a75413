/*
 * Sets up the list map once its data has loaded. It centres the map on the point from
 * MapDataLoader, sets zoom level 14, and enables clicks and the built-in zoom controls. It then
 * builds the shop marker overlay from the activity's items, so it must run after those items are
 * stored. It also creates the one popup view that ShopItemizedOverlay later moves and fills.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client1219424.CListMapActivity;
import cn.ralrotra.client1219424.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MapSetupTask implements Runnable
{
    private MapDataLoader task;
    private GeoPoint      point;

    MapSetupTask(final MapDataLoader task, final GeoPoint point)
    {
        this.task = task;
        this.point = point;
    }

    public final void run()
    {
        CListMapActivity.getMapController(task.activity).setCenter(point);
        CListMapActivity.getMapController(task.activity).setZoom(14);
        CListMapActivity.getMapController(task.activity).enableClick(true);
        CListMapActivity.mapView.setBuiltInZoomControls(true);
        Drawable marker = task.activity.getResources().getDrawable(R.drawable.ic_sirin_map_shop_marker);
        // An overlay marker needs bounds before it can be drawn; the drawable's intrinsic size is
        // used.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        task.activity.shopOverlay = new ShopItemizedOverlay(task.activity, marker, CListMapActivity.getItems(task.activity),
                                                       CListMapActivity.mapView);
        CListMapActivity.mapView.getOverlays().add(task.activity.shopOverlay);
        // The overlay's constructor fills overlayItems, so they are added only after it has been
        // built.
        task.activity.shopOverlay.addItem(task.activity.overlayItems);
        CListMapActivity.mapView.refresh();
        CListMapActivity.popupView = task.activity.getLayoutInflater().inflate(R.layout.item_popup, null);
        // A single shared popup is added hidden, and marker taps later move it.
        CListMapActivity.mapView.addView(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapActivity.popupView.setVisibility(View.GONE);
    }
}
