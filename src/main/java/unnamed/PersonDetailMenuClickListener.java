/*
 * Toggles the activity's menu bar when the title bar's menu button is pressed. It is wired by
 * PersonDetailView outside inner mode.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailMenuClickListener
        implements View.OnClickListener
{
	private PersonDetailView view;
    PersonDetailMenuClickListener(PersonDetailView view,PersonDetailPageActivity activity) {
       this.view=view;
    }
    public final void onClick(View paramView)
    {
      this.view.activity.menuBar.toggle();
    }
}
