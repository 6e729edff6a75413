/*
 * Seek bar listener that moves playback to the position the user drags to. The start- and
 * stop-tracking callbacks are empty.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client1219424.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int progress, boolean fromUser)
  {
    // only seek when the user moved the bar
    if (fromUser)
    {
      double d = progress;
      // Maps progress to a position proportionally, using double so the division does not truncate
      // to zero. With max 100, progress 25 and a 200000 ms track, it seeks to 0.25 × 200000 =
      // 50000 ms.
      MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(d * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
      paramSeekBar.setProgress(progress);
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
