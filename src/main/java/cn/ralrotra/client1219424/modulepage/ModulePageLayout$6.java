package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

// 频道导航之列表
class ModulePageLayout$6
    implements android.widget.AdapterView.OnItemClickListener
{

    /**
     * The item comes from mitems at the clicked position, so mitems must be the same list the
     * adapter shows.
     */
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Null or empty actions do nothing. Otherwise the isDefault action is chosen, falling back
        // to the first.
        if(((FeedItem)mitems.get(i)).actions != null && ((FeedItem)mitems.get(i)).actions.size() > 0)
        {
            FeedItem feeditem = (FeedItem)mitems.get(i);
            ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
            for(int j = 0; j < feeditem.actions.size(); j++)
                if(((ActionItem)feeditem.actions.get(j)).isDefault == true)
                {
                    actionitem = (ActionItem)feeditem.actions.get(j);
                    break;
                }

            // Several actions open ContentActivityGroup with the whole item under "mitem", and the
            // default is not launched. A single action starts directly.
            if(feeditem.actions.size() > 1)
            {
                Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
                intent.putExtra("mitem", feeditem);
                pageLayout.context.startActivity(intent);
                return;
            }
            if(feeditem.actions.size() == 1 && actionitem != null)
                ActionLauncher.startAction((Context)pageLayout.context, actionitem);
        }
    }

    final ModulePageLayout pageLayout;
    final ArrayList mitems;

    ModulePageLayout$6(ModulePageLayout modulepagelayout, ArrayList arraylist)
    {
        super();
        pageLayout = modulepagelayout;
        mitems = arraylist;
    }
}
