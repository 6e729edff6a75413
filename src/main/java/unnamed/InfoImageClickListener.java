/*
 * Opens ImageViewDialogActivity for the picture of a feed item's embedded source. It passes that
 * source's pictureUrl as the "SourceID" extra and starts the activity from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewDialogActivity;

final class InfoImageClickListener
        implements View.OnClickListener
{
	private FeedItemAdapter adapter;
	private FeedItemDetail info;
    InfoImageClickListener(FeedItemAdapter adapter,FeedItemDetail info) {
       this.adapter=adapter;
       this.info=info;
    }

    public final void onClick(View paramView) {
    	Intent localIntent = new Intent(adapter.context, ImageViewDialogActivity.class);
    	localIntent.putExtra("SourceID", info.pictureUrl);
    	adapter.context.startActivity(localIntent);
    }
}
