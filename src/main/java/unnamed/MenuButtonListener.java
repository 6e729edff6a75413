/*
 * Toggles the ZID management screen's menu bar on each click of the title bar menu button.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ZIDManage;

final class MenuButtonListener implements View.OnClickListener {
    private ZIDManageView owner;

    MenuButtonListener(ZIDManageView view, ZIDManage manage) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.manage.menuBar.toggle();
    }
}
