/*
 * Refreshes the player's "position / duration" text and its progress bar, and does nothing while
 * the player is not playing.
 */
package unnamed;

import cn.ralrotra.client1219424.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
    private ProgressScheduleTask task;

    ProgressUpdateTask(ProgressScheduleTask task) {
        this.task = task;
    }

    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.task.outer.activity).isPlaying()) {
            float pos = MediaPlayerActivity.getPlayer(this.task.outer.activity).getCurrentPosition();
            int total = MediaPlayerActivity.getPlayer(this.task.outer.activity).getDuration();

            MediaPlayerActivity.getTimeView(this.task.outer.activity).setText(new StringBuilder(String.valueOf(MediaPlayerActivity.formatTime((int) pos))).append(" / ").append(MediaPlayerActivity.formatTime(total)).toString());
            // The position is scaled to the bar's max: at 30000 of 120000 ms with a max of 100,
            // the bar gets 25.
            MediaPlayerActivity.getProgressBar(this.task.outer.activity).setProgress((int) (pos / (float) total * MediaPlayerActivity.getProgressBar(this.task.outer.activity).getMax()));
        }
    }
}
