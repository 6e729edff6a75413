package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class MenuButtonListener2 implements View.OnClickListener {
    private WeiboDetailView owner;

    MenuButtonListener2(WeiboDetailView view, WeiboDetailPageActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.activity.menuBar.toggle();
    }
}
