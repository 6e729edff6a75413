/*
 * Click handler for the content grid. It opens OptionListActivity from the adapter's activity with
 * no extras, whatever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.OptionListActivity;

/**
 * onclickListen 打开选项列表
 */
final class OptionsClickListener
  implements View.OnClickListener
{
  private ContentGridAdapter host;
  
  
  OptionsClickListener(ContentGridAdapter paramAdapter)
  {
    this.host = paramAdapter;
  }

  public final void onClick(View paramView)
  {
	  Intent intent = new Intent(this.host.activity, OptionListActivity.class);
	  this.host.activity.startActivity(intent);
  }
}
