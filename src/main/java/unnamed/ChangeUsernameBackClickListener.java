/*
 * Closes the change-username screen when the title bar's left button is clicked, by finishing the
 * activity reached through the stored view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

final class ChangeUsernameBackClickListener implements android.view.View.OnClickListener {
	
	private ChangeUsernameView view;
	
	ChangeUsernameBackClickListener(final ChangeUsernameView view, final ChangeUsernameActivity obj) {
		this.view = view;
	}
	
	@Override
	public final void onClick(final View v) {
        this.view.activity.finish();
    }

}
