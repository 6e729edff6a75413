/*
 * Handles the OK button of the result dialog that ActionResultRunnable shows. It decides where to
 * go after a finished action from the uiControl of the runner's item, and reaches the result and
 * runner through its parent runnable. When the action failed it does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.main;

final class ActionResultClickListener implements DialogInterface.OnClickListener {

	private ActionResultRunnable parent;
	
	ActionResultClickListener(ActionResultRunnable parent)
	{
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		if(parent.result.data.success)
		{
			// 1 closes the screen. 6 closes it with result code 2. 7 brings back the main screen
			// and clears the screens above it, and 8 does the same and asks main to reload. Any
			// other code only closes the dialog.
			switch(parent.owner.item.uiControl)
			{
			case 1:
				parent.owner.activity.finish();
				break;
			case 6:
				parent.owner.activity.setResult(2);
				parent.owner.activity.finish();
				break;
			case 7:
				Intent intent = new Intent(parent.owner.activity, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					parent.owner.activity.startActivity(intent);
									
				break;
			case 8:
				//返回到登录后的主窗口list
				Intent intent2 = new Intent(parent.owner.activity, main.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent2.putExtra("RELOAD", true);
				parent.owner.activity.startActivity(intent2);
				break;
			}
		}
		else
		{
			return;
		}
		
	}
}
