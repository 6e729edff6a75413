package cn.ralrotra.client1219424.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title, summary and image views of a taobao-style row.
 */
class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder
{

    ImageView image;
    TextView summary;
    final ModulePageLayout$WeiboWallAdapter adapter;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter weibowalladapter)
    {
        super();
        adapter = weibowalladapter;
    }
}
