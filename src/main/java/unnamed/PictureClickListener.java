/*
 * Click handler for the own picture in a message row that has no repost. It passes the content
 * body's pictureUrl under the SourceID extra to the image dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.ImageViewDialogActivity;

/**
 * Opens the item's own picture in the image dialog after the activity's hideMenu runs.
 */
final class PictureClickListener implements View.OnClickListener {

    PictureClickListener(FullListAdapter fulllistadapter,
            ContentItem contentItem) {
        adapter = fulllistadapter;
        item = contentItem;
    }

    private ContentItem item;
    private FullListAdapter adapter;

    public final void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        // Reads content.body, so it is only wired for items whose content has a body.
        intent.putExtra("SourceID", item.content.body.pictureUrl);
        adapter.activity.startActivity(intent);
    }

}
