package cn.ralrotra.client1219424.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one gallery cell's image and title. A recycled view then skips findViewById.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{

    final ModulePageLayout$GalleryCItemAdapter adapter;

    ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter galleryadapter)
    {
        super();
        adapter = galleryadapter;
    }

    ImageView image;
    TextView text;
}
