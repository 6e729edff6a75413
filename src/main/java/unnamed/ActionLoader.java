/*
 * Loads an action's data from the server for an ActionActivity, off the UI thread. It builds a
 * Show url from the activity's action fields, fetches it through HttpHelper and stores the parsed
 * ActionResponse on the activity. It then posts an error, exception or start runnable to the
 * activity's handler. The progress dialog is dismissed once the request returns or fails.
 */
package unnamed;

import android.os.Looper;

import cn.ralrotra.client1219424.ActionActivity;

public final class ActionLoader implements Runnable {

	final ActionActivity activity;
	
	public ActionLoader(ActionActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run() 
	{
		// The looper lets Looper.loop() run at the end. loaded is set only after the loop quits,
		// and never when the request fails, because those paths return first.
		Looper.prepare();
		try
		{
			int zid = activity.action.zid;
			int actionId = activity.action.actionId;
			String source = activity.action.source;
			String params = activity.action.actionParam;

			// The url joins the server address, page extension, ActionID, ZID and common params,
			// then adds SourceID and the raw actionParam when set; actionParam is appended as is,
			// so it needs its own leading "&".
			String url = AppConfig.getServerUrl(activity, activity.action.serverUrl) + "/action/Show." + AppConfig.PAGE_EXTENSION + "?ActionID=" + actionId + "&ZID=" + zid
					+ AppConfig.getCommonParams(activity);
			
	
			if (source != null) {
				url += "&SourceID=" + source;
			}
			
			if (params != null) {
				url += params;
			}
			
			
			// The cache flag is on only when cacheTime is zero or more, so a negative cacheTime
			// fetches without the cache.
			activity.response = new ActionResponse(
				HttpHelper.fetchString(activity, url, activity.action.cacheTime,
						activity.action.cacheTime >= 0, false)
			);
			
			activity.progressDialog.dismiss();
			
			if(!activity.response.data.success)
			{
				activity.handler.post(new ActionErrorRunnable(this, activity.response.data));
				return;
			}
		}
		catch(Exception err)
		{
			activity.progressDialog.dismiss();
			activity.handler.post(new ActionExceptionRunnable(this, err));
			return;
		}
		
			activity.handler.post(new ActionStartRunnable(this));
					
		Looper.loop();
		
		activity.loaded = true;
	}
}
