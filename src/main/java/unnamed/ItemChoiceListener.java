/*
 * Handles a choice in a dialog list whose first entries correspond to result.actions.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

public final class ItemChoiceListener implements DialogInterface.OnClickListener
{
	private ActionGroupData result;
	private CharSequence[] items;
	private PersonDetailPageActivity activity;
	public ItemChoiceListener(PersonDetailPageActivity activity,ActionGroupData result,CharSequence[] items) {
	  this.activity=activity;
	  this.result=result;
	  this.items=items;
	}
    public final void onClick(DialogInterface paramDialogInterface, int which)
    {
      // An index within the actions launches that action. The index just past them starts a reload
      // thread, but only when the result is not local. For example, with 3 actions, choices 0 to 2
      // launch actions and choice 3 reloads.
      if (which < this.result.actions.size()){
        ActionLauncher.launchAction(activity,(ActionItem)this.result.actions.get(which));
      }
      else if ((which == this.result.actions.size()) && (!this.result.isLocal)){
          new Thread(PersonDetailPageActivity.getLoadRunnable(activity)).start();
      }else {
      CharSequence[] choices = this.items;
      }
    }
}
