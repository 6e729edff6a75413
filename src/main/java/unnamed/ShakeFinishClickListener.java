/*
 * Click handler for the shake screen's close button; ShakeView installs it on the title bar's left
 * button, and a click finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeFinishClickListener implements View.OnClickListener {
    private ShakeView shakeView;

    ShakeFinishClickListener(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onClick(View view) {
        this.shakeView.activity.finish();
    }
}
