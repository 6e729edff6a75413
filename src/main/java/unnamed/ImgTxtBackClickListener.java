/*
 * Back button handler for the image-and-text screen; a tap finishes the activity reached through
 * the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ImgTxtBackClickListener implements View.OnClickListener {
	private ImgTxtLayout layout;
	ImgTxtBackClickListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		this.layout=layout;
	}
	public final void onClick(View paramView) {
		layout.activity.finish();
	}
}
