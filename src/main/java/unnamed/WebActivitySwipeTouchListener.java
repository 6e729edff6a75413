/*
 * On every touch of the view, hides the menu bar and toolbar and shows the reswitch and close
 * buttons. It then tracks horizontal movement: down records the start X and asks for focus, up
 * asks for focus if it is missing, and move decides whether the activity's main view may take
 * touches. The start and current X are stored on the owning view. Every case returns false, so the
 * view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebActivitySwipeTouchListener implements View.OnTouchListener {
    private WebActivityView owner;

    WebActivitySwipeTouchListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.webActivity.menuBar.hide();
        WebActivity.getToolbar(this.owner.webActivity).setVisibility(View.GONE);
        WebActivity.getReswitchButton(this.owner.webActivity).setVisibility(View.VISIBLE);
        WebActivity.getCloseButton(this.owner.webActivity).setVisibility(View.VISIBLE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // startX is only set on down, so each move is measured from where the finger went
                // down.
                this.owner.startX = event.getX();
                if (!v.hasFocus()) {
                    v.requestFocus();
                    return false;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    return false;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                this.owner.currentX = event.getX();
                // let the main view take the swipe only when the page is scrolled to its left edge
                if (v.getScrollX() == 0 && this.owner.startX - this.owner.currentX < 0.0f) {
                    // A negative start minus current means the finger moved right. For example, a
                    // start of 100 and a current of 140 give -40, so when the page is not scrolled
                    // the main view becomes touchable.
                    this.owner.webActivity.mainview.setTouchable(true);
                    return false;
                }
                // Any other move turns off the main view's touch handling. This covers a left
                // swipe and any page scrolled away from its left edge.
                this.owner.webActivity.mainview.setTouchable(false);
                return false;
            default:
                return false;
        }
    }
}
