/*
 * Options-menu item handler for the content screen that closes the options menu when the item is
 * chosen and returns false, so the system's normal item handling continues.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client1219424.ContentShowActivity;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowActivity activity;

    public CloseMenuListener(ContentShowActivity contentShowActivity) {
        this.activity = contentShowActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.closeOptionsMenu();
        return false;
    }
}
