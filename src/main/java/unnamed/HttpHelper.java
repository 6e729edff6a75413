package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests to the content server, and POSTs of forms whose values must stay out of the address.
 */
public final class HttpHelper {

	/**
	 * The body of url as text. With useCache the reply is kept in the app's cache dir (named by the
	 * hash of the url) and a kept reply younger than cacheSecs seconds is returned without a request;
	 * cacheSecs 0 therefore always asks the server. forceFresh asks for a reply from the server: every
	 * caller that passes true passes cacheSecs 0, which already does so, so it changes nothing here.
	 * Throws IOException on a failed status or when the server cannot be reached.
	 */
	public static String fetchString(Context context, String url, int cacheSecs, boolean useCache, boolean forceFresh)
			throws IOException {
		File cache = new File(context.getCacheDir(), "http_" + DensityUtil.hash(url));
		// cacheSecs * 1000L is long arithmetic, so a large cacheSecs does not overflow: e.g. 3600
		// gives 3,600,000 ms.
		if (useCache && cacheSecs > 0 && cache.exists()
				&& System.currentTimeMillis() - cache.lastModified() < cacheSecs * 1000L) {
			// Read as UTF-8, matching the bytes written below.
			return new String(readAll(new FileInputStream(cache)), "UTF-8");
		}
		DebugLog.log("HttpHelper", url);
		byte[] body = download(url);
		// A failed download throws before this, so an older cache file is kept untouched.
		if (useCache) {
			FileOutputStream out = new FileOutputStream(cache);
			try {
				out.write(body);
			} finally {
				out.close();
			}
		}
		return new String(body, "UTF-8");
	}

	/** The picture at url, or null when its bytes are no picture. */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		byte[] data = download(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * The body of the reply to a POST of form ("name=value&..." with its values url-encoded) to url,
	 * never cached. Throws IOException as fetchString does.
	 */
	public static String postString(String url, String form) throws IOException {
		DebugLog.log("HttpHelper", "POST " + url);
		return new String(download(url, form), "UTF-8");
	}

	static byte[] download(String url) throws IOException {
		return download(url, null);
	}

	private static byte[] download(String url, String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// 15 s to connect and 30 s for each read; a timeout throws an IOException.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (form != null) {
				conn.setDoOutput(true);
				// The form is sent as UTF-8, as this header says.
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				try {
					out.write(form.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			// Any status but 200 fails, including other 2xx codes such as 204.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " " + url);
			}
			return readAll(conn.getInputStream());
		} finally {
			// disconnect runs on both the return and the throw.
			conn.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			// The stream is closed even when a read throws.
			in.close();
		}
	}
}
