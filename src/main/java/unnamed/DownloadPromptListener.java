/*
 * When the web view starts a download, asks the user to confirm it in a warning dialog titled with
 * the app name. The OK listener gets this listener and the download URL, and the cancel listener
 * gets only this listener. The dialog is built on the owning view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

final class DownloadPromptListener implements DownloadListener {
    final WebActivityView owner;

    DownloadPromptListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(this.owner.webActivity).setIcon((int) R.drawable.warning).setTitle((int) R.string.app_name).setMessage((int) R.string.str_filedownloadnotice).setPositiveButton((int) R.string.str_ok, new DownloadConfirmListener(this, url)).setNegativeButton((int) R.string.str_cancel, new DownloadCancelListener(this)).show();
    }
}
