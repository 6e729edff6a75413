package cn.ralrotra.client1219424.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewDialogActivity;

import unnamed.FeedItem;

/**
 * Opens ImageViewDialogActivity with "SourceID" set to quoted.content.mediaId. item.quoted and its
 * content must be non-null when tapped.
 */
class ModulePageLayout$WeiboWallAdapter$PictureClickListener
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final FeedItem item;

    ModulePageLayout$WeiboWallAdapter$PictureClickListener(ModulePageLayout$WeiboWallAdapter weibowalladapter, FeedItem feeditem)
    {
        super();
        adapter = weibowalladapter;
        item = feeditem;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.quoted.content.mediaId);
        adapter.context.startActivity(intent);
    }
}
