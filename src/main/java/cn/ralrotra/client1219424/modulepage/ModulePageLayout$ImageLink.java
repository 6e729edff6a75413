package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.FrameImageView;

class ModulePageLayout$ImageLink extends LinearLayout
{

    /**
     * Only inflates the layout and keeps its FrameImageView. The caller fills image.
     */
    public ModulePageLayout$ImageLink(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030033, this);
        image = (FrameImageView)findViewById(0x7f0900d7);
    }

    FrameImageView image;
    final ModulePageLayout pageLayout;
}
