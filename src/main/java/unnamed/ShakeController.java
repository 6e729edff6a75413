/*
 * Reacts to a shake on the shake screen only while nothing is loading. If the result panel is
 * hidden, it is shown. Otherwise, the image for shake type 11, 12, 18 or 19 is animated and the
 * panel is hidden; other types animate nothing. In both cases the hint is hidden and the sound at
 * index 1 of soundIds plays.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

public class ShakeController {
	
	public final CShakeActivity activity;
	public ShakeController(CShakeActivity r) {
		activity = r;
	}
	
	/**
	 * 摇一摇
	 */
	public void onShake(){
		if ((!CShakeActivity.isLoading(activity))) {
			if (CShakeActivity.getResultPanel(activity).getVisibility() == View.GONE) {
				 
				  activity.showPanel();
			} else {
				switch (CShakeActivity.getShakeType(activity)) {
				case 11:
					CShakeActivity.getRewardImage(activity).startAnimation(  	CShakeActivity.getShakeAnimation(activity));
				    break;
				case 12:
					CShakeActivity.getCouponIcon(activity).startAnimation(  	CShakeActivity.getShakeAnimation(activity));
				    break;
				case 18:
					CShakeActivity.getGroupImage(activity).startAnimation(  	CShakeActivity.getShakeAnimation(activity));
				    break;
				case 19:
					CShakeActivity.getMoreImage(activity).startAnimation(  	CShakeActivity.getShakeAnimation(activity));
				    break;
				}
				 
				activity.hidePanel();
		    }
			 
			CShakeActivity.getHintView(activity).setVisibility(View.INVISIBLE);
			SoundManager sound = CShakeActivity.getSoundManager(activity);//声音
			// Volume is the music stream's level divided by its maximum; for example, 6 of 15
			// gives 0.4 on both channels.
			float leftVolume = (float)sound.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float)sound.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);	 
			float rightVolume = leftVolume; 	 
			// Plays once at normal rate with priority 1.
			sound.soundPool.play((Integer) sound.soundIds.get(1), leftVolume, rightVolume, 1, 0, 1);  
		}
	}
}
