/*
 * Click handler for the reswitch button: hides the floating close and reswitch buttons and shows
 * the toolbar again, undoing what WebViewTouchListener does on each touch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class ToolbarToggleClickListener implements View.OnClickListener
{
	private WebActivityView container;

	ToolbarToggleClickListener(WebActivityView view, WebActivity activity)
	{
		container = view;
	}

	public final void onClick(View v)
	{
		WebActivity.getCloseButton(container.webActivity).setVisibility(View.GONE);
		WebActivity.getReswitchButton(container.webActivity).setVisibility(View.GONE);
		WebActivity.getToolbar(container.webActivity).setVisibility(View.VISIBLE);
	}

}
