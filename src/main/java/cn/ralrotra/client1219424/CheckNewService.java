/*
 * On each start, turns the saved interval in minutes into a repeating wake-up alarm that
 * broadcasts to CheckAlarmReceiver, and cancels that alarm when destroyed.
 */
package cn.ralrotra.client1219424;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.ServiceBinder;

/**
 * 定时检查新内容的service (http方式): 按设置的间隔(分钟)唤醒CheckAlarmReceiver
 */
public class CheckNewService extends Service {

	private PendingIntent alarmIntent;

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client1219424_preferences", MODE_PRIVATE);
		// Minutes to milliseconds: the default 30 gives 30 × 60 × 1000 = 1,800,000 ms.
		long interval = Long.parseLong(prefs.getString("interval", "30")) * 60 * 1000;
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Drops the alarm of an earlier start so a new interval replaces it instead of running
		// alongside it.
		if (alarmIntent != null) alarmManager.cancel(alarmIntent);
		alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
		// The first check comes one interval after now, not at once; RTC_WAKEUP wakes the device
		// for it.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarmIntent);
		// Asks the system to restart the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (alarmIntent != null) ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent);
		super.onDestroy();
	}
}
