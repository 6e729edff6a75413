package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A choice of ActionLauncher.showActionChooser: an action runs it; the last entry (cancel) only closes.
 */
final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ArrayList actionItems;

	ActionChoiceListener(CharSequence[] items, Activity activity, ArrayList actionItems) {
		this.activity = activity;
		this.actionItems = actionItems;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// A which equal to actionItems.size() is the cancel entry after the actions; nothing runs
		// and the dialog just closes.
		if (which < actionItems.size()) {
			ActionLauncher.launchAction(activity, (ActionItem) actionItems.get(which));
		}
	}
}
