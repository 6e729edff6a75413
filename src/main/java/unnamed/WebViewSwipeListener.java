/*
 * Touch handler for the web view in inner mode that decides, on each move, whether a swipe belongs
 * to the page or to the surrounding container. Every touch also hides the group's menu bar and
 * closes the mode panel, bringing the two floating buttons back. The start and current x positions
 * are stored on ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.ContentShowActivity;

final class WebViewSwipeListener implements View.OnTouchListener {
    private ContentShowView contentView;

    WebViewSwipeListener(ContentShowView contentShowView, ContentShowActivity contentShowActivity) {
        this.contentView = contentShowView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ContentActivityGroup.menuBar.hide();
        ContentShowActivity.getModeSettingLayout(this.contentView.activity).setVisibility(View.GONE);
        ContentShowActivity.getShowSettingButton(this.contentView.activity).setVisibility(View.VISIBLE);
        ContentShowActivity.getHistoryBackButton(this.contentView.activity).setVisibility(View.VISIBLE);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.contentView.startX = motionEvent.getX();
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.contentView.moveX = motionEvent.getX();
                // Let the surrounding view take the swipe only when the page is scrolled to its left edge.
                if (view.getScrollX() == 0 && this.contentView.startX - this.contentView.moveX < 0.0f) {
                    // Example: a down at x 100 and a move to x 160 on an unscrolled page give 100
                    // - 160 = -60, so both the group's and the activity's main views become
                    // touchable; moving left, or with the page scrolled, turns both off.
                    ContentActivityGroup.mainview.setTouchable(true);
                    this.contentView.activity.mainview.setTouchable(true);
                    break;
                }
                ContentActivityGroup.mainview.setTouchable(false);
                this.contentView.activity.mainview.setTouchable(false);
                break;
        }
        // Returning false lets the web view still scroll and handle the touch itself.
        return false;
    }
}
