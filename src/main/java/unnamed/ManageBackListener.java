/*
 * Finishes the account-management activity when the title bar's back button is clicked, reaching
 * it through the ManageAccountLayout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ManageAccountActivity;

final class ManageBackListener implements View.OnClickListener {
	private ManageAccountLayout layout;

	ManageBackListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
