package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.MyListView;

class ModulePageLayout$Channelnavigate_V extends LinearLayout
{

    /**
     * Shares its layout and list id with ImagetxtSummary. No adapter or listener is set here.
     */
    public ModulePageLayout$Channelnavigate_V(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030034, this);
        list = (MyListView)findViewById(0x7f0900d8);
    }

    MyListView list;
    final ModulePageLayout pageLayout;
}
