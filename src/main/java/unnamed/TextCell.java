package unnamed;

/**
 * A text-only row among image items: GalleryListAdapter draws it as the load-more row.
 */
public class TextCell extends ImageItem {
}
