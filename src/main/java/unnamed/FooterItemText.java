package unnamed;

/**
 * Trailing loading entry among the content items of CListGridImgTxtActivity.
 */
public final class FooterItemText extends ContentItem {
}
