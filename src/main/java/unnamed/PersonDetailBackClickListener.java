/*
 * Finishes the person detail activity, reached through the PersonDetailView, when the title bar's
 * left button is pressed. It is wired only outside inner mode.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailBackClickListener
        implements View.OnClickListener
{
	private PersonDetailView view;
    PersonDetailBackClickListener(PersonDetailView view,PersonDetailPageActivity activity) {
       this.view=view;
    }

    public final void onClick(View paramView) {
    	view.activity.finish();
    }
}
