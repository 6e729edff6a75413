package cn.ralrotra.client1219424.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title and image views of a row in the default layout.
 */
class ModulePageLayout$WeiboWallAdapter$defaultViewHolder
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    ImageView image;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter weibowalladapter)
    {
        super();
        adapter = weibowalladapter;
    }
}
