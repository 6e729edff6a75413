package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Finds the action of an id among the home's categories (DebugLog.findAction) and starts it.
 */
final class ActionFetchTask extends AsyncTask<Long, Void, ActionItem> {
	private final Activity activity;

	ActionFetchTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected ActionItem doInBackground(Long... ids) {
		try {
			return DebugLog.findAction(activity, true, ids[0].intValue()).item;
		} catch (Exception e) {
			DebugLog.log("ActionFetchTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionItem item) {
		if (item != null) {
			ActionLauncher.launchAction(activity, item);
		}
	}
}
