/*
 * Makes a view draggable up and down inside an HtmlModeActivity and treats a press released near
 * where it began as a tap. ACTION_DOWN records the raw Y as both the last touch point and the
 * start point and sets the dragging flag. Each ACTION_MOVE shifts the view and the overlay view by
 * the change since the last touch point, clamped between 0 and the activity's max bottom.
 * ACTION_UP clears the flag and, for a tap, goes back in the web view or asks to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.HtmlModeActivity;
import cn.ralrotra.client1219424.R;

public final class HtmlModeTouchListener implements View.OnTouchListener {
    final HtmlModeActivity activity;

    public HtmlModeTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so it does not shift as the view moves under the
                // finger.
                HtmlModeActivity.setTouchY(this.activity, (int) ev.getRawY());
                HtmlModeActivity.setStartY(this.activity, HtmlModeActivity.getTouchY(this.activity));
                HtmlModeActivity.setDragging(this.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                HtmlModeActivity.setDragging(this.activity, false);
                int y = (int) ev.getRawY();
                // a release close to the press point counts as a tap
                if (Math.abs(HtmlModeActivity.getStartY(this.activity) - y) < 5) {
                    // A tap steps back through the web history first; the exit dialog appears only
                    // when there is no page to go back to.
                    if (this.activity.webView.canGoBack()) {
                        this.activity.webView.goBack();
                        return true;
                    }
                    new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new HtmlModeExitListener(this.activity)).setNegativeButton(R.string.cancel, new HtmlModeCancelListener(this.activity)).show();
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (HtmlModeActivity.isDragging(this.activity)) {
                    // The delta is taken from the previous event, not the press: a press at 300
                    // then a move to 320 gives 20, and a next move to 325 gives 5, because touchY
                    // is updated after each move.
                    int disY = ((int) ev.getRawY()) - HtmlModeActivity.getTouchY(this.activity);

                    int l = view.getLeft();
                    int ol = HtmlModeActivity.getOverlayView(this.activity).getLeft();

                    int t = view.getTop() + disY;
                    int r = view.getRight();
                    int or = HtmlModeActivity.getOverlayView(this.activity).getRight();

                    int b = view.getBottom() + disY;

                    // Both clamps keep the height fixed: with height 80 and a computed top of -12,
                    // the view is pinned to 0..80.
                    if (t < 0) {
                        t = 0;
                        b = 0 + view.getHeight();
                    }
                    if (b > HtmlModeActivity.getMaxBottom(this.activity)) {
                        b = HtmlModeActivity.getMaxBottom(this.activity);
                        t = b - view.getHeight();
                    }
                    view.layout(l, t, r, b);
                    // The overlay gets the same top and bottom but keeps its own left and right.
                    HtmlModeActivity.getOverlayView(this.activity).layout(ol, t, or, b);
                    HtmlModeActivity.setTouchY(this.activity, (int) ev.getRawY());
                }
                break;
        }
        return false;
    }
}
