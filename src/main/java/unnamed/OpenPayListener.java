package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.R;

/**
 * Options row "buy membership": the payment screen (action type 15) for the membership, action 500.
 */
final class OpenPayListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OpenPayListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		// Only type, actionId and title are set; every other field keeps its ActionItem default.
		item.type = 15;
		item.actionId = 500;
		item.title = this.adapter.activity.getString(R.string.option_buy);
		ActionLauncher.startAction(this.adapter.activity, item);
	}
}
