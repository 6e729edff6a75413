package cn.ralrotra.client1219424.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a weibo-style row: author avatar and name, text, time, counts and picture. It also holds
 * a nested retweet block with its own name, text and picture.
 */
class ModulePageLayout$WeiboWallAdapter$weiboViewHolder
{

    ImageView Avatar;
    TextView CommentNumber;
    TextView Content;
    TextView CreateTime;
    TextView ForwardNumber;
    TextView Name;
    ImageView Picture;
    TextView reTweetContent;
    TextView reTweetName;
    ImageView reTweetPicture;
    RelativeLayout reTweetlayout;
    final ModulePageLayout$WeiboWallAdapter adapter;

    ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter weibowalladapter)
    {
        super();
        adapter = weibowalladapter;
    }
}
