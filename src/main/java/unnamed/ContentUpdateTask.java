/*
 * Refreshes the page's menu and title once content is present; with null content it does nothing.
 * In inner mode it updates ContentActivityGroup's shared menu bar and title, rendering the title
 * as HTML; otherwise it updates the activity's own menu bar and sets the title as plain text.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.ContentShowActivity;

public final class ContentUpdateTask implements Runnable {
    private ContentShowActivity activity;

    public ContentUpdateTask(ContentShowActivity contentShowActivity) {
        this.activity = contentShowActivity;
    }

    @Override
    public final void run() {
        if (this.activity.content != null) {
            if (this.activity.innerMode) {
                ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.menuItems);
                ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.content.title));
                return;
            }
            this.activity.menuBar.setlistAdapter(this.activity, this.activity.menuItems);
            this.activity.titleText.setText(this.activity.content.title);
        }
    }
}
