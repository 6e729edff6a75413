package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.MyGridView;

// 内部类：频道导航（横向网格）
class ModulePageLayout$Channelnavigate_H extends LinearLayout
{

    /**
     * Only inflates the layout and keeps its MyGridView. No adapter or listener is set here.
     */
    public ModulePageLayout$Channelnavigate_H(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030032, this);
        grid = (MyGridView)findViewById(0x7f0900d6);
    }

    MyGridView grid;
    final ModulePageLayout pageLayout;
}
