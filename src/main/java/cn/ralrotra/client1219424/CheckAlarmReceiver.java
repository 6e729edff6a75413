/*
 * On each alarm, reads the app's preferences and starts NewContentChecker with this receiver and
 * the context. It does so only when background notices are on and the hour lies in the allowed
 * window. The notification manager is fetched into a field just before the checker starts.
 */
package cn.ralrotra.client1219424;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/**
 * 定时检查新内容: 在允许的时段内且开启了后台提醒时启动检查线程
 */
public class CheckAlarmReceiver extends BroadcastReceiver {

	/** 未读的新内容数, 打开列表时清零 */
	public static int newCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client1219424_preferences", Context.MODE_PRIVATE);
		// With no saved choice, the default comes from the is_tuisong string: on only when it is
		// "1".
		if (!prefs.getBoolean("bgnotification", context.getString(R.string.is_tuisong).equals("1"))) return;
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Both ends count: with the defaults 7 and 20, 7:00 to 20:59 pass and 21:00 does not.
		if (hour < Integer.parseInt(prefs.getString("starttime", "7")) || hour > Integer.parseInt(prefs.getString("endtime", "20"))) return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentChecker(this, context).start();
	}
}
