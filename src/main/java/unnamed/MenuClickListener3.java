package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class MenuClickListener3 implements View.OnClickListener {
    private ShakeView shakeView;

    MenuClickListener3(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onClick(View view) {
        this.shakeView.activity.menuBar.toggle();
    }
}
