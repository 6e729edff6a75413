/*
 * Runs the first action of the item currently shown on the shake screen; that item's action list
 * must hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeGroupClickListener implements View.OnClickListener
{
    private ShakeResultBinder binder;

    ShakeGroupClickListener(final ShakeResultBinder binder)
    {
        this.binder = binder;
    }

    public final void onClick(View arg0)
    {
        ActionLauncher.launchAction(binder.activity, (ActionItem) CShakeActivity.getCurrentItem(binder.activity).actions.get(0));
    }
}
