/*
 * Holds one alert: its ids, its newest id and text, and what it opens (zhuiType, zhuiId); toString
 * joins all six fields into one line.
 */
package unnamed;

/**
 * 提醒数据
 */
public final class AlarmData {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	/** 1 打开动作, 2 打开栏目 */
	public int zhuiType;
	public int zhuiId;

	@Override
	public String toString() {
		return "scId=" + scId + ",softId=" + softId + ",newLastId=" + newLastId + ",zhuiType=" + zhuiType + ",zhuiId=" + zhuiId + ",newContent=" + newContent;
	}
}
