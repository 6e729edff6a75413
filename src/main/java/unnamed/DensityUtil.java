package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Screen sizes, resource look-ups by name and small bitmap helpers.
 */
public final class DensityUtil {

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
		// which becomes 5; 10 dip gives 15.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int screenWidthDip(Activity activity) {
		android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Truncates: 1080 px at density 3.0 is 360 dip, and at 2.75 it is 392.
		return (int) (dm.widthPixels / dm.density);
	}

	/** The width of the pictures that the server should send: the screen width in pixels. */
	public static int getPicWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** A drawable of the app by name, 0 if none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** A layout of the app by name, 0 if none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** MD5 of the text as hex, used to name cache files. */
	public static String hash(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// OR-ing in 0x100 and dropping the first character pads each byte to two hex
				// digits: 0x0a becomes "10a", then "0a".
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			// This fallback is String.hashCode in hex, which is shorter and differs from the MD5
			// name for the same text.
			return Integer.toHexString(text.hashCode());
		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap is returned, not a copy.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size (reported as -1, for example a color) gets a 1x1
		// bitmap, since createBitmap rejects sizes of 0 or less.
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap toGrayBitmap(Bitmap source) {
		Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 turns every pixel gray and keeps its alpha.
		cm.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		new Canvas(gray).drawBitmap(source, 0, 0, paint);
		return gray;
	}
}
