/*
 * Lets the user drag a view up and down, moving the activity's close button to the same vertical
 * span. ACTION_DOWN records the raw Y and sets the dragging flag, ACTION_MOVE shifts the views by
 * the change since the last event, and ACTION_UP clears the flag. The last Y and the flag are
 * stored on the WebActivity, so they carry over between events. Every case returns false, so the
 * touch is never consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class DragResizeListener implements View.OnTouchListener {
    private WebActivityView owner;

    DragResizeListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                WebActivity.setLastY(this.owner.webActivity, (int) event.getRawY());
                WebActivity.setDragging(this.owner.webActivity, true);
                return false;
            case MotionEvent.ACTION_UP:
                WebActivity.setDragging(this.owner.webActivity, false);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (WebActivity.isDragging(this.owner.webActivity)) {
                    // Raw Y is measured on the screen, unlike getY, which is relative to the view
                    // being moved. For example, a last Y of 300 and a current Y of 320 give a yOff
                    // of 20, so the view moves 20 px down.
                    int yOff = ((int) event.getRawY()) - WebActivity.getLastY(this.owner.webActivity);
                    int left = WebActivity.getCloseButton(this.owner.webActivity).getLeft();
                    int top = v.getTop() + yOff;
                    int right = WebActivity.getCloseButton(this.owner.webActivity).getRight();
                    int bottom = v.getBottom() + yOff;
                    // keep the dragged view inside the allowed vertical range
                    if (top < 0) {
                        // When clamped at the top, the view keeps its height: top becomes 0 and
                        // bottom becomes the view's height.
                        bottom = v.getHeight();
                        top = 0;
                    }
                    // This check runs after the top clamp and takes precedence. If the view is
                    // taller than the max bottom, top ends up negative again.
                    if (bottom > WebActivity.getMaxBottom(this.owner.webActivity)) {
                        bottom = WebActivity.getMaxBottom(this.owner.webActivity);
                        top = bottom - v.getHeight();
                    }
                    int left2 = v.getLeft();
                    int right2 = v.getRight();
                    v.layout(left2, top, right2, bottom);
                    // The close button takes the new top and bottom but keeps its own left and
                    // right, which were read before the move.
                    WebActivity.getCloseButton(this.owner.webActivity).layout(left, top, right, bottom);
                    // Storing the Y of every move event makes the next offset relative to this
                    // event, not to the first press.
                    WebActivity.setLastY(this.owner.webActivity, (int) event.getRawY());
                    return false;
                }
                return false;
            default:
                return false;
        }
    }
}
