/*
 * Handles the alarm dialog button that opens the main screen with the alarm's data and then closes
 * the alert. The six AlarmData fields are copied into a Bundle under fixed keys and attached to
 * the Intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client1219424.AlarmAlert;
import cn.ralrotra.client1219424.main;

// 带着提醒数据打开主界面
public final class AlarmOpenListener implements DialogInterface.OnClickListener {

	private AlarmAlert alert;
	private AlarmData alarmInfo;
	
	public AlarmOpenListener(AlarmAlert alert, AlarmData alarmInfo)
	{
		this.alert = alert;
		this.alarmInfo = alarmInfo;
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(alert, main.class);
		// main is started with NEW_TASK, and the alert finishes right after so it does not stay
		// behind main.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", alarmInfo.scId);           
		bundle.putInt("SoftID", alarmInfo.softId);           
		bundle.putLong("NewLastID", alarmInfo.newLastId);           
		bundle.putString("NewContent", alarmInfo.newContent);           
		bundle.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle.putInt("ZhuiID",alarmInfo.zhuiId);
		intent.putExtras(bundle);
		
		alert.startActivity(intent);
		alert.finish();
	}

}
