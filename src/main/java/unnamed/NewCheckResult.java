/*
 * Parses a new-content check reply: the base class reads the shared part, then the same JSON is
 * parsed again for the check fields; missing fields give "" or 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 新内容检查结果
 */
public final class NewCheckResult extends ApiResponse {
	public String lastId;
	public int newCount;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public NewCheckResult(String json) throws Exception {
		super(json);
		JSONObject o = new JSONObject(json);
		lastId = o.optString("lastId");
		newCount = o.optInt("newCount");
		content = o.optString("content");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
