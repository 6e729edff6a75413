package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

/**
 * After a page loads, updates the back button image, the menu list and the title.
 */
final class UiRefreshTask implements Runnable {
    private WebActivityWebViewClient pageClient;

    UiRefreshTask(WebActivityWebViewClient client) {
        this.pageClient = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The back button is active when the history list holds more than one entry or the WebView
        // can go forward. Otherwise it uses the grey image.
        boolean historyAlive = this.pageClient.client.webActivity.history.size() > 1 || this.pageClient.client.webActivity.webView.canGoForward();
        if (!historyAlive) {
            WebActivity.getBackButton(this.pageClient.client.webActivity).setImageResource(R.drawable.btnback_g);
        } else {
            WebActivity.getBackButton(this.pageClient.client.webActivity).setImageResource(R.drawable.btnback);
        }
        // Outside a group, the activity's own menu bar and title view are updated, and a null or
        // empty title leaves the old text. Inside a group, the shared group title is set instead,
        // unless the page has no title yet.
        if (!this.pageClient.client.webActivity.innerMode) {
            this.pageClient.client.webActivity.menuBar.setlistAdapter(this.pageClient.client.webActivity, null);
            if (this.pageClient.client.webActivity.title != null && !this.pageClient.client.webActivity.title.equals("")) {
                this.pageClient.client.webActivity.titleText.setText(Html.fromHtml(this.pageClient.client.webActivity.title));
                return;
            }
            return;
        }
        ContentActivityGroup.menuBar.setlistAdapter(this.pageClient.client.webActivity, null);
        if (this.pageClient.client.webActivity.title != null)
            ContentActivityGroup.titleText.setText(Html.fromHtml(this.pageClient.client.webActivity.title));
    }
}
