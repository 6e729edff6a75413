package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The body of a slide-frame screen. With base touch on, a sideways drag that starts on a child is
 * taken from the child and goes to this view's touch listener (the slide of BaseActivity); a
 * screen turns that off (setTouchable) while a child needs sideways drags itself, e.g. a gallery.
 */
public class LayoutRelative extends RelativeLayout {
	private boolean basetouch = false;
	private boolean touchable = true;
	private OnTouchListener listener;
	private float downX;
	private float downY;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBasetouch(boolean basetouch) {
		this.basetouch = basetouch;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		listener = l;
		super.setOnTouchListener(l);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Any switch off, or no listener, leaves every event with the children.
		if (!basetouch || !touchable || listener == null)
			return false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The listener sees the start of every gesture, in case it becomes a slide.
			downX = ev.getX();
			downY = ev.getY();
			// Once a MOVE is intercepted, only the events after it reach the listener, so the DOWN
			// is handed over here.
			listener.onTouch(this, ev);
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(ev.getX() - downX);
			// The drag is taken only past the touch slop and when it is more sideways than
			// vertical. With a slop of 16, dx 30 and dy 10 is taken, but dx 30 and dy 40 is not.
			return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY);
		}
		return false;
	}
}
