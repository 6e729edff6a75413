/*
 * Closes the alarm alert screen when its dialog button is pressed, without opening anything else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.AlarmAlert;

// 关闭提醒界面
public final class AlarmDismissListener implements DialogInterface.OnClickListener {

	private AlarmAlert alert;
	
	public AlarmDismissListener(AlarmAlert alert)
	{
		this.alert = alert;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		alert.finish();
	}

}
