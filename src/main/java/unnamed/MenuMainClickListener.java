/*
 * Click handler of the home menu item. It starts main with CLEAR_TOP and SINGLE_TOP, so if main is
 * already in the task, the activities above it are finished and that instance gets the intent
 * instead of a new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.main;

final class MenuMainClickListener implements View.OnClickListener {
	private MenuGridAdapter adapter;
	MenuMainClickListener(MenuGridAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		//设置本地新的Mainactivity Intent并清除打开的其它本地Activity
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
