/*
 * Handles the album back button by finishing the activity held by the layout; the activity
 * argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;

final class AlbumBackListener implements View.OnClickListener {
	
	private AlbumLayout layout;
	
	AlbumBackListener(AlbumLayout layout, AlbumActivity activity)
	{
		this.layout = layout;
	}
	
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
