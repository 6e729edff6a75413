package cn.ralrotra.client1219424.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ImageViewDialogActivity;

import unnamed.FeedItem;

/**
 * Opens ImageViewDialogActivity with "SourceID" set to quoted.content.picture.id. Each object in
 * that chain must be non-null when tapped.
 */
class ModulePageLayout$WeiboWallAdapter$AvatarClickListener
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final FeedItem item;

    ModulePageLayout$WeiboWallAdapter$AvatarClickListener(ModulePageLayout$WeiboWallAdapter weibowalladapter, FeedItem feeditem)
    {
        super();
        adapter = weibowalladapter;
        item = feeditem;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.quoted.content.picture.id);
        adapter.context.startActivity(intent);
    }
}
