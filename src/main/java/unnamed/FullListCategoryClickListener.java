/*
 * Handles a tap on a full-list category row by hiding the menu and launching one of the content
 * item's actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullListCategoryClickListener implements View.OnClickListener {

    private FullListAdapter owner;
    private ContentItem item;

    FullListCategoryClickListener(FullListAdapter owner, ContentItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing when actions is null or empty.
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem action = item.actions.get(0);

            // The first action flagged isDefault wins, and if none is flagged the first action is
            // used. For example, flags false, true, true pick index 1.
            for (int i = 0; i < item.actions.size(); i++) {
                if ((item.actions.get(i)).isDefault) {
                    action = item.actions.get(i);
                    break;
                }
            }

            if (action != null) {
                CListFullActivity.hideMenu(owner.activity);
                ActionLauncher.launchAction(owner.activity, action);
            }
        }
    }

}
