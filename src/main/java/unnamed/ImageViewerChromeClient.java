/*
 * Passes the web view's load progress to the activity's window progress bar. The web view reports
 * 0 to 100 and the window scale runs 0 to 10000, so the value is multiplied by 100; for example,
 * 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1219424.ImageViewerActivity;

/**
 * 图像查看器ChromeClient
 */
public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
