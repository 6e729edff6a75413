/*
 * Checks the server for new content on its own thread and raises a notification when any arrives.
 * It reads the last seen id from private preferences and sends it in the NewCheck request. On a
 * success status it stores the returned id, unless that id is empty or "0". A nonzero new count is
 * added to the receiver's running total and shown as an auto-cancelling notification whose intent
 * opens AlarmAlert with the result fields. Any exception is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client1219424.AlarmAlert;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;

public final class NewContentChecker extends Thread {
	
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentChecker(final CheckAlarmReceiver helper, final Context context) {
		super();
		this.receiver = helper;
		this.context = context;
	}
	
	@Override
	public final void run() {
		try {
			DebugLog.log("CheckNewService", "Checking new content...");
			
			final SharedPreferences preferencesx = this.context.getSharedPreferences("cn.ralrotra.client1219424_preferences", android.content.Context.MODE_PRIVATE);
			final boolean vibrate = preferencesx.getBoolean("vibrate", false);
			String lastID = preferencesx.getString("lastID", "0");
    		String tmpurl = AppConfig.getServerUrl(this.context, "");
    		tmpurl += "/content/NewCheck." + AppConfig.PAGE_EXTENSION;
    		tmpurl += "?ZID=0";
    		tmpurl += "&LastID=" + lastID;
    		tmpurl += AppConfig.getCommonParams(this.context);
    		final NewCheckResult res = new NewCheckResult(HttpHelper.fetchString(this.context, tmpurl, 0, false, true));
    		
    		final AlarmData ad = new AlarmData();
    		ad.newContent = res.content;
    		// An empty lastId becomes 0, while a value that is not a number throws and ends the
    		// run in the logging catch.
    		ad.newLastId = res.lastId.equals("") ? 0 : Long.parseLong(res.lastId);
    		ad.newContent = res.content;
    		ad.zhuiType = res.zhuiType;
    		ad.zhuiId = res.zhuiId;
    		
    		DebugLog.log("CheckNewService", "OK,LastID:" + res.lastId + ",newCount:" + res.newCount);
    		
    		if (res.status.success) {
           		// This check keeps the stored id from ever being overwritten with an empty or zero
           		// value.
           		if (!(res.lastId.equals("0") || res.lastId.equals(""))) {
        			lastID = res.lastId;
        			final SharedPreferences.Editor lastIDe = preferencesx.edit();
        			lastIDe.putString("lastID", lastID);
        			lastIDe.commit();
        		}
           		final int newCount = res.newCount;
           		DebugLog.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
           		
           		if (newCount != 0) {
               		// The total is static and grows across checks, for example 3 plus 2 new gives
               		// 5, yet the notification text shows only this check's content.
               		CheckAlarmReceiver.newCount = CheckAlarmReceiver.newCount + newCount;
               		final String tickerText = this.context.getString(R.string.text_newcontent);
               		final long when = System.currentTimeMillis();
               		final String contentTitle = this.context.getString(R.string.app_name)+ this.context.getString(R.string.text_newcontent)+this.context.getString(R.string.text_newcontent_notify_title);
               		final String contentText = res.content;
           		    
               		final Intent notificationIntent = new Intent(this.context, AlarmAlert.class);
               		final Bundle bundle=new Bundle();
               		// scId and softId are never assigned in this method, so they carry AlarmData's
               		// own values.
               		bundle.putInt("SCID", ad.scId);
               		bundle.putInt("SoftID", ad.softId);
               		bundle.putLong("NewLastID", ad.newLastId);
               		bundle.putString("NewContent", ad.newContent);
               		bundle.putInt("ZhuiType", ad.zhuiType);
               		bundle.putInt("ZhuiID", ad.zhuiId);
               		notificationIntent.putExtras(bundle);           		
           			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
           			// replaces its extras each time, so the intent carries the latest result.
           			final PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

           			final Notification notification = new Notification(R.drawable.ic_notification_alarm, tickerText, when);
           			// Sound is always on, and vibration follows the vibrate preference, which
           			// defaults to false.
           			notification.defaults |= Notification.DEFAULT_SOUND;
                    if (vibrate)
                    	notification.defaults |= Notification.DEFAULT_VIBRATE;

           			notification.flags |= Notification.FLAG_AUTO_CANCEL;

           			notification.setLatestEventInfo(this.context, contentTitle, contentText, contentIntent);

           		    DebugLog.log("CheckNewService", "Ready notify:" + newCount);
           			// The fixed id 1 makes each new notification replace the previous one instead
           			// of stacking.
           			this.receiver.notificationManager.notify(1, notification);

           		}	
    		}
        } catch(final Exception e) {
        	DebugLog.log("CheckNewService", "error2:"+e.getMessage());
        }
	}

}
