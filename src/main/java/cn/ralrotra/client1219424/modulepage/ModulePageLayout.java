package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client1219424.R;
import unnamed.ColorSchema;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ImageDownloader;
import unnamed.ModulePageData;
import unnamed.ModuleStyle;

/**
 * The body of a module page (a dynamic page, or the home when its reply carries a module page):
 * one view per module, top to bottom. The module views and their listeners are the
 * ModulePageLayout$* classes of this package.
 */
public class ModulePageLayout extends LinearLayout {

	Context context;
	int screenWidth;
	ImageDownloader imageDownloader;
	/** Placeholder of the pictures until they are loaded. */
	Bitmap graybmp;
	ColorSchema colorSchema = new ColorSchema();
	/** The carousel timers: they run while the page is on screen and end with its modules. */
	final ArrayList<Runnable> timerJobs = new ArrayList<Runnable>();
	final ArrayList<Thread> timers = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageDownloader = new ImageDownloader(context);
		graybmp = DensityUtil.toGrayBitmap(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.default_avatar)));
	}

	/**
	 * Appends one view per module of the page. Modules of an unknown type are left out. Returns
	 * true when at least one module is shown.
	 */
	public boolean addModules(ModulePageData page) {
		int before = getChildCount();
		for (ModulePageData.Module m : page.modules) {
			ModuleStyle st = m.style;
			ArrayList items = m.items;
			String t = m.type;
			if (t.equals("TextTitle") || t.equals("TextLink")) {
				for (FeedItem it : m.items) {
					View v;
					if (t.equals("TextTitle")) {
						ModulePageLayout$TextTitle title = new ModulePageLayout$TextTitle(this, context);
						title.text.setText(Html.fromHtml(it.title));
						v = title;
					} else {
						ModulePageLayout$TextLink link = new ModulePageLayout$TextLink(this, context);
						link.text.setText(Html.fromHtml(it.title));
						v = link;
					}
					v.setOnClickListener(new ModulePageLayout$3(this, it));
					addView(v);
				}
			} else if (t.equals("TextLabel")) {
				// With columns and displayType > 1 the labels sit side by side, columns a row.
				boolean inRows = st.columns > 0 && st.displayType > 1;
				LinearLayout row = null;
				for (int i = 0; i < items.size(); i++) {
					FeedItem it = (FeedItem) items.get(i);
					ModulePageLayout$TextLabel label = new ModulePageLayout$TextLabel(this, context, st, true);
					label.text.setText(Html.fromHtml(it.title));
					label.setOnClickListener(new ModulePageLayout$3(this, it));
					if (inRows) {
						if (i % st.columns == 0) {
							row = new LinearLayout(context);
							addView(row);
						}
						row.addView(label);
					} else {
						addView(label);
						if (!it.summary.equals("")) {
							ModulePageLayout$TextLabel second = new ModulePageLayout$TextLabel(this, context, st, false);
							second.text.setText(Html.fromHtml(it.summary));
							addView(second);
						}
					}
				}
			} else if (t.equals("ImageTitle") || t.equals("ImageLink")) {
				// The picture size follows columns and displayType as in the carousels.
				GalleryCItemAdapter size = new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, st);
				for (FeedItem it : m.items) {
					View v;
					ImageView image;
					if (t.equals("ImageTitle")) {
						ModulePageLayout$ImageTitle title = new ModulePageLayout$ImageTitle(this, context);
						image = title.image;
						v = title;
					} else {
						ModulePageLayout$ImageLink link = new ModulePageLayout$ImageLink(this, context);
						image = link.image;
						v = link;
					}
					image.getLayoutParams().width = size.getImageWidth();
					image.getLayoutParams().height = size.getImageHeight();
					image.setContentDescription(Html.fromHtml(it.title).toString());
					imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, it.imageUrl, size.getImageWidth(), size.getImageHeight()), image, graybmp, 0, 0, null, 0);
					image.setOnClickListener(new ModulePageLayout$8(this, it));
					addView(v);
				}
			} else if (t.equals("ImagetxtSummary")) {
				ModulePageLayout$ImagetxtSummary v = new ModulePageLayout$ImagetxtSummary(this, context);
				v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, st));
				addView(v);
			} else if (t.equals("Channelnavigate_V")) {
				ModulePageLayout$Channelnavigate_V v = new ModulePageLayout$Channelnavigate_V(this, context);
				v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, st));
				addView(v);
			} else if (t.equals("Channelnavigate_H")) {
				ModulePageLayout$Channelnavigate_H v = new ModulePageLayout$Channelnavigate_H(this, context);
				v.grid.setNumColumns(st.columns > 0 ? st.columns : 1);
				v.grid.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, st));
				v.grid.setOnItemClickListener(new ModulePageLayout$6(this, items));
				addView(v);
			} else if (t.equals("CarouselsAuto")) {
				ModulePageLayout$CarouselsAuto v = new ModulePageLayout$CarouselsAuto(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, st));
				v.gallery.setOnItemClickListener(new ModulePageLayout$6(this, items));
				addView(v);
				startTimer(new ModulePageLayout$2(this, v, items, st));
			} else if (t.equals("CarouselsManual")) {
				ModulePageLayout$CarouselsManual v = new ModulePageLayout$CarouselsManual(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NEW, st));
				v.gallery.setOnItemClickListener(new ModulePageLayout$6(this, items));
				addView(v);
			} else if (t.equals("SingleCarousels_Dot")) {
				ModulePageLayout$SingleCarousels_Dot v = new ModulePageLayout$SingleCarousels_Dot(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_DOT, st));
				v.pageView.setPageCount(items.size());
				v.gallery.setOnItemSelectedListener(new ModulePageLayout$5(this, v));
				v.gallery.setOnItemClickListener(new ModulePageLayout$6(this, items));
				addView(v);
				startTimer(new ModulePageLayout$7(this, v, items));
			} else if (t.equals("Jigsaw")) {
				if (DensityUtil.getLayoutId(context, m.layoutName) == 0)
					continue;
				ModulePageLayout$Jigsaw v = new ModulePageLayout$Jigsaw(this, context, m.layoutName);
				// The pictures of the layout, in order, take the items in order.
				ArrayList<ImageView> cells = new ArrayList<ImageView>();
				findImages(v, cells);
				for (int i = 0; i < cells.size() && i < items.size(); i++) {
					FeedItem it = (FeedItem) items.get(i);
					ImageView cell = cells.get(i);
					imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, it.imageUrl, screenWidth / 2, screenWidth * 5 / 16), cell, graybmp, 0, 0, null, 0);
					cell.setOnClickListener(new ModulePageLayout$9(this, it));
				}
				addView(v);
			} else if (t.equals("Search")) {
				ModulePageLayout$Search v = new ModulePageLayout$Search(this, context);
				v.button.setOnClickListener(new ModulePageLayout$4(this, v, st));
				addView(v);
			} else if (t.equals("WeiboWall")) {
				ModulePageLayout$WeiboWall v = new ModulePageLayout$WeiboWall(this, context);
				v.list.setAdapter(new WeiboWallAdapter(this, context, items, st));
				addView(v);
			}
		}
		return getChildCount() > before;
	}

	static void findImages(View v, ArrayList<ImageView> out) {
		if (v instanceof ImageView)
			out.add((ImageView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				findImages(((ViewGroup) v).getChildAt(i), out);
	}

	/**
	 * Row background of bgStyle 1-7 (0 clears it; 8 and 9 are striped by the caller). Returns the
	 * text colour for that background.
	 */
	int setBGColor(View v, int bgStyle) {
		if (bgStyle >= 1 && bgStyle <= 7) {
			v.setBackgroundColor(colorSchema.backgrounds[bgStyle - 1]);
			return colorSchema.textColors[bgStyle - 1];
		}
		if (bgStyle == 0)
			v.setBackgroundColor(Color.TRANSPARENT);
		return Color.BLACK;
	}

	void startTimer(Runnable r) {
		timerJobs.add(r);
		runTimer(r);
	}

	void runTimer(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		timers.add(t);
		t.start();
	}

	void stopTimers() {
		for (Thread t : timers)
			t.interrupt();
		timers.clear();
	}

	@Override
	public void removeAllViews() {
		stopTimers();
		timerJobs.clear();
		super.removeAllViews();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timers.isEmpty())
			for (Runnable r : timerJobs)
				runTimer(r);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTimers();
		super.onDetachedFromWindow();
	}
}
