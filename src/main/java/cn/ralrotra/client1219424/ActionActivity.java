/*
 * Builds the form screen from the "ActionItem" extra. Public fields hold the state that the form's
 * views and loader share: the loaded reply, the progress dialog, the chosen photo and file, and
 * the views that switch between picking and showing. A button collects each field's value in
 * startAction and hands the encoded string to ActionLauncher. Results come back through
 * onActivityResult: request code 1 takes the camera photo, 3 takes the picked file, and 60234
 * decides by its result code whether to close, reload, pass a result up or return to main.
 */
package cn.ralrotra.client1219424;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLayout;
import unnamed.ActionLoader;
import unnamed.ActionResponse;
import unnamed.CatalogItem;
import unnamed.FieldHolder;

/**
 * A server-defined form (type 3): text fields, linked catalogue choices, a photo from the camera, a file
 * from FileListActivity and one button per action. Body: ActionLayout; the form comes from ActionLoader.
 */
public class ActionActivity extends BaseActivity {
	/**
	 * Read from the "ActionItem" extra in onCreate, before the body is built.
	 */
	public ActionItem action;
	public ActionResponse response;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	public boolean loaded;
	public LinearLayout contentLayout;
	/** The photo taken (camera.jpg) and the file chosen; null when none. */
	public File selectedImage;
	public File selectedFile;
	public View imageSelectButton;
	public View imageCaptureButton;
	public ImageView imagePreview;
	public View imageInfoLayout;
	public View fileSelectLayout;
	public View fileInfoLayout;
	private boolean innerMode = false;
	/**
	 * Built once with the activity, so each run fills this same screen; result code 2 runs it
	 * again on a fresh thread.
	 */
	private Runnable loadTask = new ActionLoader(this);

	public static void setInnerMode(ActionActivity a, boolean b) {
		a.innerMode = b;
	}

	public static boolean isInnerMode(ActionActivity a) {
		return a.innerMode;
	}

	public static Runnable getLoadTask(ActionActivity a) {
		return a.loadTask;
	}

	/**
	 * A button of the form: a required field left empty is named and nothing is sent; else the values
	 * go as "&name=value" after the action's own params (the photo and file go with a type-4 run).
	 */
	public static void startAction(ActionActivity a, Context context, ActionItem item, ArrayList fields) {
		StringBuilder params = new StringBuilder();
		// Fields are read in list order, and the first required one left empty stops the loop, so
		// nothing is launched. Example: an EditText named q holding " red cap " adds "&q=red+cap".
		for (int i = 0; i < fields.size(); i++) {
			FieldHolder holder = (FieldHolder) fields.get(i);
			String value = "";
			if (holder.view instanceof EditText) {
				value = ((EditText) holder.view).getText().toString().trim();
			} else if (holder.view instanceof Spinner) {
				int pos = ((Spinner) holder.view).getSelectedItemPosition();
				// A position outside the catalogue list, such as -1 when nothing is selected,
				// counts as empty.
				value = pos >= 0 && pos < holder.items.size() ? ((CatalogItem) holder.items.get(pos)).value : "";
			} else if (holder.info.type == 5 && a.selectedImage != null) {
				value = a.selectedImage.getName();
			} else if (holder.info.type == 6 && a.selectedFile != null) {
				value = a.selectedFile.getName();
			}
			if (holder.info.required && value.equals("")) {
				Toast.makeText(context, context.getString(R.string.action_field_required, holder.info.label), Toast.LENGTH_SHORT).show();
				return;
			}
			// Types 5 and 6 take part only in the required check; their names are not added to the
			// string.
			if (holder.info.type < 5) {
				params.append('&').append(holder.info.name).append('=').append(URLEncoder.encode(value));
			}
		}
		ActionLauncher.launchActionForResult(a, item, params.toString(), null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mainview.removeAllViews();
		mainview.addView(new ActionLayout(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// CameraCaptureListener had the camera write this file.
			File photo = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName()
					+ "/files/camera.jpg");
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, a sixteenth of the pixels, for the
			// preview.
			options.inSampleSize = 4;
			imagePreview.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), options));
			selectedImage = photo;
			((TextView) imageInfoLayout.findViewById(R.id.photo_name)).setText(photo.getName());
			// Once a photo is taken, both pick buttons hide and the preview and its name show
			// instead.
			imageSelectButton.setVisibility(View.GONE);
			imageCaptureButton.setVisibility(View.GONE);
			imagePreview.setVisibility(View.VISIBLE);
			imageInfoLayout.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			// The picker returns the full path in "FileName"; only its last part is shown.
			selectedFile = new File(data.getStringExtra("FileName"));
			((TextView) fileInfoLayout.findViewById(R.id.file_name)).setText(selectedFile.getName());
			fileSelectLayout.setVisibility(View.GONE);
			fileInfoLayout.setVisibility(View.VISIBLE);
		} else if (requestCode == 60234) {
			// Any other result code is ignored and the screen stays.
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
				progressDialog.show();
				new Thread(loadTask).start();
				break;
			case 6:
				// Passes 2 to whoever opened this screen before closing.
				setResult(2);
				finish();
				break;
			case 7:
			case 8:
				Intent intent = new Intent(this, main.class);
				// If main is already in the task, the activities above it are cleared and it gets
				// this intent instead of a new copy; code 8 also asks it to reload.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				if (resultCode == 8) {
					intent.putExtra("RELOAD", true);
				}
				startActivity(intent);
				break;
			}
		}
	}
}
