/*
 * Decides how a URL opens once the user agrees: the MIME type of its extension picks between the
 * app's media player and a system view intent. Either constructor only keeps the activity to start
 * from and the URL.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import cn.ralrotra.client1219424.MediaPlayerActivity;

/**
 * OK of the download question: audio and video play in MediaPlayerActivity, any other file is
 * handed to the system (ACTION_VIEW), which downloads it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String url;

	DownloadConfirmListener(ContentShowDownloadListener listener, String url) {
		this.activity = listener.contentView.activity;
		this.url = url;
	}

	DownloadConfirmListener(DownloadPromptListener listener, String url) {
		this.activity = listener.owner.webActivity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The extension is lowercased before the lookup, so "a.MP4" gives "mp4" and then
		// "video/mp4".
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase());
		Intent intent;
		// An unknown extension gives a null type and falls to ACTION_VIEW.
		if (type != null && (type.startsWith("audio/") || type.startsWith("video/"))) {
			intent = new Intent(activity, MediaPlayerActivity.class);
			intent.putExtra("SourceID", url);
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		activity.startActivity(intent);
	}
}
