/*
 * Menu handler that inverts the "NightMode" flag in the "htmlshow" preferences, retitles the item
 * to match and reloads the content from page 1 on a background thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

public final class ToggleNightModeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowActivity activity;

    public ToggleNightModeMenuListener(ContentShowActivity contentShowActivity) {
        this.activity = contentShowActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("htmlshow", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // A missing flag reads as false, so the first click turns night mode on and shows the
        // "yes" title.
        boolean z = sharedPreferences.getBoolean("NightMode", false);
        edit.putBoolean("NightMode", !z);
        edit.commit();
        menuItem.setTitle(!z ? this.activity.getString(R.string.action_night_mode_yes) : this.activity.getString(R.string.action_night_mode_no));
        this.activity.pageIndex = 1;
        new Thread(this.activity.loadRunnable).start();
        return false;
    }
}
