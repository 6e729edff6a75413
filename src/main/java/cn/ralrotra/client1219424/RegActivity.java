package cn.ralrotra.client1219424;

import android.os.Bundle;

import unnamed.RegView;

/**
 * Registration screen.
 */
public class RegActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		// The whole body is RegView, and whatever mainview held before is removed first.
		mainview.addView(new RegView(this, this));
	}
}
