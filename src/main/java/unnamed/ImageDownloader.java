package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into ImageViews off the main thread, with a memory cache and a file cache in the
 * app's cache dir.
 */
public final class ImageDownloader {
	/**
	 * At most three pictures download at once; the pool is shared by all instances.
	 */
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	/**
	 * The limit is in bytes, 4 MB, counted by each bitmap's getByteCount.
	 */
	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final Context context;
	/**
	 * Results are posted to the main thread, where views may be touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageDownloader(Context context) {
		this.context = context;
	}

	/**
	 * Shows the picture at url in view, the placeholder until it is there. With w and h above 0 the
	 * picture is scaled to w x h. fmt and flag change nothing here (the file cache keeps the bytes
	 * as the server sent them).
	 */
	public void loadImage(Context ctx, final String url, final ImageView view, Bitmap placeholder,
			final int w, final int h, String fmt, int flag) {
		// The tag marks the url the view wants now; a recycled view gets a new tag, so a late
		// result for an old url is dropped.
		view.setTag(url);
		if (url == null || url.equals("")) {
			view.setImageBitmap(placeholder);
			return;
		}
		// The size is part of the key, so one url at two sizes is cached twice, e.g. "u#100x100"
		// and "u#0x0".
		final String key = url + "#" + w + "x" + h;
		Bitmap cached = MEMORY.get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageBitmap(placeholder);
		POOL.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = fetch(url, w, h);
				// A failed load leaves the placeholder showing.
				if (bitmap == null) {
					return;
				}
				MEMORY.put(key, bitmap);
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap fetch(String url, int w, int h) {
		try {
			File file = new File(context.getCacheDir(), "img_" + DensityUtil.hash(url));
			byte[] data;
			// The file cache holds unscaled bytes; scaling is redone on each decode.
			if (file.exists()) {
				data = HttpHelper.readAll(new java.io.FileInputStream(file));
			} else {
				data = HttpHelper.download(url);
				// Written aside and renamed, so that a load of the same url never reads half a file.
				File part = File.createTempFile("img_", null, context.getCacheDir());
				FileOutputStream out = new FileOutputStream(part);
				try {
					out.write(data);
				} finally {
					out.close();
				}
				part.renameTo(file);
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null && w > 0 && h > 0) {
				bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
			}
			return bitmap;
		} catch (Exception e) {
			DebugLog.log("ImageDownloader", url + ": " + e);
			return null;
		}
	}
}
