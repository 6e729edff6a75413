/*
 * Hides the activity's own menu bar on any touch of the gallery. It returns false, so the gallery
 * still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class GalleryHideTouchListener implements View.OnTouchListener {

    private GalleryLayout owner;

    GalleryHideTouchListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hide();
        return false;
    }

}
