/*
 * Opens ImageViewDialogActivity for a feed item's own picture. It passes the item's pictureUrl as
 * the "SourceID" extra and starts the activity from the adapter's context, using the item captured
 * when the row was bound.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewDialogActivity;

final class ImageClickListener
        implements View.OnClickListener
{
	private FeedItemAdapter adapter;
	private CommentFeedItem item;
    ImageClickListener(FeedItemAdapter adapter, CommentFeedItem item) {
       this.adapter=adapter;
       this.item=item;
    }

    public final void onClick(View paramView) {
    	Intent localIntent = new Intent(adapter.context, ImageViewDialogActivity.class);
    	localIntent.putExtra("SourceID", item.pictureUrl);
      this.adapter.context.startActivity(localIntent);
    }
}
