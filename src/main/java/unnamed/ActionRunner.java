/*
 * A worker thread: run builds the request, picks a plain fetch or a multipart upload, and turns
 * any failure into a failed ActionResult carrying the request-error text. It then closes the
 * spinner, posts the result to ActionLauncher's handler for the UI, and calls each callback on
 * this thread, so callbacks may run before the UI shows the result.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Runs a type-4 action behind the spinner: /action/Show?ActionID=&ZID=&SourceID= with the item's
 * actionParam and the given params (a form's values). From a form with a photo or a file they go along
 * as a multipart POST (parts "Image" and "File"). The result is shown by ActionResultRunnable.
 */
final class ActionRunner extends Thread {
	final Activity activity;
	final ActionItem item;
	private final ActionCallback[] callbacks;
	private final String params;
	private final ProgressDialog dialog;

	ActionRunner(ActionCallback[] callbacks, Activity activity, ActionItem item, String params, ProgressDialog dialog) {
		this.callbacks = callbacks;
		this.activity = activity;
		this.item = item;
		this.params = params;
		this.dialog = dialog;
	}

	public final void run() {
		ActionResult result;
		try {
			// actionParam and params are appended unencoded, so each must start with "&" or be
			// empty; only source is URL-encoded.
			String url = AppConfig.getServerUrl(activity, item.serverUrl) + "/action/Show." + AppConfig.PAGE_EXTENSION
					+ "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID=" + URLEncoder.encode(item.source)
					+ item.actionParam + params + AppConfig.getCommonParams(activity);
			File image = null, file = null;
			// Only the form screen can hold a picked photo or file, so from any other activity the
			// request is always a plain fetch.
			if (activity instanceof ActionActivity) {
				image = ((ActionActivity) activity).selectedImage;
				file = ((ActionActivity) activity).selectedFile;
			}
			result = new ActionResult(image == null && file == null ? HttpHelper.fetchString(activity, url, 0, false, false)
					: upload(url, image, file));
		} catch (Exception e) {
			DebugLog.log("ActionRunner", String.valueOf(e));
			result = new ActionResult();
			result.data.message = activity.getString(R.string.error_code_request_error);
		}
		dialog.dismiss();
		ActionLauncher.handler.post(new ActionResultRunnable(this, result));
		for (int i = 0; callbacks != null && i < callbacks.length; i++) {
			callbacks[i].onActionResult(result);
		}
	}

	private static String upload(String url, File image, File file) throws IOException {
		String boundary = "----ActionForm" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		try {
			writePart(out, boundary, "Image", image);
			writePart(out, boundary, "File", file);
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} finally {
			out.close();
		}
		try {
			// A status other than 200 becomes an IOException, which run reports as the request
			// error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			return new String(HttpHelper.readAll(conn.getInputStream()), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static void writePart(OutputStream out, String boundary, String name, File f) throws IOException {
		// A null file writes no part, so with only a photo the body holds just the Image part and
		// the closing boundary.
		if (f == null) {
			return;
		}
		out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		out.write(HttpHelper.readAll(new FileInputStream(f)));
		out.write("\r\n".getBytes("UTF-8"));
	}
}
