/*
 * Holds a sent push packet with its id; sentTime records when the object was made, in epoch
 * milliseconds.
 */
package unnamed;

/**
 * 已发送、等待回复的推送消息
 */
public final class PendingMessage {
	public short randomId;
	public byte[] data;
	public long sentTime;

	public PendingMessage(short randomId, byte[] data) {
		this.randomId = randomId;
		this.data = data;
		this.sentTime = System.currentTimeMillis();
	}
}
