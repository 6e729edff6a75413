/*
 * AsyncTask that downloads the picture at url off the UI thread and writes its bytes to the public
 * Pictures directory. On the UI thread it then toasts either the saved path or a failure message.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client1219424.ImageViewerActivity;
import cn.ralrotra.client1219424.R;

/**
 * The image viewer's menu task: saves the picture shown into the Pictures folder and says where.
 */
public final class ImageViewerTask extends AsyncTask<Void, Void, String> {
	private ImageViewerActivity activity;
	private String url;

	public ImageViewerTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			byte[] data = HttpHelper.download(url);
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The result of mkdirs is not checked, so a missing directory only shows up when the
			// file is opened.
			dir.mkdirs();
			String name = Uri.parse(url).getLastPathSegment();
			// The name is the url's last path segment; for example, .../a/cat.jpg gives cat.jpg.
			// Without a segment it is image.png, and an existing file of that name is overwritten.
			File file = new File(dir, name == null || name.equals("") ? "image.png" : name);
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (Exception e) {
			// Any failure, from the network or from storage, becomes null, which onPostExecute
			// shows as the failure toast.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		Toast.makeText(activity, path == null ? activity.getString(R.string.image_save_failed)
				: activity.getString(R.string.image_saved, path), Toast.LENGTH_LONG).show();
	}
}
