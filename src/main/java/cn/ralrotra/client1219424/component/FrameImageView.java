package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of an image module (image title, image link). */
public class FrameImageView extends ImageView {

	/**
	 * Only the XML constructor exists, so this view comes from layouts.
	 */
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
