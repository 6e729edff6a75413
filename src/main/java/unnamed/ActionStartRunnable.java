/*
 * Fills the form screen from the reply held in the activity's response. It sets the title and a
 * menu holding only home and refresh, clears the content area, then adds one label and one input
 * per field in reply order, keeping a FieldHolder for each. The holder list links choice fields to
 * their parent choice and is handed to every action button.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

/**
 * Builds the loaded form into the screen: a label and an input per field (text, choice linked to its
 * parent choice, photo block, file block), then one button per action of the reply.
 */
final class ActionStartRunnable extends ActionListOwner implements Runnable {

	ActionStartRunnable(ActionLoader loader) {
		super(loader);
	}

	public final void run() {
		ActionActivity a = loader.activity;
		ActionResponse response = a.response;
		// An empty reply title falls back to the title of the action that opened the form.
		String title = response.title.equals("") ? a.action.title : response.title;
		// In inner mode the title and menu bar of ContentActivityGroup are set instead of the
		// activity's own.
		if (!ActionActivity.isInnerMode(a)) {
			a.titleText.setText(title);
			a.menuBar.setlistAdapter(a, null);
		} else {
			ContentActivityGroup.titleText.setText(title);
			ContentActivityGroup.menuBar.setlistAdapter(a, null);
		}
		a.contentLayout.removeAllViews();
		ArrayList fields = new ArrayList();
		for (int i = 0; i < response.fields.size(); i++) {
			ActionField field = response.fields.get(i);
			FieldHolder holder = new FieldHolder(field);
			TextView label = new TextView(a);
			label.setText(field.required ? field.label + " *" : field.label);
			label.setTextColor(0xff333333);
			a.contentLayout.addView(label);
			if (field.type == 4) {
				Spinner spinner = new Spinner(a);
				spinner.setAdapter(adapter(a, holder.items));
				holder.view = spinner;
				// The parent is looked up only among fields already added, so it must come earlier
				// in the reply; if it is missing or is not a spinner, the choice stays unlinked. A
				// spinner keeps one item-selected listener, so a second child of the same parent
				// replaces the first child's link.
				FieldHolder parent = find(fields, field.parent);
				if (parent != null && parent.view instanceof Spinner) {
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogSelectListener(a, holder, parent));
				}
			} else if (field.type == 5) {
				// The photo block's views are kept on the activity itself, so a second photo field
				// would leave them pointing at the last block.
				holder.view = View.inflate(a, R.layout.action_photo, null);
				a.imageSelectButton = holder.view.findViewById(R.id.photo_select);
				a.imageCaptureButton = holder.view.findViewById(R.id.photo_capture);
				a.imagePreview = (ImageView) holder.view.findViewById(R.id.photo_preview);
				a.imageInfoLayout = holder.view.findViewById(R.id.photo_info);
				a.imageCaptureButton.setOnClickListener(new CameraCaptureListener(a));
				holder.view.findViewById(R.id.photo_reset).setOnClickListener(new ResetViewsClickListener(a));
			} else if (field.type == 6) {
				holder.view = View.inflate(a, R.layout.action_file, null);
				a.fileSelectLayout = holder.view.findViewById(R.id.file_select);
				a.fileInfoLayout = holder.view.findViewById(R.id.file_info);
				a.fileSelectLayout.setOnClickListener(new OpenFileListClickListener(a));
				holder.view.findViewById(R.id.file_clear).setOnClickListener(new ClearSelectionClickListener(a));
			} else {
				EditText edit = new EditText(a);
				edit.setText(field.value);
				if (field.type == 2) {
					edit.setMinLines(3);
					edit.setOnEditorActionListener(new MultiLineNoopEditorActionListener(a));
				} else if (field.type == 3) {
					edit.setSingleLine();
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					edit.setOnEditorActionListener(new NumberNoopEditorActionListener(a));
				} else {
					// Type 1 and any unknown type become single-line text.
					edit.setSingleLine();
					edit.setOnEditorActionListener(new NoopEditorActionListener(a));
				}
				holder.view = edit;
			}
			a.contentLayout.addView(holder.view);
			fields.add(holder);
		}
		for (int i = 0; i < response.actions.size(); i++) {
			ActionItem item = response.actions.get(i);
			Button button = new Button(a);
			button.setText(item.title);
			// Each button gets the same holder list covering every field.
			button.setOnClickListener(new FormActionClickListener(this, item, fields));
			a.contentLayout.addView(button);
		}
	}

	/** The labels of choices (CatalogItem) for a spinner, in the same item layout CatalogSelectListener uses. */
	static ArrayAdapter<String> adapter(Context context, ArrayList choices) {
		String[] labels = new String[choices.size()];
		// Items are cast to CatalogItem, so choices must hold only those; an empty list gives a
		// spinner with no entries.
		for (int i = 0; i < labels.length; i++) {
			labels[i] = ((CatalogItem) choices.get(i)).label;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.my_spinner_list_item, labels);
		adapter.setDropDownViewResource(R.layout.my_spinner_list_item);
		return adapter;
	}

	private static FieldHolder find(ArrayList fields, String name) {
		for (int i = 0; i < fields.size(); i++) {
			// The first field whose name equals name is returned; null when none matches.
			if (((FieldHolder) fields.get(i)).info.name.equals(name)) {
				return (FieldHolder) fields.get(i);
			}
		}
		return null;
	}
}
