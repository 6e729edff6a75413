/*
 * Dialog button handler that opens ImageViewerActivity for the url given at construction, passed
 * as the "SourceID" extra; the dialog and button index are not used.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.ImageViewerActivity;

final class ImageViewerOpenListener implements DialogInterface.OnClickListener
{
	private Activity activity;
	private String url;

	ImageViewerOpenListener(Activity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", url);
		activity.startActivity(intent);
	}

}
