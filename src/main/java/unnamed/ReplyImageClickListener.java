/*
 * Click handler for the reposted item's image: opens ImageViewDialogActivity from the bind task's
 * context, with the repost image url as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewDialogActivity;

final class ReplyImageClickListener implements View.OnClickListener
{
        private DetailBindTask parent;
        private DetailItem item;

        ReplyImageClickListener(DetailBindTask bindTask, DetailItem detailItem)
        {
                parent = bindTask;
                item = detailItem;
        }

        /**
         * Attached only when the repost image url is non-empty.
         */
        public final void onClick(View v)
        {
                Intent it = new Intent(parent.context, ImageViewDialogActivity.class);
                it.putExtra("SourceID", item.image.url);
                parent.context.startActivity(it);
        }

}
