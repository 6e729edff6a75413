/*
 * Forwards a click on a form action view to ActionActivity.startAction, passing the owner loader's
 * activity, the clicked view's context, the chosen item and the whole item list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

import java.util.ArrayList;

final class FormActionClickListener implements View.OnClickListener {
    private ActionListOwner owner;
    private ArrayList items;
    private ActionItem item;

    FormActionClickListener(ActionListOwner owner, ActionItem item, ArrayList items) {
        this.owner = owner;
        this.item = item;
        this.items = items;
    }

    public final void onClick(View v) {
        ActionActivity.startAction(owner.loader.activity, v.getContext(), item, items);
    }
}
