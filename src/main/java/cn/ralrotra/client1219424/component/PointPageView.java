/*
 * Draws pageCount dots in a centred row, with the dot at pageIndex opaque white and the rest
 * half-transparent white; each setter redraws.
 */
package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, the current one highlighted (the dot carousel's indicator).
 */
public class PointPageView extends View {

	int pageCount;
	int pageIndex;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = getHeight() / 4f;
		float step = r * 4;
		// The radius is height/4 and centres sit 4r apart, centred on the width: width 200, height
		// 20 and 3 pages give r 5, step 20, and dots at x 80, 100 and 120.
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
		}
	}
}
