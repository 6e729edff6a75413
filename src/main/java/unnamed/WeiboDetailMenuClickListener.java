/*
 * Toggles the detail page's menu bar when the title bar menu button is clicked; the constructor
 * ignores its activity argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class WeiboDetailMenuClickListener implements View.OnClickListener {
    private WeiboDetailView owner;

    WeiboDetailMenuClickListener(WeiboDetailView view, WeiboDetailPageActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.activity.menuBar.toggle();
    }
}
