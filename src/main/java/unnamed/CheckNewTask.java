package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Asks url (with extra, a query tail) for new content, as NewContentChecker does, and shows the new
 * content's text when there is any.
 */
final class CheckNewTask extends AsyncTask<String, Void, NewCheckResult> {
	private final Activity activity;

	CheckNewTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected NewCheckResult doInBackground(String... args) {
		try {
			// args[0] is the url and args[1] the query tail, joined with nothing between them;
			// both must be given.
			return new NewCheckResult(HttpHelper.fetchString(activity, args[0] + args[1], 0, false, true));
		} catch (Exception e) {
			DebugLog.log("CheckNewTask", String.valueOf(e));
			// Any failure yields null, which onPostExecute treats as nothing new.
			return null;
		}
	}

	@Override
	protected void onPostExecute(NewCheckResult result) {
		if (result != null && result.status.success && result.newCount > 0) {
			Toast.makeText(activity, result.content, Toast.LENGTH_LONG).show();
		}
	}
}
