/*
 * Handles the menu button on the album title bar, showing or hiding the activity's menu bar on
 * each tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;

final class AlbumMenuClickListener implements View.OnClickListener {
	
	private AlbumLayout layout;
	
	AlbumMenuClickListener(AlbumLayout layout, AlbumActivity activity)
	{
		this.layout = layout;
	}
	
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
