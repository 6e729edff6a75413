package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.MyGallery;

// 内部类：手动导航图控件（不定时切换图片，手动拖动即可切换图片）
class ModulePageLayout$CarouselsManual extends LinearLayout
{

    /**
     * Uses the same layout as the auto carousel, but has no flag and no timer. Items change only
     * by dragging, with zero spacing.
     */
    public ModulePageLayout$CarouselsManual(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030031, this);
        gallery = (MyGallery)findViewById(0x7f0900d3);
        gallery.setSpacing(0);
    }

    MyGallery gallery;
    final ModulePageLayout pageLayout;
}
