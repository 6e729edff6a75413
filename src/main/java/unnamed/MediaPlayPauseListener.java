/*
 * Play/pause toggle for the media player. It reads the player's current state and flips it, so the
 * button always offers the opposite action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.MediaPlayerActivity;
import cn.ralrotra.client1219424.R;

public final class MediaPlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
    {
      // The play icon is set while pausing and the pause icon while starting, so the icon shows
      // what the next tap will do.
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
      MediaPlayerActivity.getPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
      MediaPlayerActivity.getPlayer(this.activity).start();
    }
  }
}
