/*
 * Hides the activity's own menu bar on any touch of the title bar. It returns false, so the touch
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class GalleryTitlebarTouchListener implements View.OnTouchListener {

    private GalleryLayout owner;

    GalleryTitlebarTouchListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hide();
        return false;
    }
}
