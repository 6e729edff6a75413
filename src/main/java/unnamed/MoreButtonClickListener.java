package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

/**
 * Calls the activity's hideMenu, then shows a chooser over all of the item's actions, hidden
 * ones included.
 */
final class MoreButtonClickListener implements View.OnClickListener {

    MoreButtonClickListener(FullListAdapter fulllistadapter,
            ContentItem contentItem) {

        adapter = fulllistadapter;
        item = contentItem;
    }

    private FullListAdapter adapter;
    private ContentItem item;

    public final void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);
        ActionLauncher.showActionChooser(adapter.activity, item.actions);
    }

}
