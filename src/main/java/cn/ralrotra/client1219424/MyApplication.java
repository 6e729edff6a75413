package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * The application: keeps the open screens so that exit can finish them all.
 */
public class MyApplication extends Application {
	/**
	 * Set in onCreate, which runs before any activity is created, so activities can call
	 * instance.addActivity.
	 */
	public static MyApplication instance;

	/** False once the map SDK refused the key. */
	public boolean permissionGranted = true;

	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Activities are never removed one by one, so the list holds every screen added since the
		// last finishAll.
		activities.clear();
	}
}
