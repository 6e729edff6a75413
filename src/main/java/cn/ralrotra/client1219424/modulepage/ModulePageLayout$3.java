package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

class ModulePageLayout$3
    implements android.view.View.OnClickListener
{

    /**
     * A null or empty action list does nothing. Otherwise the action marked isDefault is used,
     * falling back to the first one.
     */
    public void onClick(View view)
    {
        if(feeditem.actions != null && feeditem.actions.size() > 0)
        {
            ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
            for(int i = 0; i < feeditem.actions.size(); i++)
                if(((ActionItem)feeditem.actions.get(i)).isDefault)
                {
                    actionitem = (ActionItem)feeditem.actions.get(i);
                    break;
                }

            // With more than one action, the chosen default is not launched. ContentActivityGroup
            // opens with the whole item under "mitem" instead.
            if(feeditem.actions.size() > 1)
            {
                Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
                intent.putExtra("mitem", feeditem);
                pageLayout.context.startActivity(intent);
                return;
            }
            // Only a single-action item launches its action directly.
            if(feeditem.actions.size() == 1 && actionitem != null)
                ActionLauncher.startAction((Context)pageLayout.context, actionitem);
        }
    }

    final ModulePageLayout pageLayout;
    final FeedItem feeditem;

    ModulePageLayout$3(ModulePageLayout modulepagelayout, FeedItem item)
    {
        super();
        pageLayout = modulepagelayout;
        feeditem = item;
    }
}
