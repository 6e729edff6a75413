/*
 * Writes the full list's title as HTML, either to the activity's own title text or, inside
 * ContentActivityGroup, to the group's shared title.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

public final class TitleUpdateTask implements Runnable {
    private CListFullActivity activity;

    public TitleUpdateTask(CListFullActivity cListFullActivity) {
        activity = cListFullActivity;
    }

    public void run() {
        // Does nothing until a page has been fetched into dataStore.
        if (activity.dataStore != null) {
            if (!activity.inGroup) {
                activity.titleText.setText(Html.fromHtml(activity.dataStore.title));
            } else {
                ContentActivityGroup.titleText.setText(Html.fromHtml(activity.dataStore.title));
            }
        }
    }


}
