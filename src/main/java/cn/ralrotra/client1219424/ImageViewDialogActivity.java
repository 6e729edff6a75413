package cn.ralrotra.client1219424;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.DebugLog;
import unnamed.ImageDownloader;

/**
 * A thumbnail's picture in a dialog (extra "SourceID" = the picture's URL, its "{0}" size slot
 * filled with the original size); back or a touch outside closes it.
 */
public class ImageViewDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		setContentView(image);
		// Sizes 0, 0 fill the "{0}" slot with the original size.
		new ImageDownloader(this).loadImage(this, DebugLog.buildImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0), image, null, 0, 0, null, 0);
	}
}
