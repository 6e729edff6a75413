package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.component.MyGallery;
import cn.ralrotra.client1219424.component.PointPageView;

// 内部类：轮播导航图控件（带圆点）--->定义成内部类   供单幅图片轮播 调用
class ModulePageLayout$SingleCarousels_Dot extends LinearLayout
{

    /**
     * i is the gallery position from ModulePageLayout$5, passed unchanged. The dot count must
     * match the item count.
     */
    public void movePoint(int i)
    {
        pageView.setPageIndex(i);
    }

    /**
     * flag starts true, so the ModulePageLayout$7 timer first moves backward. Same layout as
     * CarouselsAuto, but the dot view is shown.
     */
    public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        flag = true;
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030031, this);
        gallery = (MyGallery)findViewById(0x7f0900d3);
        arrowlayout = (RelativeLayout)findViewById(0x7f0900d4);
        pageView = (PointPageView)findViewById(0x7f0900d5);
        pageView.setVisibility(View.VISIBLE);
        // The RelativeLayout is hidden, as in CarouselsAuto, and spacing -1 leaves no gap between
        // images.
        arrowlayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
    }

    MyGallery gallery;
    PointPageView pageView;
    private RelativeLayout arrowlayout;
    boolean flag;
    final ModulePageLayout pageLayout;
}
