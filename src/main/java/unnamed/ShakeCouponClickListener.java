/*
 * On a click on the coupon button, launches the first action of the shake screen's current item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeCouponClickListener implements View.OnClickListener
{
    private ShakeResultBinder binder;

    ShakeCouponClickListener(final ShakeResultBinder binder)
    {
        this.binder = binder;
    }

    public final void onClick(View arg0)
    {
        ActionLauncher.launchAction(binder.activity, (ActionItem) CShakeActivity.getCurrentItem(binder.activity).actions
                .get(0));
    }
}
