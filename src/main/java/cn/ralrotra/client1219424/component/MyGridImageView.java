package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture cell of the image lists and grids. A square cell is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {
	/**
	 * Stays false for views inflated from XML, which use the other constructor.
	 */
	private boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (square) {
			// The height spec is overridden, so a cell 200 px wide measures 200 x 200.
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
		}
	}
}
