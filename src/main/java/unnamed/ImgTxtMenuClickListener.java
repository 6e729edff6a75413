/*
 * Menu button handler for the image-and-text screen; each tap toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ImgTxtMenuClickListener implements View.OnClickListener {
	private ImgTxtLayout layout;
	ImgTxtMenuClickListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		this.layout=layout;
		
	}
	public final void onClick(View paramView) {
		layout.activity.menuBar.toggle();
	}
}
