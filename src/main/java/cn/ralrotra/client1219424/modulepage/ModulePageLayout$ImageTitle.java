package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.FrameImageView;

class ModulePageLayout$ImageTitle extends LinearLayout
{

    /**
     * Same layout and FrameImageView as ImageLink. The caller fills image.
     */
    public ModulePageLayout$ImageTitle(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030033, this);
        image = (FrameImageView)findViewById(0x7f0900d7);
    }

    FrameImageView image;
    final ModulePageLayout pageLayout;
}
