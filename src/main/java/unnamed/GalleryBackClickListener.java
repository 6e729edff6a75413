/*
 * Finishes the gallery activity when the title bar's left button is tapped. The activity argument
 * is not kept, and the owner's activity is finished instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class GalleryBackClickListener implements View.OnClickListener {

    private GalleryLayout owner;

    GalleryBackClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
