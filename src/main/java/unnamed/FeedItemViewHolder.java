/*
 * Bare holder of a row's view references; the constructor ignores both arguments, so every field
 * stays null until its creator sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a comment feed row (FeedItemAdapter). */
final class FeedItemViewHolder {
	ImageView avatarImage, pictureImage, sourcePictureImage;
	TextView nameText, contentText, sourceNameText, sourceContentText, timeText, repostCountText, replyCountText;
	RelativeLayout sourceLayout;

	FeedItemViewHolder(FeedItemAdapter adapter, byte b) {
	}
}
