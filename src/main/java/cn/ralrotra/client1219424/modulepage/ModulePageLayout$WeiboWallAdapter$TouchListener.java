package cn.ralrotra.client1219424.modulepage;

import android.view.MotionEvent;
import android.view.View;

class ModulePageLayout$WeiboWallAdapter$TouchListener
    implements android.view.View.OnTouchListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final int position;

    ModulePageLayout$WeiboWallAdapter$TouchListener(ModulePageLayout$WeiboWallAdapter weibowalladapter, int i)
    {
        super();
        adapter = weibowalladapter;
        position = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN and highlights the row. Action 2 (ACTION_MOVE) keeps the
        // highlight. Any other action, such as up or cancel, restores the row.
        if(motionevent.getAction() == 0)
        {
            view.setBackgroundColor(view.getResources().getColor(0x7f08002a));
        } else
        if(motionevent.getAction() != 2)
        {
            // Press ended: restore the row background for the current style
            if(adapter.moduleStyle.bgStyle != 0)
                view.setBackgroundColor(view.getResources().getColor(0x7f08002b));
            adapter.layout.setBGColor(view, adapter.moduleStyle.bgStyle);
            // This runs after setBGColor so that styles 8 and 9 override it with this row's stripe
            // colour.
            if(adapter.moduleStyle.bgStyle > 7)
                if(adapter.moduleStyle.bgStyle == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.layout.colorSchema.evenRowColor);
                    else
                        view.setBackgroundColor(adapter.layout.colorSchema.oddRowColor);
                } else
                if(adapter.moduleStyle.bgStyle == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.layout.colorSchema.altEvenRowColor);
                    else
                        view.setBackgroundColor(adapter.layout.colorSchema.altOddRowColor);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
