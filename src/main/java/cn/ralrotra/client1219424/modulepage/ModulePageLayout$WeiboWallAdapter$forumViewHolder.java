package cn.ralrotra.client1219424.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title, content, date and image views of a forum-style row.
 */
class ModulePageLayout$WeiboWallAdapter$forumViewHolder
{

    TextView content;
    TextView date;
    ImageView image;
    final ModulePageLayout$WeiboWallAdapter adapter;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter weibowalladapter)
    {
        super();
        adapter = weibowalladapter;
    }
}
