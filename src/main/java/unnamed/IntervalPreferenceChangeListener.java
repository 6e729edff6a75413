/*
 * Handles a change of the check-interval list preference. It shows the matching entry label as the
 * summary and saves the raw value under "interval". In "http" back mode it then restarts
 * CheckNewService, after the new value is saved.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1219424.CheckNewService;
import cn.ralrotra.client1219424.LocalSettingsActivity;
import cn.ralrotra.client1219424.R;

/**
 * 检查间隔preference改变事件侦听器
 */
public final class IntervalPreferenceChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference mPreference, Object newValue) {
		int index = 0;
		// Looks up newValue among the first three intervalValues. The label at the same index in
		// intervalEntries becomes the summary, so the two arrays have to line up.
		for (index = 0; index < 3; index++) {
			if (activity.intervalValues[index].equals(newValue)) {
				break;
			}
		}
		preference.setSummary(activity.intervalEntries[index]);
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client1219424_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		
		// The service is stopped and then started so that it starts again after the new interval
		// is saved. In other back modes no service is touched.
		if (activity.getString(R.string.cfg_backmode).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
