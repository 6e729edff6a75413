/*
 * Runs on the scheduler's thread each second and only posts ProgressUpdateTask to the activity's
 * handler, so the views are touched on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client1219424.MediaPlayerActivity;

final class ProgressScheduleTask implements Runnable {
    final MediaPreparedListener outer;

    ProgressScheduleTask(MediaPreparedListener outer) {
        this.outer = outer;
    }

    public final void run() {
        MediaPlayerActivity.getHandler(this.outer.activity).post(new ProgressUpdateTask(this));
    }
}
