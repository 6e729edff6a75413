/*
 * Handles a tap in the action dialog by index. An index inside the group's actions launches that
 * action. The index just past them starts a "load more" when the group is not local. The last
 * label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.ActionActivity;

/**
 * 小服务加载更多
 */
public final class ActionErrorChoiceListener
  implements DialogInterface.OnClickListener
{
	private ActionActivity activity;
	private ActionGroupData items;
  private CharSequence[] labels;
  
  public ActionErrorChoiceListener(ActionActivity paramActionActivity, ActionGroupData paramActionGroupData, CharSequence[] paramArrayOfCharSequence)
  {
	super();  
    this.activity = paramActionActivity;
    this.items = paramActionGroupData;
    this.labels = paramArrayOfCharSequence;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	  // The branches are tested in this order. With 3 actions and 5 labels, index 3 loads more and
	  // index 4 closes; for a local group, index 3 does nothing.
	  if (paramInt < this.items.actions.size()){
      		//执行相应的 <item>
    	  ActionLauncher.launchAction(this.activity, (ActionItem)this.items.actions.get(paramInt));
	  }else if ((paramInt == this.items.actions.size()) && (!this.items.isLocal)){	//加载更多
      this.activity.progressDialog.show();
      new Thread(ActionActivity.getLoadTask(this.activity)).start();
	  
	}else if (paramInt == this.labels.length - 1){		//关闭
		this.activity.finish();
    }
  }
}
