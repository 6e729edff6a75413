/*
 * Used in inner mode: it hides the static menu bar of ContentActivityGroup rather than the
 * activity's own. It returns false so the scroll view still handles the touch, and the constructor
 * keeps no references.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailTouchListener
        implements View.OnTouchListener
{
	PersonDetailTouchListener(PersonDetailView personDetailView, PersonDetailPageActivity activity) {
	
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        ContentActivityGroup.menuBar.hide();
		return false;
    }
}
