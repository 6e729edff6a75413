/*
 * Requests the list map data with the activity's query and stores the response on the activity. On
 * success, it saves the returned list as the activity's items and posts a MapSetupTask centred on
 * the first item. Any exception is only printed.
 */
package unnamed;

import cn.ralrotra.client1219424.CListMapActivity;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapDataLoader implements Runnable
{
    final CListMapActivity activity;

    public MapDataLoader(final CListMapActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
            activity.mapData = DebugLog.request(activity, activity.query, 1, 0, false);
            if (activity.mapData.status.success)
            {
                CListMapActivity.setItems(activity, activity.mapData.list);
                // Coordinates arrive as degree strings; times 1e6 they become microdegrees, so
                // 22.5 becomes 22500000. Here x holds latitude and y holds longitude, matching
                // GeoPoint's latitude-first order. An empty list or an unparsable coordinate
                // throws and ends in the catch.
                int y = (int) (Double.parseDouble(((ContentItem) CListMapActivity.getItems(activity).get(0)).detail.location.longitude) * 1000000.0D);
                int x = (int) (Double.parseDouble(((ContentItem) CListMapActivity.getItems(activity).get(0)).detail.location.latitude) * 1000000.0D);
                final GeoPoint point = new GeoPoint(x, y);

                CListMapActivity.getHandler(activity).post(new MapSetupTask(this, point));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
