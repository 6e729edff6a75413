/*
 * Finishes the WebActivity when the view it is attached to is clicked; the constructor ignores its
 * activity argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebTitleCloseClickListener implements View.OnClickListener {
    private WebActivityView owner;

    WebTitleCloseClickListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.webActivity.finish();
    }
}
