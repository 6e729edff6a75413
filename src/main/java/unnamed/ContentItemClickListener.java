/*
 * Item click handler set on main's content grid, content list and menu grid. Clicks from the menu
 * grid are ignored here because its rows carry their own listeners. For the others, the position
 * indexes content.zidList.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.main;

import java.io.Serializable;

public final class ContentItemClickListener implements AdapterView.OnItemClickListener {

    private main activity;

    public ContentItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (parent != activity.menuGrid) {
            // Positions past the end of zidList are ignored.
            if (activity.content.zidList.size() > position) {
                // An entry with several actions opens ContentActivityGroup with the whole ZidInfo
                // as the "zidinfo" extra. An entry with exactly one action is launched directly,
                // and an entry with none does nothing.
                if (((ZidInfo) activity.content.zidList.get(position)).actions.size() > 1) {

                    final Intent single2 = new Intent(activity, ContentActivityGroup.class);
                    single2.putExtra("zidinfo", (Serializable) activity.content.zidList.get(position));
                    activity.startActivity(single2);
                } else {
                    if (((ZidInfo) activity.content.zidList.get(position)).actions.size() == 1)
                        ActionLauncher.launchAction(activity, (ActionItem) ((ZidInfo) activity.content.zidList.get(position)).actions.get(0));
                }
            }
        }


    }

}
