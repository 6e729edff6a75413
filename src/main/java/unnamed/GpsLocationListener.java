/*
 * Stores each GPS or network fix on the main activity and publishes it as a "lat,lng" string in
 * AppConfig.coordinates. While no content exists, a network fix unregisters this listener. If
 * loading has not started yet, the fix also sets the loading flag and runs the load-content task
 * on a new thread. Disabling a provider triggers the same one-time load without needing a fix, so
 * content still loads when location is off.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client1219424.main;

/**
 * 获取GPS位置更新
 * 
 */

public final class GpsLocationListener implements LocationListener {
		private main mainActivity;
	    public GpsLocationListener(main mainActivity)
	    {
	      this.mainActivity = mainActivity;
	    }

	    public final void onLocationChanged(Location location)
	    {
	      main.setLocation(mainActivity,location);
	      // Example: latitude 31.2 and longitude 121.5 are stored as "31.2,121.5".
	      AppConfig.coordinates = main.getLocation(mainActivity).getLatitude() + "," + main.getLocation(mainActivity).getLongitude();
	      if (mainActivity.content == null) {
	        DebugLog.log("locationManager.removeUpdates");
	        // Only fixes from the network provider remove the listener here; GPS fixes keep
	        // arriving.
	        if ("network".equals(location.getProvider()))	//网络定位--移除监听
	          main.getLocationManager(mainActivity).removeUpdates(this);
	        if (!main.isLoadStarted(mainActivity)){	 //尚未开始加载,则进入内容加载
	
	          DebugLog.log("loadContent 3");
	          
	          main.setLoading(mainActivity,true);
	          new Thread(main.getLoadContentTask(mainActivity)).start();
	        } 
	      }
	    }

	    public final void onProviderEnabled(String provider){
	    }

	    public final void onProviderDisabled(String provider)
	    {
	    	if (mainActivity.content == null)
	    		if  (!main.isLoadStarted(mainActivity)) {
	    			main.setLoading(mainActivity,true);
	    			new Thread(main.getLoadContentTask(mainActivity)).start();
	    		}
	    }

	    public final void onStatusChanged(String provider, int status, Bundle paramBundle)
	    {
	      switch (status)
	      {
	      case LocationProvider.OUT_OF_SERVICE:
	        DebugLog.log("GPS", "当前GPS状态为服务区外状态");
	        break;
	      case LocationProvider.TEMPORARILY_UNAVAILABLE:
	        DebugLog.log("GPS", "当前GPS状态为暂停服务状态");
	        break;
	      case LocationProvider.AVAILABLE:
	        DebugLog.log("GPS", "当前GPS状态为可见状态");
	        break;
	      default:
	        break;
	      }
	      
	    }
	  }
