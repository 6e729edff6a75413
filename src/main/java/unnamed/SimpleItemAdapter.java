/*
 * Lists rows through SimpleAdapter, but binds Bitmap values into ImageViews itself; every other
 * pairing falls back to SimpleAdapter's default binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter that also binds a Bitmap value to an ImageView (the category icons).
 */
public final class SimpleItemAdapter extends SimpleAdapter implements SimpleAdapter.ViewBinder {

	public SimpleItemAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		// Registers itself as the binder, so setViewValue is asked first for each view the adapter
		// fills.
		setViewBinder(this);
	}

	@Override
	public final boolean setViewValue(View view, Object data, String text) {
		// A null value counts as well and clears the image.
		if (view instanceof ImageView && (data == null || data instanceof Bitmap)) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		return false;
	}
}
