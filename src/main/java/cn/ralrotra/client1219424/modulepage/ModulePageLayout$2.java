package cn.ralrotra.client1219424.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

// 自动轮播：每三秒切换一次，到达两端后反向
class ModulePageLayout$2 implements Runnable
{

    /**
     * Runs on its own thread until it is interrupted. Every three seconds the gallery moves one
     * item. While flag is true it moves backward, otherwise forward.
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

            if(carouselsAuto.flag)
            {
                carouselsAuto.gallery.movePrevious();
                // The position is read once the move is asked for (the gallery makes it on its
                // own thread). Reaching index 0 flips flag, so the next pass moves forward.
                if(carouselsAuto.gallery.getSelectedItemPosition() <= 0)
                    carouselsAuto.flag = !carouselsAuto.flag;
                continue;
            }

            carouselsAuto.gallery.moveNext();
            // The forward turning point is moved back by the column count when there is more than
            // one column. For example, 10 items and 3 columns turn at 10 - 1 - 3 = 6. With one
            // column they turn at 9.
            if(carouselsAuto.gallery.getSelectedItemPosition() >= mitems.size() - 1 - (moduleStyle.columns <= 1 ? 0 : moduleStyle.columns))
            {
                carouselsAuto.flag = !carouselsAuto.flag;
                continue;
            }
        }
    }

    final ModulePageLayout$CarouselsAuto carouselsAuto; // 自动导航图控件
    final ArrayList mitems;// 导航项列表
    final ModuleStyle moduleStyle;//模块样式
    final ModulePageLayout pageLayout;
    ModulePageLayout$2(ModulePageLayout modulepagelayout,ModulePageLayout$CarouselsAuto carousel,ArrayList arraylist,ModuleStyle modulestyle)
    {
        pageLayout = modulepagelayout;
        carouselsAuto=carousel;
        mitems=arraylist;
        moduleStyle=modulestyle;
    }
}
