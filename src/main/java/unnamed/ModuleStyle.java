package unnamed;

import org.json.JSONObject;

/**
 * How one module of a module page looks, from the "style" object of the module in the reply.
 */
public class ModuleStyle {

	/** Items per row (carousels, grids, labels); 0 = one. */
	public int columns;
	/** Picture ratio of gallery cells (0/5 golden, 1 square, 2 3:4, 3 1:2, 4 9:16, 6 1:6, 7 1:3); label width mode; wall row kind. */
	public int displayType;
	/** 1 centre, 2 left, 3 right. */
	public int textAlign;
	/** 1, 2, 3: 32, 48, 64 dp row pictures. */
	public int imageSize;
	/** 0 none, 1-7 colour of ColorSchema.backgrounds, 8/9 striped rows. */
	public int bgStyle;
	/** 0 no divider, 1 lineColor, other altLineColor. */
	public int lineStyle;
	public int primaryTextColor;
	public int secondaryTextColor;
	public boolean hideTitle;
	/** Search module: the URL, where "{zhuiword}" stands for the typed words. */
	public String searchUrl;

	public ModuleStyle(JSONObject o) {
		// A missing style object reads as empty, so every field takes its default.
		if (o == null)
			o = new JSONObject();
		columns = o.optInt("columns");
		displayType = o.optInt("displayType");
		textAlign = o.optInt("textAlign");
		imageSize = o.optInt("imageSize");
		bgStyle = o.optInt("bgStyle");
		lineStyle = o.optInt("lineStyle");
		// When absent, the colours default to opaque black and grey, in ARGB.
		primaryTextColor = o.optInt("primaryTextColor", 0xff000000);
		secondaryTextColor = o.optInt("secondaryTextColor", 0xff666666);
		hideTitle = o.optBoolean("hideTitle");
		// optString without a fallback gives "" when searchUrl is absent.
		searchUrl = o.optString("searchUrl");
	}
}
