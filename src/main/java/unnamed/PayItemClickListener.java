package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.PaylistActivity;

/**
 * A way to pay was chosen: shows progress and gets the order from the server (PayQueryTask).
 * The pay type sent is the row number counted from 1.
 */
final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position;

	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		PaylistActivity a = this.adapter.activity;
		a.dismissProgressDialog();
		// The new dialog is stored in the activity, so the next click can close it before making
		// its own.
		PaylistActivity.setProgressDialog(a, DebugLog.showProgressDialog(a, null, a.getString(2131165248), false));
		// Rows count from 0, so the first row sends pay type 1.
		new PayQueryTask(a, a.item, this.adapter.context, this.position + 1).execute();
	}
}
