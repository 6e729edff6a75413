package unnamed;

import org.json.JSONObject;

/**
 * 新内容检查结果
 */
public final class NewCheckResult {
	public Status status = new Status();
	public String lastId;
	public int newCount;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public static final class Status {
		public boolean success;
		public String message;
	}

	public NewCheckResult(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		JSONObject s = o.getJSONObject("status");
		status.success = s.getBoolean("success");
		status.message = s.optString("message");
		lastId = o.optString("lastId");
		newCount = o.optInt("newCount");
		content = o.optString("content");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
