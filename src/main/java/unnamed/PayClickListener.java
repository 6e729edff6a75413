package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.R;

/**
 * Options row "top up": the payment screen (action type 15) for a top-up, action 501.
 */
final class PayClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	PayClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 15;
		// 501 means a top-up here; OpenPayListener uses 500 for membership, with the same type 15.
		item.actionId = 501;
		item.title = this.adapter.activity.getString(R.string.option_recharge);
		ActionLauncher.startAction(this.adapter.activity, item);
	}
}
