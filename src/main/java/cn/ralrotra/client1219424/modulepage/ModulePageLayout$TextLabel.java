package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1219424.component.FrameTextView;

import unnamed.ModuleStyle;

class ModulePageLayout$TextLabel extends LinearLayout
{

    public ModulePageLayout$TextLabel(ModulePageLayout modulepagelayout, Context context, ModuleStyle modulestyle, boolean flag)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030036, this);
        text = (FrameTextView)findViewById(0x7f0900db);
        // Applies only to display types above 1 with a column count. Width is screen width minus
        // 20, split per column, minus 3. For example, (720 - 20) / 3 - 3 = 230. Type 3 is also
        // kept to one line.
        if(modulestyle.columns > 0 && modulestyle.displayType > 1)
        {
            text.getLayoutParams().width = (modulepagelayout.screenWidth - 20) / modulestyle.columns - 3;
            if(modulestyle.displayType == 3)
                text.setSingleLine(true);
        }
        // flag selects style 1 with the primary text colour, otherwise style 2 with the secondary
        // one.
        text.applyStyle(modulestyle, flag ? 1 : 2, modulepagelayout.colorSchema);
        if(flag)
            text.setTextColor(modulestyle.primaryTextColor);
        else
            text.setTextColor(modulestyle.secondaryTextColor);
        // Size 15 is in sp. The padding of 10 is in raw pixels.
        text.setTextSize(15F);
        text.setPadding(10, 10, 10, 10);
        // 1 centres (17), 2 is left and vertically centred (19), 3 is right and vertically centred
        // (21). Other values keep the inflated gravity.
        switch(modulestyle.textAlign)
        {
        case 1:
            text.setGravity(17);
            break;

        case 2:
            text.setGravity(19);
            break;

        case 3:
            text.setGravity(21);
            break;
        }
    }

    FrameTextView text;
    final ModulePageLayout pageLayout;
}
