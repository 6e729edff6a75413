package cn.ralrotra.client1219424.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the subviews of a row and is stored as the row's tag. The view field stays null when
 * lineStyle is 0.
 */
class ModulePageLayout$TxtImageCItemAdapter$ViewHolder
{

    TextView adddate;
    ImageView imgview;
    final ModulePageLayout$TxtImageCItemAdapter adapter;
    TextView summary;
    TextView title;
    View view;

    ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter txtimagecitemadapter)
    {
        super();
        adapter = txtimagecitemadapter;
    }
}
