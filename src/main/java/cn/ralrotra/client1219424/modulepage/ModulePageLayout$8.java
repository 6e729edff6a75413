package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

class ModulePageLayout$8
    implements android.view.View.OnClickListener
{

    /**
     * The isDefault action wins, else the first. More than one action opens ContentActivityGroup
     * carrying the item as "mitem". Exactly one action starts directly.
     */
    public void onClick(View view)
    {
        // Null or empty actions make the click a no-op.
        if(feeditem.actions != null && feeditem.actions.size() > 0)
        {
            ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
            for(int i = 0; i < feeditem.actions.size(); i++)
                if(((ActionItem)feeditem.actions.get(i)).isDefault)
                {
                    actionitem = (ActionItem)feeditem.actions.get(i);
                    break;
                }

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
    final FeedItem feeditem;

    ModulePageLayout$8(ModulePageLayout modulepagelayout, FeedItem item)
    {
        super();
        pageLayout = modulepagelayout;
        feeditem = item;
    }
}
