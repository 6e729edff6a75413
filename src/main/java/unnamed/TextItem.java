package unnamed;

/**
 * A row that shows only a text: the "more" row at the end of a repost or reply list.
 */
public final class TextItem extends DetailItem {
	public TextItem(String text) {
		// Only the text is set. All other DetailItem fields keep their defaults.
		this.text = text;
	}
}
