package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class ModulePageLayout$Search extends LinearLayout
{

    /**
     * text holds the query that ModulePageLayout$4 reads on click. button is a TextView, not a
     * Button.
     */
    public ModulePageLayout$Search(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        pageLayout = modulepagelayout;
        inflate(context, 0x7f030035, this);
        text = (EditText)findViewById(0x7f0900da);
        button = (TextView)findViewById(0x7f0900d9);
    }

    TextView button;
    EditText text;
    final ModulePageLayout pageLayout;
}
