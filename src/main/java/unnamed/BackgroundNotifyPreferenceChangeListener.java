/*
 * Reacts to the user ticking or clearing the background-notification checkbox on the local
 * settings screen. It starts or stops the background service that the cfg_backmode string resource
 * selects, rewrites the checkbox summary, and stores the new state under "bgnotification". The
 * activity supplies the context, strings and service calls, and the preference is the checkbox
 * whose summary changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1219424.CheckNewService;
import cn.ralrotra.client1219424.LocalSettingsActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.push.TuisongService;

/**
 * 后台运营preference改变事件侦听器
 */
public final class BackgroundNotifyPreferenceChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyPreferenceChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference mPreference,
			Object newValue) {
		// The file name has the package-name plus "_preferences" form that Android uses for
		// default shared preferences.
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client1219424_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// For a CheckBoxPreference newValue is a Boolean, and true means notifications on. Only
		// the "http" and "socket" modes touch a service; any other cfg_backmode value only updates
		// the summary and the stored flag.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.cfg_backmode).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.cfg_backmode).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.summary_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		}
		else {
			if (activity.getString(R.string.cfg_backmode).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.cfg_backmode).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.summary_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true accepts the change, so the framework also records the new checked state.
		return true;
	}

}
