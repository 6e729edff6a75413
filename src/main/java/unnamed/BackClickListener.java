package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

/**
 * Left button closes the gallery activity. It is wired only in standalone mode.
 */
final class BackClickListener implements View.OnClickListener {

    private GalleryLayout owner;

    BackClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
