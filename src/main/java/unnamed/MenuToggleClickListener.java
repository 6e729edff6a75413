/*
 * Toggles the activity's menu bar open or closed on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class MenuToggleClickListener implements View.OnClickListener {

    MenuToggleClickListener(CListContentView listContentView,
            CListActivity cListActivity) {
        listHolder = listContentView;
    }

    private CListContentView listHolder;

    @Override
    public final void onClick(View v) {
        listHolder.activity.menuBar.toggle();
    }


}
