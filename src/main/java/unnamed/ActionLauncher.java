/*
 * Turns an ActionItem into a screen launch: buildIntent maps the item's type and uiControl codes
 * to an Intent, and the launch methods start it. launchAction and launchActionForResult start that
 * Intent for a result with request code 60234. Type 4 builds no Intent; it runs an ActionRunner
 * thread behind a cancellable spinner dialog and passes it the callbacks. startAction starts the
 * Intent from any Context without waiting for a result. showActionChooser lets the user pick one
 * of several items, and fetchAction and fetchRemote hand an id or a url to async tasks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.CListMapActivity;
import cn.ralrotra.client1219424.CShakeActivity;
import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.ImageViewerActivity;
import cn.ralrotra.client1219424.PaylistActivity;
import cn.ralrotra.client1219424.PersonDetailPageActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;
import cn.ralrotra.client1219424.modulepage.ModulePageActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作启动器
 */
public final class ActionLauncher {

	/**
	 * Bound to the looper of whichever thread first loads this class, because the no-argument
	 * Handler constructor takes the current thread's looper.
	 */
	static Handler handler=new Handler();
	/**
	 * 启动动作
	 * @param activity 当前activity
	 * @param item 待启动的动作
	 * @return 总是返回0
	 */
	public final static int launchAction(Activity activity, ActionItem item)
	{
		// Passes an empty params string and no callbacks, so the item's own actionParam is used
		// unchanged.
		return launchActionForResult(activity, item, "", null);
	}
	
	/**
	 * 启动动作(无回调时)
	 * @return 总是返回0
	 */
	static public final int startAction(Context context, ActionItem item0) {
		// Type 4 items are not run here: buildIntent has no branch for them, so it returns null
		// and nothing starts, and 0 is still returned.
		Intent intent = buildIntent(context, item0,"");
		if (intent != null) {
			context.startActivity(intent);
		}
		return 0;
	}
	
	/**
	 * 启动动作,获取返回结果
	 * @param activity 当前activity
	 * @param item0 待启动的动作
	 * @param params 附加参数
	 * @param mCallback 传给后台线程的回调
	 * @return 总是返回0
	 */
	static public final int launchActionForResult(Activity activity, ActionItem item0, String params,ActionCallback[] mCallback) {

		Intent intent = null;
		// Type 4 actions run in the background instead of opening a screen, so intent stays null
		// and the launch step at the end is skipped.
		if(item0.type!=4)
			intent = buildIntent(activity, item0,params);
		else
		{
			if(item0.type==4)
			{
				// The dialog is shown before the thread starts and is handed to it, so the runner
				// can dismiss it when it is done; the user can also close it with back or a touch
				// outside it.
				ProgressDialog progressDialog = new ProgressDialog(activity);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(activity.getString(R.string.action_running));
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(true);
				progressDialog.show();
				ActionRunner thread=new ActionRunner(mCallback, activity, item0,params,progressDialog);
				thread.start();
			}
		}
		
		if (intent != null) {
			// ActionResultRunnable uses the same request code, so the activity's result handler
			// sees these launches and dialog results on one code.
			activity.startActivityForResult(intent, 60234);
		}
		return 0;
	}
	
	/**
	 * 生成启动动作所需的Intent
	 * @param context 当前context
	 * @param item0 待启动的动作
	 * @param params 附加到ActionParam后的参数
	 * @return 对应的Intent, 无法处理的动作类型返回null
	 */
	public static Intent buildIntent(Context context, ActionItem item0, String params) {

		// qualified marks in-app targets that get the standard ActionItem extras at the end;
		// dynamic marks module pages.
		boolean qualified = false;
		boolean dynamic = false;
		Intent intent = null;

		// A positive dynaId takes priority over every type code and sends the item to the generic
		// module page.
		if (item0.dynaId > 0) {
			dynamic = true;
			intent = new Intent(context, ModulePageActivity.class);

			intent.putExtra("DynaID", item0.dynaId);
			intent.putExtra("ActionParam", item0.actionParam);

			qualified = true;
		} else if (item0.type == 1) {
			qualified = true;

			// For list actions uiControl picks the layout. For example, 5 opens CListActivity with
			// the BIGICON flag, and any unlisted value falls back to plain CListActivity with its
			// uiControl.
			switch (item0.uiControl) {
			case 1:
				intent = new Intent(context, CListGridActivity.class);
				break;

			case 2:
				intent = new Intent(context, CListGalleryActivity.class);
				break;

			case 5:
				intent = new Intent(context, CListActivity.class);
				
				intent.putExtra("UIControl",item0.uiControl);
				intent.putExtra("BIGICON", true);
				break;
			case 4:
				intent = new Intent(context, CListFullActivity.class);
				break;
			case 6:
				intent = new Intent(context, CListActivity.class);
				break;
			case 3:
				intent = new Intent(context, CListGridImgTxtActivity.class);
				break;
			case 11:
			case 12:
			case 18:
			case 19:
				intent = new Intent(context, CShakeActivity.class);
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", item0);
				intent.putExtras(bundle);
				break;
			case 10:
				// The map screen is used only when the item_map string resource is "1"; otherwise
				// code 10 falls back to the plain list.
				if(context.getString(R.string.item_map).equals("1"))
				{
					intent = new Intent(context, CListMapActivity.class);
					
					Bundle bn = new Bundle();
					bn.putSerializable("ActionItem", item0);
					intent.putExtras(bn);
					
				}
				else
				{
					intent= new Intent(context,CListActivity.class);
					intent.putExtra("UIControl",item0.uiControl);
				}
				break;
			default:
				intent = new Intent(context, CListActivity.class);
				
				intent.putExtra("UIControl",item0.uiControl);
			}

		} else if (item0.type == 2) {
			// Detail pages: 2, 3 and 301 open the commodity, weibo and person pages, and 0 or any
			// other code shows generic content.
			switch (item0.uiControl) {
			case 0:
				intent = new Intent(context, ContentShowActivity.class);
				break;
			case 2:
				intent = new Intent(context, CommodityDetailPageActivity.class);
				break;
			case 301:
				intent = new Intent(context, PersonDetailPageActivity.class);
				break;
			case 3:
				intent = new Intent(context, WeiboDetailPageActivity.class);
				break;
			default:
				intent = new Intent(context, ContentShowActivity.class);
			}

			qualified = true;

		} else if (item0.type == 3) {
			qualified = true;
			intent = new Intent(context, ActionActivity.class);

		} else if (item0.type == 15) {

			intent = new Intent(context, PaylistActivity.class);
			
			Bundle bn = new Bundle();
			bn.putSerializable("ActionItem", item0);
			intent.putExtras(bn);
			
			qualified = true;

		} else if (item0.type == 16) {
			// 此类型不生成Intent
			
		} else if (item0.type == 10) {
			intent = new Intent(context, WebActivity.class);
			
			// Each "{0}" in the url is replaced with the username saved in the "login"
			// preferences, or with an empty string if none is saved. The result is written back
			// into item0.source, so the caller's item changes as well.
			if(item0.source.indexOf("{0}")>=0)
			{
				SharedPreferences lRole = context.getSharedPreferences("login", Context.MODE_PRIVATE);
	    		String userCode = lRole.getString("username", "");
	    		item0.source= item0.source.replace("{0}", userCode);
			}
			
			qualified = true;

		} else if (item0.type == 14) {
			// 检测安装还是下载
			String packageid=item0.actionParam.replace("&PackageID=", "");
			String packagepath="";
			
			Intent appintent=new Intent(Intent.ACTION_MAIN, null);
			appintent.addCategory(Intent.CATEGORY_LAUNCHER);
			DebugLog.log("CheckNewService", packageid);
			// Scans every launcher activity on the device and keeps the class name of the first
			// one that belongs to that package.
			List<ResolveInfo> mAllApps =context.getPackageManager().queryIntentActivities(appintent, 0);
			for (int i = 0; i < mAllApps.size(); i++){
											
				DebugLog.log("CheckNewService", mAllApps.get(i).activityInfo.packageName);
				if(mAllApps.get(i).activityInfo.packageName.equals(packageid)){
					packagepath=mAllApps.get(i).activityInfo.name;
					break;
				}
			}
			
			if(packagepath.equals("")){
				// 下载或执行内容
				intent = new Intent(context, ContentShowActivity.class);
				qualified = true;
			}
			else{
				
				// Installed: start that package's launcher activity by its explicit class name.
				// qualified stays false, so this Intent gets only the flag set at the end and none
				// of the ActionItem extras.
				intent = new Intent();
				intent.setClassName(packageid, packagepath);
				dynamic=false;
			}
		} else if (item0.type == 11){
			intent = new Intent(context, ImageViewerActivity.class);
			qualified = true;
		} else if (item0.type == 100) {
			// Opens the dialer with source as the number; the user still has to place the call.
			Uri uri = Uri.parse("tel:" + item0.source);
			intent = new Intent(Intent.ACTION_DIAL, uri);

		} else if (item0.type == 101 || item0.type == 102) {

			// For types 101 and 102 the system picks an app that can view the source URI.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(item0.source));

		} else if (item0.type == 103) {

			intent = new Intent(context, CaptureActivity.class);
			qualified = true;
		}

		// The ActionItem extra is a copy whose actionParam has params appended, while the
		// ActionParam extra keeps the original. For example, actionParam "&a=1" with params "&p=2"
		// gives "&a=1&p=2" in the copy and "&a=1" in ActionParam.
		if (intent != null && qualified) {
			ActionItem item = item0.copy();
			item.actionParam = item0.actionParam + params;
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item0.zid);
			intent.putExtra("ActionID", item0.actionId);
			intent.putExtra("SourceID", item0.source);
			intent.putExtra("ActionParam", item0.actionParam);
			// Screens for items with history off are removed from the back stack once the user
			// leaves them.
			if (item0.history == false)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (item0.cached && !dynamic) {
			}
		} else if (intent != null) {
			// Outside targets (dialer, viewer, another app) get this fixed flag set instead of the
			// extras.
			intent.setFlags(10239);
		}
		return intent;
	}
	
	/**
	 * 列出动作
	 * @param activity
	 * @param actionItems
	 */
	static public final void showActionChooser(Activity activity, ArrayList actionItems)
	{
		// One extra slot holds the cancel entry at the end; for three actions the dialog shows
		// four rows, and the last one is cancel.
		CharSequence[] items = new CharSequence[actionItems.size()+1];
		for(int i=0;i<actionItems.size();i++)
		{
			items[i] = ((ActionItem)actionItems.get(i)).title;
		}
		items[items.length-1] = activity.getString(R.string.action_cancel);
		
		AlertDialog.Builder builderListItems = new AlertDialog.Builder(activity);
		builderListItems.setTitle(activity.getString(R.string.global_notice));
		
		// The listener gets both the labels and the items, so it can map a tapped row back to its
		// action.
		builderListItems.setItems(items, new ActionChoiceListener(items, activity, actionItems));
		

		// Any failure to show the dialog is swallowed, so the call then shows nothing.
		try
		{
			builderListItems.create().show();
		}
		catch(Exception err)
		{

		}
	}
	
	/**
	 * 以异步任务处理指定的id
	 * @param activity
	 */
	static public final void fetchAction(Activity activity, long uuid)
	{
		// A new task is made on each call, because an AsyncTask can run only once.
		ActionFetchTask task = new ActionFetchTask(activity);
		task.execute(uuid);
	}
	
	/**
	 * 以异步任务处理url和extra
	 * @param activity
	 */
	static public final void fetchRemote(Activity activity, String extra, String url)
	{
		CheckNewTask task = new CheckNewTask(activity);
		// The url is passed first and extra second in the task's arguments.
		task.execute(url, extra);
	}
}
