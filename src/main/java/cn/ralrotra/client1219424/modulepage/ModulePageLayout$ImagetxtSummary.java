package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.MyListView;

// 图文列表
class ModulePageLayout$ImagetxtSummary extends LinearLayout
{

    /**
     * Same layout and MyListView id as Channelnavigate_V. No adapter is set here.
     */
    public ModulePageLayout$ImagetxtSummary(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030034, this);
        list = (MyListView)findViewById(0x7f0900d8);
    }

    MyListView list;
    final ModulePageLayout pageLayout;
}
