/*
 * Builds the category request from the app config, parses the reply and posts the list to
 * ZIDManage's handler, so every view change happens on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.ZIDManage;

/**
 * Fetches the home's categories (/content/ZIDList?ZID=0) for ZIDManage on a background thread.
 */
public final class ZidListLoadTask implements Runnable {
	final ZIDManage manage;

	public ZidListLoadTask(ZIDManage manage) {
		this.manage = manage;
	}

	public final void run() {
		try {
			String url = AppConfig.getServerUrl(manage, "") + "/content/ZIDList." + AppConfig.PAGE_EXTENSION + "?ZID=0"
					+ AppConfig.getCommonParams(manage);
			ContentResult result = new ContentResult(HttpHelper.fetchString(manage, url, 0, false, false));
			manage.handler.post(new ZidListUpdateTask(this, result.zidList, null));
		} catch (Exception e) {
			// Any failure, in the network or in parsing, is posted as a null list with a message,
			// and ZidListUpdateTask shows that message in place of a list.
			manage.handler.post(new ZidListUpdateTask(this, null, manage.getString(R.string.error_code_request_error)));
		}
	}
}
