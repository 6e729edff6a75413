/*
 * Hides the activity's menu bar whenever the title bar is touched outside inner mode. It returns
 * false so the title bar's own handling of the event still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailTitlebarTouchListener
        implements View.OnTouchListener
{
	private PersonDetailView view;
    PersonDetailTitlebarTouchListener(PersonDetailView view,PersonDetailPageActivity activity) {
       this.view=view;
    }
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    	view.activity.menuBar.hide();
    	return false;
    }
}
