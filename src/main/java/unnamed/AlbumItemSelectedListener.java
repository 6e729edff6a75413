/*
 * Runs when a new picture is selected in the album gallery. It updates the "n/total" counter and
 * allows touch on the main view only while the first picture is selected. In inner mode the shared
 * ContentActivityGroup view is switched along with the activity's own view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.AlbumActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	private AlbumLayout layout;
	
	AlbumItemSelectedListener(AlbumLayout layout, AlbumActivity activity)
	{
		this.layout = layout;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		if(AlbumActivity.isInnerMode(layout.activity))
		{
			if(position==0)
			{
				ContentActivityGroup.mainview.setTouchable(true);
				layout.activity.mainview.setTouchable(true);
			}
			else
			{
				ContentActivityGroup.mainview.setTouchable(false);
				layout.activity.mainview.setTouchable(false);
			}
		}
		else
		{
			if(position==0)
			{
				layout.activity.mainview.setTouchable(true);
			}
			else
			{
				layout.activity.mainview.setTouchable(false);
			}
		}
		// Position counts from zero, so the third of five pictures shows "3/5".
		AlbumActivity.getCountView(layout.activity).setText(position + 1 + "/" + AlbumActivity.getPicList(layout.activity).length);
	}

	public final void onNothingSelected(AdapterView parent) {
		
	}

}
