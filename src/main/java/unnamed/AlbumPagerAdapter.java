/*
 * Feeds the album gallery with one view per path in the array. Each view is an album_image layout
 * whose ImageView is loaded through the activity's image downloader with a square size. Inflated
 * views keep their ImageView as the tag, so a recycled view skips the findViewById lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client1219424.AlbumActivity;
import cn.ralrotra.client1219424.R;

public final class AlbumPagerAdapter extends BaseAdapter {
	private String[] paths;
	
	private Context context;
	
	private LayoutInflater inflater;
	
	/**
	 * Holds the ImageView of the view most recently prepared, and is reassigned on every getView
	 * call that reaches the load.
	 */
	private ImageView imageView;
	
	private AlbumActivity activity;
	
	public AlbumPagerAdapter(AlbumActivity activity, Context context, String[] paths){
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return paths.length;
	}
	
	public final Object getItem(int position) {
		return paths;
	}
	
	public final long getItemId(int position) {
		return 0;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
    		
		if (path.equals("") && convertView != null) {
			// 空路径时原样返回（没有可复用的视图时新建一个，只显示占位图）
			return convertView;
		}
		
		// A view without a tag was not built here, so a new one is inflated instead of reusing it.
		if (convertView == null || convertView.getTag() == null){
			convertView = inflater.inflate(R.layout.album_image, null);
			imageView = (ImageView) convertView.findViewById(R.id.picture);
			convertView.setTag(imageView);
		
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		
		// The same pixel size is requested for both width and height, so every picture is fetched
		// as a square.
		int size = DensityUtil.dipToPx(context, 320.0F);
		
		String imageUrl = DebugLog.buildImageUrl(context, path, size, size);
		activity.imageDownload.loadImage(context, imageUrl
				, imageView, activity.graybmp, 0, 0, null , 0);
		return convertView;
	}
}
