/*
 * Keeps one socket to the push server on a background thread. Each connection sends a register
 * frame with the app id and the login string, then reads framed replies until the stream fails,
 * passing each whole frame to TuisongMessage.parse, and reconnects five seconds later. running is
 * set by onCreate and onDestroy on the main thread and is volatile so the worker sees the stop.
 * onDestroy also closes the socket so a blocked read throws and the loop ends.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Random;
import java.util.Vector;

import cn.ralrotra.client1219424.R;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.PendingMessage;
import unnamed.TuisongMessage;

/**
 * 推送service (socket方式): 与推送服务器保持连接, 注册后接收推送的提醒
 * 帧: hand(1) 版本(2) 命令(2) 消息id(2) 摘要(32) 时间戳(4) body长度(2) body
 */
public class TuisongService extends Service implements Runnable {

	/** 客户端请求 */
	public static final byte HAND_REQUEST = 1;
	/** 注册: 请求body为应用id和登录串, 回复body为设备token */
	public static final short CMD_REGISTER = 1;
	/** 推送的提醒 */
	public static final short CMD_NOTICE = 3;
	/**
	 * Header bytes before the body: 1+2+2+2+32+4+2 = 45, so the body length sits at offsets 43 and
	 * 44.
	 */
	public static final int HEADER_LENGTH = 45;

	/** 已发送、等待回复的消息 */
	public static Vector messageQueue = new Vector();

	private volatile boolean running;
	private Socket socket;
	private final Random random = new Random();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		new Thread(this, "TuisongService").start();
	}

	@Override
	public void onDestroy() {
		running = false;
		try {
			// Closing here makes a readFully blocked in run throw, so the worker leaves the inner
			// loop without waiting for more data.
			if (socket != null) socket.close();
		} catch (IOException e) {
		}
		super.onDestroy();
	}

	public final void run() {
		while (running) {
			try {
				socket = new Socket(getString(R.string.push_host), Integer.parseInt(getString(R.string.push_port)));
				DataInputStream in = new DataInputStream(socket.getInputStream());
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(body);
				out.writeUTF(getString(R.string.app_name_id));
				out.writeUTF(AppConfig.loginStr == null ? "" : AppConfig.loginStr);
				send(socket.getOutputStream(), CMD_REGISTER, body.toByteArray());
				while (running) {
					byte[] frame = new byte[HEADER_LENGTH];
					in.readFully(frame);
					// Big-endian unsigned 16 bits: bytes 0x01 and 0x2C give 300, so 345 bytes are
					// read for the whole frame.
					int length = ((frame[43] & 0xff) << 8) | (frame[44] & 0xff);
					byte[] whole = new byte[HEADER_LENGTH + length];
					System.arraycopy(frame, 0, whole, 0, HEADER_LENGTH);
					in.readFully(whole, HEADER_LENGTH, length);
					new TuisongMessage().parse(whole);
				}
			} catch (IOException e) {
				DebugLog.log("TuisongService", "connection: " + e);
			} finally {
				try {
					if (socket != null) socket.close();
				} catch (IOException e) {
				}
			}
			try {
				// Five-second pause before each reconnect, since a dropped connection also ends in
				// an exception (EOFException at end of stream); an interrupt ends the thread
				// instead.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void send(OutputStream os, short cmdId, byte[] body) throws IOException {
		// nextInt(Short.MAX_VALUE) yields 0 to 32766, so the cast to short never turns negative.
		short randomId = (short) random.nextInt(Short.MAX_VALUE);
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(frame);
		out.writeByte(HAND_REQUEST);
		out.writeShort(1);
		out.writeShort(cmdId);
		out.writeShort(randomId);
		// The MD5 of the body as 32 lowercase hex characters fills the 32-byte digest field
		// exactly.
		out.write(md5(body).getBytes("US-ASCII"));
		out.writeInt((int) (System.currentTimeMillis() / 1000));
		out.writeShort(body.length);
		out.write(body);
		messageQueue.add(new PendingMessage(randomId, frame.toByteArray()));
		os.write(frame.toByteArray());
		os.flush();
	}

	static String md5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
