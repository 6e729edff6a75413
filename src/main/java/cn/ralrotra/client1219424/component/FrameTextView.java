package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * The text of a text module, with a frame (border) and background taken from the module style.
 */
public class FrameTextView extends TextView {

	/**
	 * 0 means no frame, so a schema colour of 0 also draws none.
	 */
	int frameColor;
	final Paint paint = new Paint();

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stroke draws only the rectangle's outline, not a fill over the text.
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * variant 1 is a primary text, 2 a secondary one (it takes the odd stripe of bgStyle 8/9).
	 * lineStyle 0 draws no frame, 1 a lineColor frame, other values an altLineColor frame.
	 */
	public void applyStyle(ModuleStyle style, int variant, ColorSchema schema) {
		// bgStyle 1-7 maps to backgrounds[0..6]. 0 and values above 9 leave the current
		// background.
		if (style.bgStyle >= 1 && style.bgStyle <= 7)
			setBackgroundColor(schema.backgrounds[style.bgStyle - 1]);
		else if (style.bgStyle == 8)
			setBackgroundColor(variant == 1 ? schema.evenRowColor : schema.oddRowColor);
		else if (style.bgStyle == 9)
			setBackgroundColor(variant == 1 ? schema.altEvenRowColor : schema.altOddRowColor);
		frameColor = style.lineStyle == 0 ? 0 : style.lineStyle == 1 ? schema.lineColor : schema.altLineColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frameColor != 0) {
			paint.setColor(frameColor);
			// The far edges are width - 1 and height - 1, so the stroke stays inside the view.
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
		}
	}
}
