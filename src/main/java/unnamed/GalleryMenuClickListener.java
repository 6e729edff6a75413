/*
 * Toggles the activity's own menu bar when the title bar's menu button is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class GalleryMenuClickListener implements View.OnClickListener {

    private GalleryLayout owner;

    GalleryMenuClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.menuBar.toggle();
    }
}
