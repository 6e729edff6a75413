/*
 * Close button handler for the media player screen; it finishes the MediaPlayerActivity it was
 * built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.MediaPlayerActivity;

public final class MediaCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
