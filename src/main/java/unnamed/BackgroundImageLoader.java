/*
 * Fetches the picture at url off the main thread through HttpHelper.fetchBitmap, then sets it as
 * the target view's background in onPostExecute. Each task loads one URL once; a failed fetch is
 * only logged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads a picture and sets it as the background of a view.
 */
public final class BackgroundImageLoader extends AsyncTask<Object, Integer, Bitmap> {
	private final Activity activity;
	private final View target;
	private final String url;

	public BackgroundImageLoader(Activity activity, View target, String url) {
		this.activity = activity;
		this.target = target;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			return HttpHelper.fetchBitmap(activity, url);
		} catch (Exception e) {
			DebugLog.log("BackgroundImageLoader", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap leaves the view's current background in place.
		if (bitmap != null && target != null) {
			target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}
