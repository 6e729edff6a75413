/*
 * Each click posts a LocationToggleTask to the map activity's handler, so the toggle runs on that
 * handler's thread, not inside the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListMapActivity;

public final class LocationToggleListener implements View.OnClickListener
{
    final CListMapActivity activity;

    public LocationToggleListener(final CListMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(final View v)
    {
        CListMapActivity.getHandler(activity).post(new LocationToggleTask(this));
    }
}
