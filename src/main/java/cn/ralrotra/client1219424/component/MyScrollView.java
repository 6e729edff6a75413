package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the detail pages (they only set a touch listener on it). */
public class MyScrollView extends ScrollView {

	/**
	 * Behaves as a plain ScrollView, and only the XML constructor exists.
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
