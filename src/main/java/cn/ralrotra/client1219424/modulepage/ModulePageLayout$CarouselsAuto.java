package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.component.MyGallery;

// 内部类：自动导航图控件（定时切换图片，默认三秒钟）
class ModulePageLayout$CarouselsAuto extends LinearLayout
{

    /**
     * flag starts true, so the ModulePageLayout$2 timer first moves backward. The timer thread
     * reads and writes flag. The RelativeLayout is hidden with 8 (View.GONE).
     */
    public ModulePageLayout$CarouselsAuto(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        flag = true;
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030031, this);
        gallery = (MyGallery)findViewById(0x7f0900d3);
        layout = (RelativeLayout)findViewById(0x7f0900d4);
        layout.setVisibility(8);
        // Spacing -1 leaves no gap between neighbouring images.
        gallery.setSpacing(-1);
    }

    MyGallery gallery;
    private RelativeLayout layout;
    boolean flag;
    final ModulePageLayout pageLayout;
}
