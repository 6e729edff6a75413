/*
 * Registered in group mode, where it hides the static ContentActivityGroup menu bar on any gallery
 * touch. It returns false so the gallery keeps the event, and it keeps no state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class GalleryTouchListener implements View.OnTouchListener {

    GalleryTouchListener(GalleryLayout owner, CListGalleryActivity activity) {
    }

    public boolean onTouch(View v, MotionEvent event) {
        ContentActivityGroup.menuBar.hide();
        return false;
    }
}
