/*
 * Copies the loaded data's actions into the menu bar and its HTML title into the title text. It
 * updates the activity's own views when standalone and the static ContentActivityGroup views when
 * inGroup is set. It does nothing while dataStore is null.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

public final class GalleryTitleUpdater implements Runnable {

    private CListGalleryActivity activity;

    public GalleryTitleUpdater(CListGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.dataStore != null) {
            if (!this.activity.inGroup) {
                this.activity.menuBar.setlistAdapter(this.activity, this.activity.dataStore.actions);
                this.activity.titleText.setText(Html.fromHtml(this.activity.dataStore.title));
            } else {
                ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.dataStore.actions);
                ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.dataStore.title));
            }
        }
    }
}
