/*
 * Applies a freshly fetched page to the list activity's views. It either clears the lists or
 * strips their trailing footers, then appends content items or image items. It adds a new footer
 * when more pages remain, installs or refreshes the matching adapter, and writes the menu actions
 * and title. It updates views, so it has to run on the thread that owns them.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable {

    ListUpdateTask(CListLoader cListLoader) {
        holder = cListLoader;
    }

    private CListLoader holder;

    public final void run() {
        // A fresh load clears both lists. A later page instead removes the trailing loading
        // footer, so new items are appended ahead of a new footer.
        if (CListActivity.isLoading(holder.activity)) {
            CListActivity.getItems(holder.activity).clear();
            CListActivity.getNormalItems(holder.activity).clear();
        } else {
            if (CListActivity.getItems(holder.activity).size() > 0 &&
                    (CListActivity.getItems(holder.activity).get(CListActivity.getItems(holder.activity).size() - 1)) instanceof LoadingItemList) {
                CListActivity.getItems(holder.activity).remove((CListActivity.getItems(holder.activity).size() - 1));
            }
            if ((CListActivity.getNormalItems(holder.activity).size()) > 0
                    && (CListActivity.getNormalItems(holder.activity).get((CListActivity.getNormalItems(holder.activity)
                            .size() - 1)) instanceof LoadingFooterList)) {
                CListActivity.getNormalItems(holder.activity).remove((CListActivity.getNormalItems(holder.activity).size() - 1));
            }
        }

        // When both lists are empty, the actions are passed to splitItems; otherwise they are
        // passed to removeSpecialItems.
        if (CListActivity.getItems(holder.activity).size() <= 0 && CListActivity.getNormalItems(holder.activity).size() <= 0) {
            holder.activity.splitItems(holder.activity.dataStore.actions);
        } else {
            CListActivity.removeSpecialItems(holder.activity, holder.activity.dataStore.actions);
        }

        // Content items take priority. Image items are used only when the page has no content
        // items, and a page with neither leaves the adapter untouched.
        if (holder.activity.dataStore.contentItems.size() > 0) {
            for (ContentItem contentItem : (ArrayList<ContentItem>) holder.activity.dataStore.contentItems) {
                CListActivity.getItems(holder.activity).add(contentItem);
            }

            // A footer is added only while pages remain. Example: pageCount 5 with currentPage 2
            // adds one; currentPage 5 adds none.
            if (holder.activity.dataStore.pageInfo.pageCount > holder.activity.currentPage) {
                CListActivity.getItems(holder.activity).add(new LoadingItemList(holder.activity.getString(R.string.whats_next)));
            }

            // Later pages reuse the current adapter and just swap in the grown list. Any exception
            // here, such as a ClassCastException from an adapter of another type, is ignored and
            // the list stays as it was.
            if (holder.activity.currentPage > 1) {
                try {
                    MixedListAdapter listcontentadapter = (MixedListAdapter) holder.activity.listView.getAdapter();
                    listcontentadapter.items = CListActivity.getItems(holder.activity);
                    listcontentadapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }
            } else {

                // The first page always gets a new MixedListAdapter.
                MixedListAdapter newAdapter = new MixedListAdapter(holder.activity, holder.activity);
				holder.activity.listView.setAdapter(newAdapter);
                newAdapter.notifyDataSetChanged();
            }
        } else {

            if (holder.activity.dataStore.imageItems.size() > 0) {

                for (ImageItem imageItem : (ArrayList<ImageItem>) holder.activity.dataStore.imageItems) {
                    CListActivity.getNormalItems(holder.activity).add(imageItem);
                }

                // Uses the same page rule as content items, but with a LoadingFooterList footer.
                if (holder.activity.dataStore.pageInfo.pageCount > holder.activity.currentPage) {
                    CListActivity.getNormalItems(holder.activity).add(new LoadingFooterList(holder.activity.getString(R.string.whats_next)));
                }

                if (holder.activity.currentPage > 1) {
                    try {
                        GalleryListAdapter galleryAdapter = (GalleryListAdapter) holder.activity.listView.getAdapter();
                        galleryAdapter.items = CListActivity.getNormalItems(holder.activity);
                        galleryAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                    }
                } else {

                    // The first page of images gets a new GalleryListAdapter.
                    holder.activity.listView.setAdapter(new GalleryListAdapter(holder.activity, holder.activity));
                }
            }
        }


        // A standalone activity updates its own menu bar and title; inside ContentActivityGroup,
        // the group's shared static views are updated instead.
        if (!CListActivity.isInGroup(holder.activity)) {
        	holder.activity.menuBar.setlistAdapter(holder.activity, holder.activity.dataStore.actions);
        	holder.activity.titleText.setText(Html.fromHtml(holder.activity.dataStore.title));
        } else {
            ContentActivityGroup.menuBar.setlistAdapter(holder.activity, holder.activity.dataStore.actions);
            ContentActivityGroup.titleText.setText(Html.fromHtml(holder.activity.dataStore.title));
        }
        // busy is cleared last, after the views reflect the new page, so scroll-triggered loading
        // can start again.
        holder.activity.busy = false;

    }

}
