/*
 * Plays one media file from the path or URL given in the intent. onCreate wires the play/pause,
 * close and seek listeners, attaches this activity to the video surface, then starts an
 * asynchronous prepare; MediaPreparedListener takes over once the player is ready. The player,
 * views, scheduler and handler are private and reached by those listeners through the static
 * getters. onDestroy stops the scheduler before it releases the player.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the audio or video at the extra "SourceID" (a media file a web page offers for download),
 * with play/pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar progressBar;
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		progressBar = (SeekBar) findViewById(R.id.media_seekbar);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// setDataSource or prepareAsync can throw; the catch shows the message after the
		// media_error text and closes the screen instead of leaving an unusable player.
		try {
			player.setDataSource(getIntent().getStringExtra("SourceID"));
			// Returns at once while the player prepares in the background, and the prepared
			// listener set above is called when it is done, so that listener has to be in place
			// before this call.
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.media_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the scheduler first keeps its tasks from reaching the player after it has been
		// released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Attaches video output once the surface exists; audio-only files play without a display.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/** "mm:ss" of a time in milliseconds, e.g. 75000 gives "01:15". */
	public static String formatTime(int ms) {
		// Minutes do not wrap at an hour: 3725000 ms gives 3725000 / 60000 = 62 and 3725 % 60 = 5,
		// so "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}
}
