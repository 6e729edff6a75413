package cn.ralrotra.client1219424.modulepage;

import java.util.ArrayList;

class ModulePageLayout$7
    implements Runnable
{

    /**
     * Timer for the dotted carousel. Every three seconds it moves one step, backward while flag is
     * true. The ends are index 0 and mitems.size() - 1, with no column adjustment.
     */
    public void run()
    {
        for(;;)
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                return; // the page's modules are gone (ModulePageLayout.stopTimers)
            }
            // The position is read before moving. The direction therefore flips on the pass that
            // starts at an end, not on the pass that arrives there.
            int i = singleCarouselsDot.gallery.getSelectedItemPosition();
            if(singleCarouselsDot.flag)
            {
                singleCarouselsDot.gallery.movePrevious();
                if(i <= 0)
                    singleCarouselsDot.flag = !singleCarouselsDot.flag;
                continue;
            }
            singleCarouselsDot.gallery.moveNext();
            if(i >= mitems.size() - 1)
            {
                singleCarouselsDot.flag = !singleCarouselsDot.flag;
                continue;
            }
        }
    }

    final ModulePageLayout pageLayout;
    final ModulePageLayout$SingleCarousels_Dot singleCarouselsDot;
    final ArrayList mitems;

    ModulePageLayout$7(ModulePageLayout modulepagelayout, ModulePageLayout$SingleCarousels_Dot singlecarousels_dot, ArrayList arraylist)
    {
        super();
        pageLayout = modulepagelayout;
        singleCarouselsDot = singlecarousels_dot;
        mitems = arraylist;
    }
}
