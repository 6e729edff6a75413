/*
 * Builds the album screen: it inflates the album layout and reads the InnerMode flag and the
 * piclist paths from the activity's Intent. It stores these, along with the gallery and counter
 * views, on the AlbumActivity. In inner mode, touches on the gallery hide ContentActivityGroup's
 * shared menu bar. Otherwise the activity's own title bar, back and menu buttons are shown and
 * wired to the album listeners. In both cases the counter starts at "1/total", and an
 * AlbumPagerAdapter over the paths feeds the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.AlbumActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

public final class AlbumLayout extends RelativeLayout {
	
	final AlbumActivity activity;
	
	public AlbumLayout(AlbumActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		inflate(context, R.layout.album_main, this);
		
		// Inner mode is stored first, because the branch below and the selection listener both
		// read it.
		AlbumActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		
		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.mygallery));
		
		AlbumActivity.setCountView(activity, (TextView)findViewById(R.id.imagecount));
		
		if(AlbumActivity.isInnerMode(activity))
		{
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumTouchListener(this, activity));
			
			ContentActivityGroup.menuBar.setlistAdapter(activity, null);
		}
		else
		{
			activity.initView();
    		activity.leftLayout.setVisibility(View.VISIBLE);
        	activity.titlebar.setVisibility(View.VISIBLE);
        	activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.left_btn_bg));
        	activity.btn_left.setOnClickListener(new AlbumBackListener(this, activity));
    		activity.btn_menu.setOnClickListener(new AlbumMenuClickListener(this, activity));
    		activity.titlebar.setOnTouchListener(new AlbumMenuTouchListener(this, activity));
    		AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumMainTouchListener(this, activity));
    		activity.menuBar.setlistAdapter(activity, null);
		}
        // piclist must be present in the Intent, because its length is read here and by the
        // adapter.
        AlbumActivity.getCountView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
        
        AlbumActivity.setPagerAdapter(activity, new AlbumPagerAdapter(activity, activity, AlbumActivity.getPicList(activity)));
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getPagerAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
	}
	
}
