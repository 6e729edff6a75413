/*
 * Supplies the rows of the file browser list. Each row is the up-directory entry, a folder, or a
 * file with its last-modified time and size. The row count and the null check come from the
 * adapter's own list, but names, icons and details come from FileListActivity's path list at the
 * same index, so both lists have to stay in step. Every bind attaches a new touch listener and a
 * FileItemClickListener that carry the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.FileListActivity;
import cn.ralrotra.client1219424.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 文件列表ListView适配器
 */
public final class FileListAdapter extends BaseAdapter {

	final FileListActivity activity;
	private int layoutId;
	/**
	 * Raw list whose items are cast to String in getView; a null item leaves the row unfilled.
	 */
	private ArrayList files;

	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList files) {
		this.activity = activity;
		this.files = files;
		layoutId = R.layout.txt_image_item;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return files.size();
	}

	@Override
	public final Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup viewGroup) {
		View itemView;
		ImageView imageView;

		// A recycled row is reused when one is given. Inflating with attach set to false lets the
		// ListView add the row itself.
		if (convertView == null) {
			itemView = inflater.inflate(layoutId, viewGroup,
					false);
		} else {
			itemView = convertView;
		}

		String file = (String) files.get(position);
		if (file == null) {
			// skip
			return itemView;
		}

		// Odd rows use list_row_bg and even rows use list_row_bg_alt, which gives alternating
		// stripes.
		if ((position % 2) == 1) {
			itemView.setBackgroundColor(itemView.getResources().getColor(R.color.list_row_bg));
		}
		else {
			itemView.setBackgroundColor(itemView.getResources().getColor(R.color.list_row_bg_alt));
		}

		// Listeners are created on every bind so that a recycled row carries its current position,
		// not the position of an older one.
		itemView.setOnTouchListener(new FileItemTouchListener(this, position));

		TextView nameTextView = (TextView) itemView
				.findViewById(R.id.file_list_name);
		nameTextView.setVisibility(View.VISIBLE);
		// Position 0 is always drawn as the up-directory entry, whatever path is stored there.
		if (position > 0) {
			File f = new File((String) FileListActivity.getFilePaths(activity).get(position));
			if (f.isDirectory()) {
				imageView = (ImageView) itemView
						.findViewById(R.id.file_list_file_img);
				imageView.setImageDrawable(itemView.getResources().getDrawable(
						R.drawable.file_folder));
				// The date line is hidden for folders and the up row. Because rows are recycled, a
				// file row has to show it again explicitly.
				itemView.findViewById(R.id.file_list_dt).setVisibility(View.GONE);
			} else {
				imageView = (ImageView) itemView
						.findViewById(R.id.file_list_file_img);
				imageView.setImageDrawable(itemView.getResources().getDrawable(
						R.drawable.file_doc));
				
				TextView textView = (TextView) itemView.findViewById(R.id.file_list_dt);
				Date dt = new Date(f.lastModified());
				Calendar c = Calendar.getInstance();
				c.setTime(dt);
				// The format is year-month-day hour:minute, padded to two digits. Calendar months
				// start at 0, hence the +1.
				String lastmodified = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
				long size = f.length();
				String fileSize = "";
				// Sizes are truncated, not rounded. For example, 1023 bytes shows in bytes, 1536
				// bytes shows as 1KB, and 3,000,000 bytes shows as 2MB (3,000,000/1024 = 2929,
				// then /1024 = 2).
				if (size < 1024) {
					fileSize = String.format("%d字节", size);
				}
				else if (size >= 1024 && size < 1024*1024) {
					fileSize = String.format("%dKB", size/1024);
				}
				else if (size >= 1024*1024) {
					fileSize = String.format("%dMB", size/1024/1024);
				}
				textView.setText(lastmodified + "    " + fileSize);
				textView.setVisibility(View.VISIBLE);
			}
			nameTextView.setText(f.getName());			
		} else {
			imageView = (ImageView) itemView
					.findViewById(R.id.file_list_file_img);
			imageView.setImageDrawable(itemView.getResources().getDrawable(
					R.drawable.file_updir));
			nameTextView.setText(R.string.parent_dir);
			itemView.findViewById(R.id.file_list_dt).setVisibility(View.GONE);
		}
		nameTextView.setMinLines(2);

		itemView.findViewById(R.id.file_list_file_icon_group).setVisibility(View.GONE);
		
		itemView.setOnClickListener(new FileItemClickListener(this, position));

		return itemView;
	}
}
