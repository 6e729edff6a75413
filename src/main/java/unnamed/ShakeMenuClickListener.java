/*
 * Click handler for the shake screen's menu button; each click toggles the activity's slide-out
 * menu bar, which ShakeView sets up.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeMenuClickListener implements View.OnClickListener {
    private ShakeView shakeView;

    ShakeMenuClickListener(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onClick(View view) {
        this.shakeView.activity.menuBar.toggle();
    }
}
