/*
 * Handles a tap on a gallery tab title. It hides the activity's menu, makes the tapped action item
 * current, and then starts loading from that item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGalleryActivity;

final class CListGalleryTabClickListener implements View.OnClickListener {

    private CListGalleryTabListAdapter adapter;
    private ActionItem item;

    CListGalleryTabClickListener(CListGalleryTabListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListGalleryActivity.hideMenu(adapter.activity);

        // Set before startLoadingFrom is called, so this write must stay ahead of the load call.
        adapter.activity.currentItem = item;

        CListGalleryActivity.startLoadingFrom(adapter.activity, adapter.context);
    }
}
