/*
 * Keeps the vibrate checkbox's summary and the stored vibrate flag in step with the user's choice.
 * Each change sets the summary to the on or off text and writes the new boolean under "vibrate" in
 * the preferences file named after the package. Returning true lets the preference accept the new
 * value.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1219424.LocalSettingsActivity;
import cn.ralrotra.client1219424.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private CheckBoxPreference preference;
    private LocalSettingsActivity activity;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        this.preference.setSummary(((Boolean) newValue).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off));

        this.activity.getSharedPreferences("cn.ralrotra.client1219424_preferences", 0).edit().putBoolean("vibrate", (Boolean) newValue).commit();
        return true;
    }
}
