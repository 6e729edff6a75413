/*
 * Launches the default action for the tapped gallery position, looking it up in the activity's
 * items list. Taps outside that list do nothing. The action chosen is the first one marked
 * isDefault, or the first in the list if none is marked. The menu is hidden just before the
 * launch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private GalleryLayout owner;

    GalleryItemClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // A tap at or beyond the list size is ignored; for example, position 5 with 5 items does
        // nothing.
        if (CListGalleryActivity.getItems(owner.activity).size() > 0
                && CListGalleryActivity.getItems(owner.activity).size() > position) {
            ContentItem item = (ContentItem) CListGalleryActivity.getItems(owner.activity).get(position);

            // Items with null or empty actions do nothing.
            if (item.actions != null && item.actions.size() > 0) {
                ActionItem action = item.actions.get(0);
                for (int i = 0; i < item.actions.size(); i++) {
                    if ((item.actions.get(i)).isDefault) {
                        action = item.actions.get(i);
                        break;
                    }
                }

                if (action != null) {
                    CListGalleryActivity.hideMenu(owner.activity);
                    ActionLauncher.launchAction(owner.activity, action);
                }
            }
        }
    }
}
