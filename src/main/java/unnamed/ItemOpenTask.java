/*
 * Opens the content behind an id. The constructor shows a cancelable spinner and doInBackground
 * loads a ZidInfo. onPostExecute closes the spinner, shows an error toast if loading threw, and
 * opens the actions it found.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

public final class ItemOpenTask extends AsyncTask<Object, Integer, Object>
{

	private ProgressDialog progressDialog = null;
	private Context context = null;
	private boolean failed = false;



	// init loading dialog
	public ItemOpenTask(Context pcontext)
	{
		context = pcontext;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		// The dialog is shown as soon as the task is constructed, before execute is called.
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return loadItems(params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ZidInfo zidinfo = (ZidInfo) result;
		// clear loading screen
		if (progressDialog != null)
		{
			progressDialog.dismiss();

		}
		if (failed)
		{
			Toast.makeText(context, R.string.error_code_request_error, Toast.LENGTH_SHORT).show();
		}


		// A null result or an empty action list opens nothing; more than one action opens
		// ContentActivityGroup with a new ZidInfo carrying only the actions, and exactly one
		// launches that action directly.
		if (zidinfo != null && zidinfo.actions != null && zidinfo.actions.size() > 0)
		{
			if (zidinfo.actions.size() > 1)// 如果个数大于1，则打开content
								    // acitivity，显示所有的weibo内容
			{
				Intent intent1 = new Intent(context, ContentActivityGroup.class);
				ZidInfo info = new ZidInfo();
				info.actions = zidinfo.actions;// 只传递微博内容
				intent1.putExtra("zidinfo", info);
				context.startActivity(intent1);
			}
			else if (zidinfo.actions.size() == 1)// 如果个数为1，则直接打开
			{
				ActionLauncher.startAction(context, (ActionItem) zidinfo.actions.get(0));
			}
		}
	}

	private ZidInfo loadItems(Object... params)
	{
		try
		{
			// params[0] must parse as an int; params[1] becomes true only for the text "true" in
			// any letter case. A parse or load exception sets failed and yields null.
			ZidInfo zidinfo = DebugLog.findZidInfo(context, Integer.parseInt(params[0].toString()),
					    Boolean.parseBoolean(params[1].toString()), false);
			return zidinfo;
		}
		catch (Exception e)
		{
			failed = true;
			return null;
		}

	}
}
