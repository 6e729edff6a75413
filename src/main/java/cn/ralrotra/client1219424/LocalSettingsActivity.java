/*
 * Loads the preference screen from XML, then fills in five preferences one by one. For each it
 * writes the current value into the summary and attaches a change listener that gets both this
 * activity and that preference. The interval value and label arrays are kept in public fields, so
 * code holding this activity can read them.
 */
package cn.ralrotra.client1219424;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceChangeListener;
import unnamed.EndTimePreferenceChangeListener;
import unnamed.IntervalPreferenceChangeListener;
import unnamed.StartTimePreferenceChangeListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings, kept in the default preferences file: background notification, vibrate, check
 * interval and the hours in which notices may arrive.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// Read as parallel arrays, where the value at index i belongs to the label at index i.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		SharedPreferences sp = getPreferenceManager().getSharedPreferences();

		CheckBoxPreference bg = (CheckBoxPreference) findPreference("bgnotification");
		// Runs only when nothing is stored for the key yet. The default then comes from the
		// is_tuisong string resource, where "1" means on.
		if (!sp.contains("bgnotification"))
			bg.setChecked(getString(R.string.is_tuisong).equals("1"));
		bg.setSummary(getString(bg.isChecked() ? R.string.summary_on : R.string.summary_off));
		bg.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceChangeListener(this, bg));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label that matches the stored value, not the raw value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceChangeListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// Shows the stored hour followed by the suffix string. For example, a stored value of "8"
		// reads as 8 plus the hour suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceChangeListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceChangeListener(this, end));
	}
}
