/*
 * Click handler for the grid thumbnail in the normal row layout. It passes the item's top-level
 * pictureUrl under the SourceID extra, whereas the message-row handlers read the picture fields of
 * the content body.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.ImageViewerActivity;

/**
 * Opens the item's picture in the image viewer after the activity's hideMenu runs.
 */
final class ImageViewerClickListener implements View.OnClickListener {

    ImageViewerClickListener(FullListAdapter fulllistadapter,
            ContentItem contentItem) {

        adapter = fulllistadapter;
        item = contentItem;
    }

    private FullListAdapter adapter;
    private ContentItem item;

    @Override
    public final void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.pictureUrl);
        adapter.activity.startActivity(intent);
    }

}
