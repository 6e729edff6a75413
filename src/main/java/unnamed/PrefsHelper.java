package unnamed;

import android.content.SharedPreferences;

/**
 * A wrapper of one preferences file: missing strings read as "", each put is saved at once.
 */
public final class PrefsHelper {
	private final SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		// A missing flag reads false.
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit writes synchronously and blocks the calling thread. Each put opens its own
		// editor.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
