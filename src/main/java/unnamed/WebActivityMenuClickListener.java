/*
 * Toggles the WebActivity's menu bar on each click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebActivityMenuClickListener implements View.OnClickListener {
    private WebActivityView owner;

    WebActivityMenuClickListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.webActivity.menuBar.toggle();
    }
}
