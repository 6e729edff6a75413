/*
 * Shows the outcome of an ActionRunner's background action and is meant to run on the UI thread.
 * When the result carries follow-up actions, it opens AlertDialogActivity for a result with the
 * message, the success flag and the first action's uiControl. Otherwise it shows a plain alert
 * whose OK button goes to ActionResultClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.AlertDialogActivity;

/**
 * Shows the result of a finished action.
 */
final class ActionResultRunnable implements Runnable
{
	final ActionRunner owner;
	final ActionResult result;
	
	ActionResultRunnable(ActionRunner owner, ActionResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public final void run() 
	{
		if(result.data.actions != null && result.data.actions.size()>0)
		{
			Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.data.message);
			intent.putExtra("Status", result.data.success);
			intent.putExtra("UIControl", ((ActionItem)result.data.actions.get(0)).uiControl);
			// Uses the same request code as ActionLauncher, so the answer comes back through the
			// same result path.
			owner.activity.startActivityForResult(intent, 60234);
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		builder.setIcon(R.drawable.icon_small);
		builder.setTitle(R.string.tips_clues);
		builder.setMessage(result.data.message);
		builder.setNegativeButton(R.string.button_ok, new ActionResultClickListener(this));
		builder.show();
	}
}
