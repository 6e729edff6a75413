package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.MyListView;

/**
 * Inflate attaches the layout's children to this view, so the MyListView can be looked up right
 * after.
 */
class ModulePageLayout$WeiboWall extends LinearLayout
{

    MyListView list;
    final ModulePageLayout layout;

    public ModulePageLayout$WeiboWall(ModulePageLayout modulepagelayout1, Context context)
    {
        super(context);
        layout = modulepagelayout1;
        inflate(context, 0x7f030034, this);
        list = (MyListView)findViewById(0x7f0900d8);
    }
}
