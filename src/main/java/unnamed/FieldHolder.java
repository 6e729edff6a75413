package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field on screen: its definition, its current choices (CatalogItem, for a choice field) and
 * its input view (EditText, Spinner, or the photo/file block).
 */
public final class FieldHolder {
	public ActionField info;
	public ArrayList items;
	public View view;

	FieldHolder(ActionField info) {
		this.info = info;
		// A copy, so changing the choices here leaves info.items unchanged. A null info.items
		// throws.
		this.items = new ArrayList(info.items);
	}
}
