/*
 * Decodes one push message body by command. A registration reply stores the device token, and
 * starts a background task when main.spUtil exists. A notice fills AlarmData and broadcasts it
 * inside the app's own package. The body is read whole into a buffer first, so the outer stream
 * stays at the next message however many bytes the fields use. Other command ids leave both fields
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.DataInputStream;
import java.io.IOException;

import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;
import cn.ralrotra.push.TuisongService;

/**
 * 推送消息body: 注册回复带设备token, 提醒带提醒数据并广播给BootReceiver
 */
public final class MessageBody {

	public String token;
	public AlarmData alarmData;

	public MessageBody(TuisongMessage parent, DataInputStream in, short cmdId, short length) throws IOException {
		byte[] data = new byte[length];
		in.readFully(data);
		DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(data));
		Context context = MyApplication.instance;
		if (cmdId == TuisongService.CMD_REGISTER) {
			token = body.readUTF();
			main.tsid = token;
			if (main.spUtil != null) new Thread(new ServiceStarterTask(context)).start();
		} else if (cmdId == TuisongService.CMD_NOTICE) {
			alarmData = new AlarmData();
			alarmData.scId = body.readInt();
			alarmData.softId = body.readInt();
			alarmData.newLastId = body.readLong();
			alarmData.newContent = body.readUTF();
			alarmData.zhuiType = body.readInt();
			alarmData.zhuiId = body.readInt();
			// The action name carries the app_name_id string, and setPackage limits delivery to
			// receivers in this package.
			Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.app_name_id));
			intent.setPackage(context.getPackageName());
			intent.putExtra("SCID", alarmData.scId);
			intent.putExtra("SoftID", alarmData.softId);
			intent.putExtra("NewLastID", alarmData.newLastId);
			intent.putExtra("NewContent", alarmData.newContent);
			intent.putExtra("ZhuiType", alarmData.zhuiType);
			intent.putExtra("ZhuiID", alarmData.zhuiId);
			context.sendBroadcast(intent);
		}
	}
}
