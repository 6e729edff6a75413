/*
 * Once the media player is prepared, swaps the loading view for the time view, sets the title and
 * starts playback. It then has the activity's scheduler run ProgressScheduleTask every second,
 * starting after a one-second delay, which drives the progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client1219424.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaplayer) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        mediaplayer.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressScheduleTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
