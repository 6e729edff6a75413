package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.sdk.AliPay;

/**
 * Hands an order to the payment SDK on a thread. The SDK's answer, a String like
 * "resultStatus={9000};memo={..};result={..}", goes to the callback as Message(what, answer).
 */
public final class PayOrderUploader implements Runnable {
	private static boolean running = false;
	private String order;
	private Handler callback;
	private int what;
	private Activity activity;

	/** @return false while another payment is running, else true at once. */
	public final boolean upload(String order, Handler callback, int what, Activity activity) {
		// The check and set share one class lock, so two uploads can never both start. The flag is
		// static, so only one payment runs across all instances.
		synchronized (PayOrderUploader.class) {
			if (running) {
				return false;
			}
			running = true;
		}
		this.order = order;
		this.callback = callback;
		this.what = what;
		this.activity = activity;
		new Thread(this).start();
		return true;
	}

	public final void run() {
		String answer;
		try {
			answer = new AliPay(this.activity, this.callback).pay(this.order);
		} finally {
			// Cleared in finally, so a throwing SDK call does not block every later payment. In
			// that case no message is sent.
			running = false;
		}
		this.callback.sendMessage(this.callback.obtainMessage(this.what, answer));
	}
}
