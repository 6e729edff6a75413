/*
 * Lets the user drag the show-setting floating button up and down, with the history-back button
 * moving along so the two stay level. It shares the activity's last touch y and dragging flag with
 * HistoryBackDragTouchListener, so a drag begun on either button is tracked the same way.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ShowSettingDragTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;

    ShowSettingDragTouchListener(ContentShowView contentShowView, ContentShowActivity contentShowActivity) {
        this.contentView = contentShowView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN records the finger's screen y and starts a drag, ACTION_UP ends it, and each
        // ACTION_MOVE shifts both buttons by the distance moved since the previous event.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ContentShowActivity.setLastTouchY(this.contentView.activity, (int) motionEvent.getRawY());
                ContentShowActivity.setDragging(this.contentView.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                ContentShowActivity.setDragging(this.contentView.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ContentShowActivity.isDragging(this.contentView.activity)) {
                    // Move this button and its partner vertically, kept inside the allowed area.
                    int rawY = ((int) motionEvent.getRawY()) - ContentShowActivity.getLastTouchY(this.contentView.activity);
                    int left = ContentShowActivity.getHistoryBackButton(this.contentView.activity).getLeft();
                    int left2 = view.getLeft();
                    int top = view.getTop() + rawY;
                    int right = ContentShowActivity.getHistoryBackButton(this.contentView.activity).getRight();
                    int right2 = view.getRight();
                    rawY += view.getBottom();
                    // Example: top 50, bottom 110 (height 60) and a move of -80 give top -30,
                    // clamped to 0 with bottom 60; with a max bottom of 500, a move of +420 gives
                    // bottom 530, clamped to 500 with top 440.
                    if (top < 0) {
                        top = 0;
                        rawY = view.getHeight();
                    }
                    if (rawY > ContentShowActivity.getDragMaxBottom(this.contentView.activity)) {
                        rawY = ContentShowActivity.getDragMaxBottom(this.contentView.activity);
                        top = rawY - view.getHeight();
                    }
                    view.layout(left2, top, right2, rawY);
                    ContentShowActivity.getHistoryBackButton(this.contentView.activity).layout(left, top, right, rawY);
                    // Saving the new y makes the next move relative to this event, not to the drag
                    // start.
                    ContentShowActivity.setLastTouchY(this.contentView.activity, (int) motionEvent.getRawY());
                    break;
                }
                break;
        }
        return false;
    }
}
