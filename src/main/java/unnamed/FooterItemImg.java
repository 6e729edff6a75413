package unnamed;

/**
 * Trailing loading entry among the image items of CListGridImgTxtActivity.
 */
public final class FooterItemImg extends ImageItem {
}
