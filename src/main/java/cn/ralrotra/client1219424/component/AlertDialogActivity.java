package cn.ralrotra.client1219424.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;

/**
 * The result of a type-4 action shown as a dialog (dialog theme): the message "ReturnCode" and OK. On OK
 * a successful result ("Status") hands "UIControl" back as the result code (request 60234), so the
 * caller acts on it (1 close, 2 reload, 6, 7, 8); then it closes.
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		setTitle(R.string.tips_clues);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("ReturnCode"));
		findViewById(R.id.alert_ok).setOnClickListener(this);
	}

	public void onClick(View v) {
		// Without Status no result is set, so the caller gets RESULT_CANCELED (0), which matches
		// none of the listed codes.
		if (getIntent().getBooleanExtra("Status", false)) {
			// A missing UIControl also gives 0.
			setResult(getIntent().getIntExtra("UIControl", 0));
		}
		finish();
	}
}
