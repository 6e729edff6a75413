/*
 * Web view client for the image viewer. A load error shows a long toast with the page_load_error
 * text followed by the error description, and page completion only runs the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client1219424.ImageViewerActivity;
import cn.ralrotra.client1219424.R;

/**
 * 图像查看器WebViewClient
 */
public final class ImageViewerWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;
	public ImageViewerWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, activity.getString(R.string.page_load_error)+": "+description, Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
