package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class FinishClickListener implements View.OnClickListener {
    private ShakeView shakeView;

    FinishClickListener(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onClick(View view) {
        this.shakeView.activity.finish();
    }
}
