/*
 * Registers itself with the application and puts AlbumLayout in as the body. The picture list,
 * gallery, counter view and pager adapter sit in private fields. Other code reaches them only
 * through the static get and set pairs that take the activity as first argument, so each stays
 * null until its setter runs.
 */
package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumLayout;
import unnamed.AlbumPagerAdapter;

/**
 * The pictures of a commodity (extra "piclist"), swiped one at a time with an "i/N" counter.
 */
public class AlbumActivity extends BaseActivity {
	/**
	 * Starts false; only setInnerMode changes it.
	 */
	private boolean innerMode = false;
	/**
	 * Null until setPicList; getPicList hands back the same array.
	 */
	private String[] picList;
	private Gallery gallery;
	private TextView countView;
	private AlbumPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new AlbumLayout(this, this));
	}

	public static void setInnerMode(AlbumActivity a, boolean b) {
		a.innerMode = b;
	}

	public static boolean isInnerMode(AlbumActivity a) {
		return a.innerMode;
	}

	public static void setPicList(AlbumActivity a, String[] list) {
		a.picList = list;
	}

	public static String[] getPicList(AlbumActivity a) {
		return a.picList;
	}

	public static void setGallery(AlbumActivity a, Gallery g) {
		a.gallery = g;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setCountView(AlbumActivity a, TextView v) {
		a.countView = v;
	}

	public static TextView getCountView(AlbumActivity a) {
		return a.countView;
	}

	public static void setPagerAdapter(AlbumActivity a, AlbumPagerAdapter adapter) {
		a.pagerAdapter = adapter;
	}

	public static AlbumPagerAdapter getPagerAdapter(AlbumActivity a) {
		return a.pagerAdapter;
	}
}
