/*
 * Adapts ZIDManage's zids list to two-line rows. It reads the list on every call, so the rows
 * follow whichever list the manager holds at that moment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.ZIDManage;

/**
 * Rows of ZIDManage: a category's title and comment, on alternating stripes.
 */
final class ZidListAdapter extends BaseAdapter {
	private ZIDManage manage;

	ZidListAdapter(ZIDManage manage) {
		this.manage = manage;
	}

	public final int getCount() {
		return manage.zids.size();
	}

	public final Object getItem(int position) {
		return manage.zids.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; its title, comment and background are all set again
		// below, so no old values remain.
		View view = convertView != null ? convertView
				: LayoutInflater.from(manage).inflate(android.R.layout.simple_list_item_2, parent, false);
		// The cast requires every element of zids to be a ZidInfo; any other element throws
		// ClassCastException.
		ZidInfo info = (ZidInfo) manage.zids.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(info.title);
		((TextView) view.findViewById(android.R.id.text2)).setText(info.comment);
		// Odd positions get listOddColor and even ones get listEvenColor: position 0 is even, 1 is
		// odd and 2 is even.
		view.setBackgroundColor(manage.getResources().getColor(position % 2 == 1 ? R.color.listOddColor : R.color.listEvenColor));
		return view;
	}
}
