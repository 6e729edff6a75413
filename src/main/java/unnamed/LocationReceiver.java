/*
 * Receives location fixes for the list map screen. Each non-null fix is copied into the activity's
 * location record and handed to the compass overlay, then the map is refreshed and animated to the
 * fix. Point-of-interest callbacks do nothing.
 */
package unnamed;

import cn.ralrotra.client1219424.CListMapActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener
{
    private CListMapActivity activity;

    public LocationReceiver(final CListMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onReceiveLocation(final BDLocation location)
    {
        if (location == null)
        {
            return;
        }
        activity.myLocation.latitude = location.getLatitude();
        activity.myLocation.longitude = location.getLongitude();
        activity.myLocation.accuracy = location.getRadius();
        activity.myLocation.direction = location.getDerect();
        activity.compass.setData(activity.myLocation);
        CListMapActivity.mapView.refresh();
        // Degrees times 1e6, truncated to int, give the integer microdegrees that GeoPoint takes;
        // for example, latitude 31.2304 becomes 31230400.
        CListMapActivity.getMapController(activity).animateTo(
                new GeoPoint((int) (activity.myLocation.latitude * 1e6), (int) (activity.myLocation.longitude * 1e6)),
                CListMapActivity.getHandler(activity).obtainMessage(1));
    }

    public final void onReceivePoi(final BDLocation location)
    {
    }
}
