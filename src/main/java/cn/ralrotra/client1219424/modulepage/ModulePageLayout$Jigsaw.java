package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class ModulePageLayout$Jigsaw extends LinearLayout
{

    /**
     * The layout is chosen from s through DensityUtil.getLayoutId. It is forced to full screen
     * width at an 8:5 ratio, so 720 wide gives 450 tall.
     */
    public ModulePageLayout$Jigsaw(ModulePageLayout modulepagelayout, Context context, String s)
    {
        super(context);
        pageLayout = modulepagelayout;
        view = inflate(context, DensityUtil.getLayoutId(context, s), this);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(modulepagelayout.screenWidth, (modulepagelayout.screenWidth * 5) / 8);
        view.setLayoutParams(layoutparams);
    }

    View view;
    final ModulePageLayout pageLayout;
}
