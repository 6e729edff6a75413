/*
 * Activity that lists the categories held in zids and opens the one tapped. onCreate registers
 * with the application and replaces the content of mainview with a ZIDManageView built around this
 * activity. The static accessors let helper classes reach innerMode, the empty view and loadTask.
 * A tap reads zids by list position, so zids must keep the same order as the list's rows.
 */
package cn.ralrotra.client1219424;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.ZIDManageView;
import unnamed.ZidInfo;
import unnamed.ZidListLoadTask;

/**
 * The list of the home's categories; a tap opens a category (its tab group, or its one action).
 */
public class ZIDManage extends BaseActivity implements AdapterView.OnItemClickListener {
	public ListView listView;
	public TextView emptyView;
	public Handler handler = new Handler();
	public ArrayList zids = new ArrayList();
	private boolean innerMode = false;
	private Runnable loadTask = new ZidListLoadTask(this);

	public static void setInnerMode(ZIDManage m, boolean b) {
		m.innerMode = b;
	}

	public static boolean isInnerMode(ZIDManage m) {
		return m.innerMode;
	}

	/** Shows the loading text in the empty view until the categories arrive. */
	public static void showLoading(ZIDManage m) {
		m.emptyView.setText(R.string.loading);
		m.listView.setEmptyView(m.emptyView);
	}

	public static Runnable getLoadTask(ZIDManage m) {
		return m.loadTask;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new ZIDManageView(this, this));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ZidInfo info = (ZidInfo) zids.get(position);
		// Several actions open the tab group with the whole ZidInfo, exactly one is launched
		// directly, and a category with no actions ignores the tap.
		if (info.actions.size() > 1) {
			Intent intent = new Intent(this, ContentActivityGroup.class);
			intent.putExtra("zidinfo", info);
			startActivity(intent);
		} else if (info.actions.size() == 1) {
			ActionLauncher.launchAction(this, info.actions.get(0));
		}
	}
}
