/*
 * Handles two kinds of broadcast, told apart by comparing the action with a push action built from
 * a fixed prefix plus the app id resource. A push action posts one notification, but only inside
 * the hour window stored in preferences and only while background notification is on. The
 * notification carries the push extras on to AlarmAlert. Any other action checks the same setting
 * and a stored login string, then starts the service named by the bg_notification_type resource,
 * or ends its own process when either check fails.
 */
package cn.ralrotra.client1219424;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DebugLog;
import unnamed.AlarmData;
import unnamed.AppConfig;

public class BootReceiver extends BroadcastReceiver{    
	/**
	 * Created on the first push and kept for later broadcasts to this receiver instance.
	 */
	private NotificationManager notificationManager;
	
    @Override
    public void onReceive(Context context, Intent intent) {    	
    	DebugLog.log("TuisongService", "in BootReceivce");
    	DebugLog.log("TuisongService", "android.cn.zhui.push"+context.getString(R.string.app_name_id));
       if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.app_name_id))){
    	   //推送通知
    	   if(notificationManager==null) notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client1219424_preferences",Context.MODE_PRIVATE);
    		
    		// Hours are stored as strings, defaulting to 7 and 20; a non-numeric value makes
    		// parseInt throw.
    		int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
    		int	endtime = Integer.parseInt(prefs.getString("endtime", "20"));
    		boolean vibrate = prefs.getBoolean("vibrate", false);
    		
    		final SimpleDateFormat dayTime = new SimpleDateFormat("HH");	
    		// Hour of day 0 to 23; both ends are inclusive, so with 7 and 20 a push at 20:45 posts
    		// and one at 21:00 does not.
    		final int todaytime = Integer.parseInt(dayTime.format(new Date()));
    		if(todaytime<starttime || todaytime>endtime) return;		
   		 	// Without a stored value, the setting defaults to whether the is_tuisong resource
   		 	// equals "1".
   		 	if(!prefs.getBoolean("bgnotification",context.getString(R.string.is_tuisong).equals("1"))) return;
   		
   		 	// Missing int or long extras read as 0, and a missing NewContent reads as null.
   		 	Bundle bundle = intent.getExtras();
   		 	AlarmData alarmdata=new AlarmData();
   		 	alarmdata.scId=bundle.getInt("SCID");
   		 	alarmdata.softId=bundle.getInt("SoftID");
   		 	alarmdata.newLastId=bundle.getLong("NewLastID");
   		 	alarmdata.newContent=bundle.getString("NewContent");
   		 	alarmdata.zhuiType=bundle.getInt("ZhuiType");
   		 	alarmdata.zhuiId=bundle.getInt("ZhuiID");

    		Notification updateNotification = new Notification(R.drawable.default_avatar, context.getString(R.string.notification_msg),System.currentTimeMillis());
    		// This assignment replaces the flags; auto-cancel is OR'd in below, so the result
    		// holds both.
    		updateNotification.flags=Notification.FLAG_ONGOING_EVENT;
    		// DEFAULT_ALL adds vibration and lights to the sound used otherwise.
    		if(vibrate)	updateNotification.defaults=Notification.DEFAULT_ALL;
    		else updateNotification.defaults=Notification.DEFAULT_SOUND;
    			
    		updateNotification.flags|= Notification.FLAG_AUTO_CANCEL;

			Intent pintent=new Intent(context,AlarmAlert.class);
    		Bundle title=new Bundle();
				title.putInt("SCID",alarmdata.scId); 
				title.putInt("SoftID", alarmdata.softId);
				title.putLong("NewLastID",alarmdata.newLastId);
				title.putString("NewContent",alarmdata.newContent);
				title.putInt("ZhuiType",alarmdata.zhuiType);
				title.putInt("ZhuiID",alarmdata.zhuiId);
				pintent.putExtras(title);
				// NEW_TASK is required to start an activity from a receiver context.
				pintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The request code and the notification id are the same resource, and
				// FLAG_UPDATE_CURRENT is used, so a newer push replaces the previous notification
				// and its extras instead of stacking.
				PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.update_checkupdate, pintent, PendingIntent.FLAG_UPDATE_CURRENT);

			 updateNotification.setLatestEventInfo(context, context.getString(R.string.update_checkupdate), alarmdata.newContent, contentIntent);
			 notificationManager.notify(R.string.update_checkupdate, updateNotification);
       }
       else{
    	   //启动
    		DebugLog.log("CheckNewService", "program start");        			
	        SharedPreferences preferences =context.getSharedPreferences("cn.ralrotra.client1219424_preferences",Context.MODE_PRIVATE); 
	            	
        	final SharedPreferences login=context.getSharedPreferences("login", Context.MODE_PRIVATE);
        	if (preferences.getBoolean("bgnotification",context.getString(R.string.is_tuisong).equals("1"))) {
        		String usr = login.getString("loginstr","");
				// The empty default means no login has been saved.
				if(!"".equals(usr)) {
					DebugLog.log("CheckNewService", "user has login");
	 	        	// The login string is stored in shared static config before any service is
	 	        	// started.
	 	        	AppConfig.loginStr=usr;
	 	        	// The two type checks are independent; a value other than "http" or "socket"
	 	        	// starts nothing.
	 	        	if (context.getString(R.string.bg_notification_type).equals("http")){
	 	        		// Skipped when main.isServiceRunning reports the service is already up, so
	 	        		// the service is not started a second time.
	 	        		if (!main.isServiceRunning(context,"cn.ralrotra.client1219424.CheckNewService"))
	 	        			context.startService(new Intent("cn.ralrotra.client1219424.CheckNewService").setPackage(context.getPackageName())); 	
	 	        	}
	 	        	if (context.getString(R.string.bg_notification_type).equals("socket")){
	 	        		if (!main.isServiceRunning(context,"cn.ralrotra.push.TuisongService")) 
	 	        			context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName())); 	
	 	        	}
					
				}else{
					DebugLog.log("CheckNewService", "user has no login");
			    	// With no login, the app process is ended instead of starting a service.
			    	android.os.Process.killProcess(android.os.Process.myPid()); 	  
				}
        	}else{
        		DebugLog.log("CheckNewService", "bgnotification is false");
        		android.os.Process.killProcess(android.os.Process.myPid());  
        	}
       }
    }	
    
}
