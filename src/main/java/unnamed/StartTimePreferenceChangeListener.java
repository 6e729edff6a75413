/*
 * Handles a change of the start-hour list preference. It shows the chosen value followed by the
 * hour suffix as the summary, saves the raw string under "starttime" in the default-named
 * preferences file, and returns true to accept the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1219424.LocalSettingsActivity;
import cn.ralrotra.client1219424.R;

/**
 * 检查开始时间preference改变事件侦听器
 */
public final class StartTimePreferenceChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimePreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference mPreference,
			Object newValue) {
		// Example: choosing "8" gives a summary of "8" followed by the hour_suffix string.
		preference
				.setSummary((String) newValue + activity.getString(R.string.hour_suffix));

		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client1219424_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		return true;
	}

}
