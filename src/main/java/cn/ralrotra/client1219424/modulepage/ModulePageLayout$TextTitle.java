package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.FrameTextView;

class ModulePageLayout$TextTitle extends LinearLayout
{

    FrameTextView text;
    final ModulePageLayout layout;

    /**
     * Inflate attaches the layout's children to this view, so the title text view can be looked up
     * right after.
     */
    public ModulePageLayout$TextTitle(ModulePageLayout modulepagelayout1, Context context)
    {
        super(context);
        layout = modulepagelayout1;
        inflate(context, 0x7f030036, this);
        text = (FrameTextView)findViewById(0x7f0900db);
    }
}
