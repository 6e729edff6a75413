package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.FrameTextView;

class ModulePageLayout$TextLink extends LinearLayout
{

    /**
     * Same layout as TextLabel, but no style, size, padding or gravity is applied.
     */
    public ModulePageLayout$TextLink(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030036, this);
        text = (FrameTextView)findViewById(0x7f0900db);
    }

    FrameTextView text;
    final ModulePageLayout pageLayout;
}
