/*
 * Reacts to the gallery's selected position. Position 0 keeps the main view touchable and any
 * later position makes it untouchable; in group mode, the group's static main view follows the
 * same rule. It also starts loading the next page when the selection reaches the last loaded item
 * and more pages remain.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private GalleryLayout owner;

    GalleryItemSelectedListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView parent, View view, int position,
                               long id) {
        // In group mode, the static ContentActivityGroup main view is switched together with the
        // activity's own main view.
        if (owner.activity.inGroup) {
            if (position == 0) {
                (ContentActivityGroup.mainview).setTouchable(true);
                (owner.activity.mainview).setTouchable(true);
            } else {
                (ContentActivityGroup.mainview).setTouchable(false);
                (owner.activity.mainview).setTouchable(false);
            }
        } else {
            if (position == 0) {
                (owner.activity.mainview).setTouchable(true);
            } else {
                (owner.activity.mainview).setTouchable(false);
            }
        }

        // load the next page once the last item of the loaded pages is selected
        if (owner.activity.dataStore.contentItems.size() * owner.activity.currentPage - 1 == position
                && owner.activity.currentPage < owner.activity.pageSize && !owner.activity.busy) {
            // For example, with 10 items and currentPage 2 this fires at position 19. It fires
            // only while currentPage is below pageSize and no load is busy.
            CListGalleryActivity.setLoading(owner.activity, false);
            // Advanced before the thread starts, so the task loads the following page.
            owner.activity.currentPage++;
            new Thread(CListGalleryActivity.getLoadTask(owner.activity)).start();
        }
    }

    public void onNothingSelected(AdapterView arg0) {
    }
}
