/*
 * Reloads the full list for a tapped content row. After hiding the menu, it resets to page 1,
 * copies the item's action parameters into the current action item, marks the activity as loading,
 * refreshes the placeholder and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullListItemClickListener implements View.OnClickListener {

    private FullListImageItemAdapter adapter;
    private ImageItem item;

    FullListItemClickListener(FullListImageItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);

        // These writes happen before the thread starts, so they must stay above the start call.
        adapter.activity.currentPage = 1;
        (adapter.activity.currentItem).actionParam = item.actionParams;

        CListFullActivity.setLoading(adapter.activity, true);

        CListFullActivity.refreshPlaceholder(adapter.activity);
        new Thread(CListFullActivity.getLoadTask(adapter.activity)).start();
    }
}
