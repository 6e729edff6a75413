/*
 * Menu handler that flips the "ShowImg" setting in the "htmlshow" preferences between 1 and 0,
 * retitles the item to match and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowActivity activity;

    public ToggleImageMenuListener(ContentShowActivity contentShowActivity) {
        this.activity = contentShowActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("htmlshow", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The default is 1, so the first click stores 0; after that, 1 becomes 0 and 0 becomes 1.
        int i = (sharedPreferences.getInt("ShowImg", 1) + 1) % 2;
        edit.putInt("ShowImg", i);
        edit.commit();
        menuItem.setTitle(i == 0 ? this.activity.getString(R.string.action_showimg_yes) : this.activity.getString(R.string.action_showimg_no));
        this.activity.pageIndex = 1;
        new Thread(this.activity.loadRunnable).start();
        return false;
    }
}
