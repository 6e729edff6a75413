/*
 * Shows the text of new content in a dialog that can be left only through its two buttons. OK
 * hands the alarm's ids and content to AlarmOpenListener, and Cancel goes to AlarmDismissListener.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;

/**
 * 新内容提醒: 打开或关闭
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		AlarmData alarmData = new AlarmData();
		// Without extras every field keeps its default, so the dialog has no message text.
		if (extras != null) {
			alarmData.scId = extras.getInt("SCID");
			alarmData.softId = extras.getInt("SoftID");
			alarmData.newLastId = extras.getLong("NewLastID");
			alarmData.newContent = extras.getString("NewContent");
			alarmData.zhuiType = extras.getInt("ZhuiType");
			alarmData.zhuiId = extras.getInt("ZhuiID");
		}
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(alarmData.newContent)
				.setPositiveButton(R.string.ok, new AlarmOpenListener(this, alarmData))
				.setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
				.setCancelable(false).show();
	}
}
