/*
 * Flips the map screen's locating flag, then brings the location client, compass and locate button
 * in line with the new state.
 */
package unnamed;

import cn.ralrotra.client1219424.CListMapActivity;
import cn.ralrotra.client1219424.R;

final class LocationToggleTask implements Runnable
{
    private LocationToggleListener listener;

    LocationToggleTask(final LocationToggleListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        // The flag is flipped first and then read back, so successive runs alternate between the
        // two branches below.
        CListMapActivity.setLocating(listener.activity, !CListMapActivity.isLocating(listener.activity));
        if (CListMapActivity.isLocating(listener.activity))
        {
            // start is called only when the client is not running, and stop only when it is
            // running.
            if (!listener.activity.locationClient.isStarted())
            {
                listener.activity.locationClient.start();
            }
            CListMapActivity.prepareLocation(listener.activity);
            listener.activity.locationClient.requestLocation();
            // Turning locating on also enables the compass and shows the "on" button drawable; the
            // other branch reverses both.
            listener.activity.compass.enableCompass();
            CListMapActivity.getLocateButton(listener.activity).setBackgroundResource(R.drawable.btn_locate_on);
        }
        else
        {
            if (listener.activity.locationClient.isStarted())
            {
                listener.activity.locationClient.stop();
            }
            listener.activity.compass.disableCompass();
            CListMapActivity.getLocateButton(listener.activity).setBackgroundResource(R.drawable.btn_locate_off);
        }
    }
}
