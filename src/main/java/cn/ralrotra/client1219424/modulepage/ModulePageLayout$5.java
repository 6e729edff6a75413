package cn.ralrotra.client1219424.modulepage;

import android.view.View;
import android.widget.AdapterView;

class ModulePageLayout$5
    implements AdapterView.OnItemSelectedListener
{

    /**
     * Moves the dot indicator to each newly selected gallery position i. onNothingSelected leaves
     * the dots unchanged.
     */
    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        singleCarouselsDot.movePoint(i);
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }

    final ModulePageLayout pageLayout;
    final ModulePageLayout$SingleCarousels_Dot singleCarouselsDot;
    ModulePageLayout$5(ModulePageLayout modulepagelayout, ModulePageLayout$SingleCarousels_Dot singlecarousels_dot)
    {
        super();
        pageLayout = modulepagelayout;
        singleCarouselsDot = singlecarousels_dot;
    }
}
