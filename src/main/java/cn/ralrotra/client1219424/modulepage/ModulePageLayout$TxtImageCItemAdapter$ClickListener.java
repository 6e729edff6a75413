package cn.ralrotra.client1219424.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

import unnamed.ActionLauncher;
import unnamed.FeedItem;
import unnamed.ActionItem;

class ModulePageLayout$TxtImageCItemAdapter$ClickListener
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$TxtImageCItemAdapter adapter;
    final FeedItem item;

    ModulePageLayout$TxtImageCItemAdapter$ClickListener(ModulePageLayout$TxtImageCItemAdapter txtimagecitemadapter, FeedItem feeditem)
    {
        super();
        adapter = txtimagecitemadapter;
        item = feeditem;
    }

    @Override
    public void onClick(View view)
    {
        // A null or empty action list makes the click do nothing.
        if(item.actions != null && item.actions.size() > 0)
        {
            // Prefer the first selected action, else the first one
            ActionItem action = (ActionItem)item.actions.get(0);
            int i = 0;
            do
            {
                if(i >= item.actions.size())
                    break;
                if(((ActionItem)item.actions.get(i)).isDefault)
                {
                    action = (ActionItem)item.actions.get(i);
                    break;
                }
                i++;
            } while(true);
            // With several actions the whole item is sent to ContentActivityGroup under "mitem".
            // The action picked above is used only when exactly one action exists.
            if(item.actions.size() > 1)
            {
                Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
                intent.putExtra("mitem", item);
                adapter.context.startActivity(intent);
                return;
            }
            if(item.actions.size() == 1 && action != null)
                ActionLauncher.startAction(adapter.context, action);
        }
    }
}
