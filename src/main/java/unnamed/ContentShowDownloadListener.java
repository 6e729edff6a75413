/*
 * Intercepts downloads started from the content web view: instead of downloading, it shows a
 * confirmation dialog whose OK button passes the URL to DownloadConfirmListener and whose Cancel
 * button goes to DownloadCancelListener. Of the download details, only the URL is used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

final class ContentShowDownloadListener implements DownloadListener {
    final ContentShowView contentView;

    ContentShowDownloadListener(ContentShowView contentShowView, ContentShowActivity contentShowActivity) {
        contentView = contentShowView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(contentView.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips).setMessage(contentView.activity.getString(R.string.download_tip)).setPositiveButton(R.string.btn_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.btn_cancel, new DownloadCancelListener(this)).show();
    }
}
