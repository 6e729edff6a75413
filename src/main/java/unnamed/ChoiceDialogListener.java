/*
 * Dialog choice handler in which indexes below the action count launch that action. The index just
 * past them reloads the gallery on a new thread unless the data is local. For example, with three
 * actions, index 1 launches the second action and index 3 reloads. Index 3 with local data
 * launches nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListGalleryActivity;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private CListGalleryActivity activity;
	private ActionGroupData data;
	private CharSequence[] choices;
	
	public ChoiceDialogListener(CListGalleryActivity activity, ActionGroupData data, CharSequence[] choices) {
		this.activity = activity;
		this.data = data;
		this.choices = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		if (index < data.actions.size()) {
			ActionLauncher.launchAction(activity, (ActionItem) data.actions.get(index));
			return;
		}
		if (index == data.actions.size() && !data.isLocal) {
			new Thread(CListGalleryActivity.getLoadTask(activity)).start();
			return;
		}
		CharSequence[] choiceArray = choices;
	}
}
