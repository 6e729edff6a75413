package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The shake sound: the pool it is loaded in (ShakeView registers it under id 1) and the volume source.
 */
public final class SoundManager {
	public Context activity;
	public SoundPool soundPool;
	/**
	 * Keyed by the app's own sound id (1 for the shake sound).
	 */
	public HashMap<Integer, Integer> soundIds;
	public AudioManager audioManager;
}
