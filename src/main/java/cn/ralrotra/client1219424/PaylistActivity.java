package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Payment for an action (ActionItem type 15): the list of ways to pay. Choosing one gets the order
 * from the server (PayQueryTask) and hands it to the payment SDK, which answers PayResultHandler.
 */
public class PaylistActivity extends Activity {
	public ArrayList payItems = new ArrayList();
	public ActionItem item;
	public PayConfig payConfig = new PayConfig();
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private Handler payHandler;

	/** What the caller learns on success: the action's result code, as for other action results. */
	public static final class PayConfig {
		public int successCode;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	/** The handler that the payment SDK answers to. */
	public static Handler getPayType(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/**
	 * The field is cleared after dismissing, so a second call does nothing.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The action's uiControl becomes the code reported on success. Without the "ActionItem"
		// extra this line throws.
		payConfig.successCode = item.uiControl;
		// Created on the UI thread, so the payment SDK's answers are handled on that thread.
		payHandler = new PayResultHandler(this);
		setTitle(item.title);
		// The only entry offered is Alipay, with kind 1.
		payItems.add(new PayItem(this, getString(R.string.pay_alipay), 1));
		ListView listView = new ListView(this);
		listView.setAdapter(new PayListAdapter(this, this));
		setContentView(listView);
	}
}
