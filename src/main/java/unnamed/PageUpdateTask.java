/*
 * Applies a fetched page to the full list activity on the UI thread. It either clears the item
 * lists or drops their trailing footers, then appends content items or image items. It adds a new
 * footer while pages remain, refreshes or installs the matching adapter, and then writes the menu
 * actions and title.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

final class PageUpdateTask implements Runnable {

    PageUpdateTask(PageLoadTask loadTask) {
        task = loadTask;
    }

    private PageLoadTask task;

    public final void run() {
        // A fresh load clears both lists; a later page only removes the footer left at the end by
        // the previous page.
        if (CListFullActivity.isLoading(task.activity)) {
            CListFullActivity.getItems(task.activity).clear();
            CListFullActivity.getSpecialItems(task.activity).clear();
        } else {
            if ((CListFullActivity.getItems(task.activity).size() > 0) && (CListFullActivity.getItems(task.activity).get((CListFullActivity
                    .getItems(task.activity).size() - 1)) instanceof LoadingFooterFull)) {
                CListFullActivity.getItems(task.activity).remove((CListFullActivity.getItems(task.activity).size() - 1));
            }
            if ((CListFullActivity.getSpecialItems(task.activity).size() > 0) && (CListFullActivity.getSpecialItems(task.activity).get((CListFullActivity
                    .getSpecialItems(task.activity).size() - 1)) instanceof LoadingFooter)) {
                CListFullActivity.getSpecialItems(task.activity).remove((CListFullActivity.getSpecialItems(task.activity).size() - 1));
            }
        }
        // Content items win. Image items are used only when there are no content items, and with
        // neither the adapter is left unchanged.
        if (task.activity.dataStore.contentItems.size() > 0) {

            for (ContentItem contentItem : (ArrayList<ContentItem>) task.activity.dataStore.contentItems) {
                CListFullActivity.getItems(task.activity).add(contentItem);
            }

            // The footer is added only while pages remain. Example: pageCount 3 with currentPage 1
            // adds LoadingFooterFull; currentPage 3 adds none.
            if (task.activity.dataStore.pageInfo.pageCount > task.activity.currentPage) {
                CListFullActivity.getItems(task.activity).add(new LoadingFooterFull(task.activity.getString(R.string.whats_next)));
            }
            // Later pages keep the current adapter and swap in the grown list. Any exception here,
            // for example from an adapter of another type, is ignored and the list stays as it
            // was.
            if (task.activity.currentPage > 1) {
                try {
                    FullListAdapter adapter = (FullListAdapter) task.activity.listView.getAdapter();
                    adapter.items = CListFullActivity.getItems(task.activity);
                    adapter.notifyDataSetChanged();
                } catch (Exception exception) {

                }
            } else {
                // The first page always gets a new FullListAdapter, which reads the activity's
                // list in its constructor.
                task.activity.listView.setAdapter(new FullListAdapter(task.activity, task.activity));
            }
        } else if (task.activity.dataStore.imageItems.size() > 0) {

            for (ImageItem imageItem : (ArrayList<ImageItem>) task.activity.dataStore.imageItems) {
                CListFullActivity.getSpecialItems(task.activity).add(imageItem);
            }

            if (task.activity.dataStore.pageInfo.pageCount > task.activity.currentPage) {
                CListFullActivity.getSpecialItems(task.activity).add(new LoadingFooter(task.activity.getString(R.string.whats_next)));
            }
            // The same reuse-or-create rule applies to images, using FullListImageItemAdapter.
            if (task.activity.currentPage > 1) {
                try {
                    FullListImageItemAdapter adapter = (FullListImageItemAdapter) task.activity.listView.getAdapter();
                    adapter.items = CListFullActivity.getSpecialItems(task.activity);
                    adapter.notifyDataSetChanged();
                } catch (Exception exception) {

                }
            } else {
                task.activity.listView.setAdapter(new FullListImageItemAdapter(task.activity, task.activity));
            }
        }

        // Inside ContentActivityGroup, the group's shared static menu bar and title are updated
        // instead of the activity's own.
        if (!task.activity.inGroup) {
            task.activity.menuBar.setlistAdapter(task.activity, task.activity.dataStore.actions);
            task.activity.titleText.setText(Html.fromHtml(task.activity.dataStore.title));
        } else {
            ContentActivityGroup.menuBar.setlistAdapter(task.activity, task.activity.dataStore.actions);
            ContentActivityGroup.titleText
                    .setText(Html.fromHtml(task.activity.dataStore.title));
        }

        // busy is cleared only after the views are updated, which re-enables the load-more footer
        // and scroll loading.
        task.activity.busy = false;

    }

}
