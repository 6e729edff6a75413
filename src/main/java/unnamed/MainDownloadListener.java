/*
 * Intercepts downloads started in the web view and asks for confirmation in a warning dialog. Only
 * OK passes the download URL to the main activity's download starter; cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.DownloadListener;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

/**
 * 网页下载确认
 */
public final class MainDownloadListener
  implements DownloadListener
{
	final main mainActivity;
	
  public MainDownloadListener(main paramMain)
  {
    this.mainActivity = paramMain;
  }

  /**
   * Only the first argument, the URL, is used; the user agent, content disposition, MIME type and
   * length are ignored.
   */
  public final void onDownloadStart(final String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    new AlertDialog.Builder(this.mainActivity).setIcon(R.drawable.warn).setTitle(R.string.warn).setMessage(R.string.download_neww7).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
    {
      public final void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
    	  main.startDownload(MainDownloadListener.this.mainActivity, paramString1);
      }
    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
    {
      public final void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
      }
    }).show();
  }
}
