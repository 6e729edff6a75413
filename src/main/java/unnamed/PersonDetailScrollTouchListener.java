/*
 * Hides the activity's menu bar on any touch of the scroll view outside inner mode. It returns
 * false so the touch still reaches the scroll view and scrolling keeps working.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailScrollTouchListener
        implements View.OnTouchListener
{
	private PersonDetailView view;
    PersonDetailScrollTouchListener(PersonDetailView view, PersonDetailPageActivity activity) {
       this.view=view;
    }
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        view.activity.menuBar.hide();
    	return false;
    }
}
