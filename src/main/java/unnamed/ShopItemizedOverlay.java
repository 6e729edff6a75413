/*
 * Draws a marker for each shop item that has both coordinates and handles taps on the markers. The
 * constructor turns each item's degree strings into microdegree points and appends an OverlayItem
 * to the activity's shared overlayItems list and the item to shops, in the same order. A first tap
 * on a marker moves the shared popup onto it and shows the shop name; a second tap on the same
 * marker runs its action. A tap on the map hides the popup before normal handling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListMapActivity;
import cn.ralrotra.client1219424.MapCardActivity;
import cn.ralrotra.client1219424.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class ShopItemizedOverlay extends ItemizedOverlay
{
    /**
     * Every item as given, including items that got no marker.
     */
    private ArrayList             items;
    /** The items that got a marker, in marker order (an overlay index is an index here). */
    private ArrayList             shops = new ArrayList();
    private CListMapActivity      activity;
    /**
     * One slot per input item, indexed like items rather than like shops.
     */
    private GeoPoint[]            points;
    /**
     * The popup's name view, looked up again on each first tap.
     */
    private TextView              nameView;

    public ShopItemizedOverlay(final CListMapActivity activity, final Drawable defaultMarker,
            final ArrayList items, final MapView mapView)
    {
        super(defaultMarker, mapView);
        this.activity = activity;
        this.items = items;
        // Items without both coordinates leave a null slot and add no OverlayItem, nor a shop.
        points = new GeoPoint[items.size()];
        for (int i = 0; i < points.length; i++)
        {
            if (!((ContentItem) items.get(i)).detail.location.latitude.equals("")
                    && !((ContentItem) items.get(i)).detail.location.longitude.equals(""))
            {
                points[i] = new GeoPoint((int) (Double.parseDouble(((ContentItem) items.get(i)).detail.location.latitude) * 1e6),
                        (int) (Double.parseDouble(((ContentItem) items.get(i)).detail.location.longitude) * 1e6));
                activity.overlayItems.add(new com.baidu.mapapi.map.OverlayItem(points[i], "", ""));
                shops.add(items.get(i));
            }
        }
    }

    /**
     * Returns true on every path, so each marker tap counts as handled. An item without actions
     * gets no reaction on a second tap, and its selection stays set.
     */
    protected final boolean onTap(final int index)
    {
        // a second tap on the selected marker opens it, a first tap shows its name
        if (CListMapActivity.getSelectedIndex(activity) == index)
        {
            // The first action marked isDefault is chosen; if none is marked, the first action is
            // used.
            ContentItem item = (ContentItem) shops.get(CListMapActivity.getSelectedIndex(activity));
            if (item.actions != null && item.actions.size() > 0)
            {
                ActionItem action = (ActionItem) item.actions.get(0);
                for (int j = 0; j < item.actions.size(); j++)
                {
                    if (((ActionItem) item.actions.get(j)).isDefault)
                    {
                        action = (ActionItem) item.actions.get(j);
                        break;
                    }
                }
                if (action != null)
                {
                    // Clearing the selection means the next tap on this marker shows the popup
                    // again instead of running the action.
                    CListMapActivity.setSelectedIndex(activity, -1);
                    // Type 16 opens MapCardActivity with the item's location as the "mapitem"
                    // extra; any other type goes through ActionLauncher.
                    if (action.type == 16)
                    {
                        Intent intent = new Intent(activity, MapCardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", item.detail.location);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        return true;
                    }
                    ActionLauncher.launchAction(activity, action);
                }
                return true;
            }
        }
        else
        {
            // The marker's own point is read back, so the popup is placed exactly on it.
            com.baidu.mapapi.map.OverlayItem overlayItem = (OverlayItem) (activity.overlayItems.get(index));
            GeoPoint overlayPoint = overlayItem.getPoint();
            // -2 is WRAP_CONTENT for both sides; replacing the layout params moves the single
            // popup rather than adding another view.
            CListMapActivity.mapView
                    .updateViewLayout(CListMapActivity.popupView,
                            new MapView.LayoutParams(-2, -2,
                                    overlayPoint, 1));

            CListMapActivity.popupView.setVisibility(View.VISIBLE);
            nameView = (TextView) CListMapActivity.popupView.findViewById(R.id.shopName);
            nameView.setText(((ContentItem) shops.get(index)).detail.location.name);
            // Remembering the index makes the next tap on this marker run its action.
            CListMapActivity.setSelectedIndex(activity, index);
        }
        return true;
    }

    /**
     * Hides the popup first, then passes the tap to the superclass handling, which returns the
     * result.
     */
    public final boolean onTap(final GeoPoint point, final MapView mapView)
    {
        CListMapActivity.popupView.setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }
}
