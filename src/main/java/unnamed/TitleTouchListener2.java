package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ZIDManage;

final class TitleTouchListener2 implements View.OnTouchListener {
    private ZIDManageView owner;

    TitleTouchListener2(ZIDManageView view, ZIDManage manage) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.manage.menuBar.hide();
        return false;
    }
}
