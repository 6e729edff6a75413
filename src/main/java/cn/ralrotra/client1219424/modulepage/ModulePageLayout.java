/*
 * Turns a ModulePageData into a vertical stack of views, one or more per module, chosen by the
 * module's type string. addModules builds each view, sizes it from the screen width and module
 * style, wires its taps and starts a timer thread for the two timed carousels. Every tap listener
 * follows one rule: an item with several actions opens ContentActivityGroup with the item, and an
 * item with one action starts it. Timer jobs outlive their threads: stopTimers interrupts the
 * threads on detach or removeAllViews, onAttachedToWindow restarts them from timerJobs, and
 * removeAllViews also forgets the jobs.
 */
package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.FrameImageView;
import cn.ralrotra.client1219424.component.FrameTextView;
import cn.ralrotra.client1219424.component.MyGallery;
import cn.ralrotra.client1219424.component.MyGridView;
import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.PointPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLink;
import unnamed.ColorSchema;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ImageDownloader;
import unnamed.ModulePageData;
import unnamed.ModuleStyle;

/**
 * The body of a module page (a dynamic page, or the home when its reply carries a module page):
 * one view per module, top to bottom. The module views and their listeners are the nested
 * classes below.
 */
public class ModulePageLayout extends LinearLayout {

	/**
	 * Context of the page; the tap listeners start activities through it.
	 */
	Context context;
	/**
	 * Screen width in pixels, read once here; label widths and Jigsaw sizes are derived from it.
	 */
	int screenWidth;
	ImageDownloader imageDownloader;
	/** Placeholder of the pictures until they are loaded. */
	Bitmap graybmp;
	ColorSchema colorSchema = new ColorSchema();
	/** The carousel timers: they run while the page is on screen and end with its modules. */
	final ArrayList<Runnable> timerJobs = new ArrayList<Runnable>();
	/**
	 * Threads now running; an empty list tells onAttachedToWindow that the jobs need restarting.
	 */
	final ArrayList<Thread> timers = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageDownloader = new ImageDownloader(context);
		// Grayscale copy of default_avatar, made once and shared by every picture of the page.
		graybmp = DensityUtil.toGrayBitmap(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.default_avatar)));
	}

	/**
	 * Appends one view per module of the page. Modules of an unknown type are left out. Returns
	 * true when at least one module is shown.
	 */
	public boolean addModules(ModulePageData page) {
		// Children are counted first, so the result covers only the views this call adds, even on
		// a page that already has some.
		int before = getChildCount();
		for (ModulePageData.Module m : page.modules) {
			ModuleStyle st = m.style;
			ArrayList items = m.items;
			String t = m.type;
			if (t.equals("TextTitle") || t.equals("TextLink")) {
				// Each item gives one view showing its HTML title; both types share the
				// module_text layout and differ only in class.
				for (FeedItem it : m.items) {
					View v;
					if (t.equals("TextTitle")) {
						TextTitle title = new TextTitle(this, context);
						title.text.setText(Html.fromHtml(it.title));
						v = title;
					} else {
						TextLink link = new TextLink(this, context);
						link.text.setText(Html.fromHtml(it.title));
						v = link;
					}
					v.setOnClickListener(new TextItemClickListener(this, it));
					addView(v);
				}
			} else if (t.equals("TextLabel")) {
				// With columns and displayType > 1 the labels sit side by side, columns a row.
				boolean inRows = st.columns > 0 && st.displayType > 1;
				LinearLayout row = null;
				// row starts null but is always set before use, because i 0 gives i % columns 0.
				// With 3 columns and 7 items, rows start at i 0, 3 and 6 and hold 3, 3 and 1
				// labels.
				for (int i = 0; i < items.size(); i++) {
					FeedItem it = (FeedItem) items.get(i);
					TextLabel label = new TextLabel(this, context, st, true);
					label.text.setText(Html.fromHtml(it.title));
					label.setOnClickListener(new TextItemClickListener(this, it));
					if (inRows) {
						if (i % st.columns == 0) {
							row = new LinearLayout(context);
							addView(row);
						}
						row.addView(label);
					} else {
						addView(label);
						// Only outside rows does a non-empty summary get a second label in the
						// secondary style; summary must not be null, since equals is called on it.
						if (!it.summary.equals("")) {
							TextLabel second = new TextLabel(this, context, st, false);
							second.text.setText(Html.fromHtml(it.summary));
							addView(second);
						}
					}
				}
			} else if (t.equals("ImageTitle") || t.equals("ImageLink")) {
				// The picture size follows columns and displayType as in the carousels.
				GalleryCItemAdapter size = new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, st);
				// size is an adapter used here only for its picture dimensions, which are the same
				// for every item of the module.
				for (FeedItem it : m.items) {
					View v;
					ImageView image;
					if (t.equals("ImageTitle")) {
						ImageTitle title = new ImageTitle(this, context);
						image = title.image;
						v = title;
					} else {
						ImageLink link = new ImageLink(this, context);
						image = link.image;
						v = link;
					}
					// Both dimensions are set before the load and the same values go into the
					// image URL; the gray placeholder shows until the picture arrives.
					image.getLayoutParams().width = size.getImageWidth();
					image.getLayoutParams().height = size.getImageHeight();
					// The title's HTML is reduced to plain text for the content description.
					image.setContentDescription(Html.fromHtml(it.title).toString());
					imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, it.imageUrl, size.getImageWidth(), size.getImageHeight()), image, graybmp, 0, 0, null, 0);
					image.setOnClickListener(new ImageItemClickListener(this, it));
					addView(v);
				}
			} else if (t.equals("ImagetxtSummary")) {
				ImagetxtSummary v = new ImagetxtSummary(this, context);
				v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, st));
				addView(v);
			} else if (t.equals("Channelnavigate_V")) {
				Channelnavigate_V v = new Channelnavigate_V(this, context);
				v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, st));
				addView(v);
			} else if (t.equals("Channelnavigate_H")) {
				Channelnavigate_H v = new Channelnavigate_H(this, context);
				// Columns of 0 or less fall back to one column.
				v.grid.setNumColumns(st.columns > 0 ? st.columns : 1);
				v.grid.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, st));
				// Taps look up items by position, so the adapter must keep the items in the same
				// order.
				v.grid.setOnItemClickListener(new GalleryCItemClickListener(this, items));
				addView(v);
			} else if (t.equals("CarouselsAuto")) {
				CarouselsAuto v = new CarouselsAuto(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, st));
				v.gallery.setOnItemClickListener(new GalleryCItemClickListener(this, items));
				addView(v);
				// Only this carousel and SingleCarousels_Dot get a timer; CarouselsManual moves
				// only by hand.
				startTimer(new CarouselsAutoTimer(this, v, items, st));
			} else if (t.equals("CarouselsManual")) {
				CarouselsManual v = new CarouselsManual(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NEW, st));
				v.gallery.setOnItemClickListener(new GalleryCItemClickListener(this, items));
				addView(v);
			} else if (t.equals("SingleCarousels_Dot")) {
				SingleCarousels_Dot v = new SingleCarousels_Dot(this, context);
				v.gallery.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_DOT, st));
				// One dot per item; the selected listener moves the highlight whenever the gallery
				// selection changes, whether by hand or by the timer.
				v.pageView.setPageCount(items.size());
				v.gallery.setOnItemSelectedListener(new SingleCarouselsDotSelectedListener(this, v));
				v.gallery.setOnItemClickListener(new GalleryCItemClickListener(this, items));
				addView(v);
				startTimer(new SingleCarouselsDotTimer(this, v, items));
			} else if (t.equals("Jigsaw")) {
				// A layout name that resolves to id 0 skips the module, which then adds no view at
				// all.
				if (DensityUtil.getLayoutId(context, m.layoutName) == 0)
					continue;
				Jigsaw v = new Jigsaw(this, context, m.layoutName);
				// The pictures of the layout, in order, take the items in order.
				ArrayList<ImageView> cells = new ArrayList<ImageView>();
				// findImages collects the cells depth-first in layout order. Extra cells keep
				// their layout content and extra items are dropped.
				findImages(v, cells);
				for (int i = 0; i < cells.size() && i < items.size(); i++) {
					FeedItem it = (FeedItem) items.get(i);
					ImageView cell = cells.get(i);
					// Each cell asks for half the screen width by 5/16 of it, e.g. 360 by 225 on a
					// 720-pixel screen.
					imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, it.imageUrl, screenWidth / 2, screenWidth * 5 / 16), cell, graybmp, 0, 0, null, 0);
					cell.setOnClickListener(new JigsawCellClickListener(this, it));
				}
				addView(v);
			} else if (t.equals("Search")) {
				Search v = new Search(this, context);
				v.button.setOnClickListener(new SearchClickListener(this, v, st));
				addView(v);
			} else if (t.equals("WeiboWall")) {
				WeiboWall v = new WeiboWall(this, context);
				v.list.setAdapter(new WeiboWallAdapter(this, context, items, st));
				addView(v);
			}
		}
		// True only if this call added a view: a page made only of unknown types, skipped Jigsaws,
		// or text and image modules with no items returns false.
		return getChildCount() > before;
	}

	/**
	 * Pre-order walk: an ImageView, or a subclass of one, is collected and not descended into; any
	 * other ViewGroup is searched child by child; all other views are ignored.
	 */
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
			// bgStyle n takes entry n - 1 of both arrays, e.g. 3 uses index 2, so the returned
			// text colour matches the background.
			v.setBackgroundColor(colorSchema.backgrounds[bgStyle - 1]);
			return colorSchema.textColors[bgStyle - 1];
		}
		// 0 clears the background; 8, 9 and any other value leave the background as it is and get
		// black text.
		if (bgStyle == 0)
			v.setBackgroundColor(Color.TRANSPARENT);
		return Color.BLACK;
	}

	void startTimer(Runnable r) {
		// The job is recorded before it starts, so a later attach can restart it after a detach.
		timerJobs.add(r);
		runTimer(r);
	}

	void runTimer(Runnable r) {
		Thread t = new Thread(r);
		// Daemon threads do not keep the process alive on their own.
		t.setDaemon(true);
		timers.add(t);
		t.start();
	}

	void stopTimers() {
		// Both timers return when their sleep is interrupted; an interrupt that arrives between
		// sleeps stays pending and ends the next sleep at once.
		for (Thread t : timers)
			t.interrupt();
		// Cleared so that onAttachedToWindow sees no threads and starts fresh ones.
		timers.clear();
	}

	@Override
	public void removeAllViews() {
		// Threads are stopped before the jobs are forgotten, so no timer keeps stepping a removed
		// gallery and a later attach restarts nothing.
		stopTimers();
		timerJobs.clear();
		super.removeAllViews();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs only when nothing is running, so the first attach after addModules, whose timers
		// already run, does not start duplicates.
		if (timers.isEmpty())
			for (Runnable r : timerJobs)
				runTimer(r);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Detaching keeps timerJobs, so the carousels resume on the next attach.
		stopTimers();
		super.onDetachedFromWindow();
	}

	// 自动轮播：每三秒切换一次，到达两端后反向
	static class CarouselsAutoTimer implements Runnable
	{

		/**
		 * Runs on its own thread until it is interrupted. Every three seconds the gallery moves one
		 * item. While flag is true it moves backward, otherwise forward.
		 */
		public void run()
		{
			for(;;)
			{
				try
				{
					Thread.sleep(3000L);
				}
				catch(InterruptedException e)
				{
					return; // the page's modules are gone (ModulePageLayout.stopTimers)
				}

				if(carouselsAuto.flag)
				{
					carouselsAuto.gallery.movePrevious();
					// The position is read once the move is asked for (the gallery makes it on its
					// own thread). Reaching index 0 flips flag, so the next pass moves forward.
					if(carouselsAuto.gallery.getSelectedItemPosition() <= 0)
						carouselsAuto.flag = !carouselsAuto.flag;
					continue;
				}

				carouselsAuto.gallery.moveNext();
				// Forward runs stop short of the end by columns when columns exceeds 1: 10 items
				// with 3 columns flip at position 6 or more, while columns 0 or 1 flip at 9.
				if(carouselsAuto.gallery.getSelectedItemPosition() >= mitems.size() - 1 - (moduleStyle.columns <= 1 ? 0 : moduleStyle.columns))
				{
					carouselsAuto.flag = !carouselsAuto.flag;
					continue;
				}
			}
		}

		/**
		 * The carousel whose gallery this timer steps and whose flag it flips.
		 */
		final CarouselsAuto carouselsAuto; // 自动导航图控件
		final ArrayList mitems;// 导航项列表
		final ModuleStyle moduleStyle;//模块样式
		final ModulePageLayout pageLayout;
		CarouselsAutoTimer(ModulePageLayout modulepagelayout,CarouselsAuto carousel,ArrayList arraylist,ModuleStyle modulestyle)
		{
			pageLayout = modulepagelayout;
			carouselsAuto=carousel;
			mitems=arraylist;
			moduleStyle=modulestyle;
		}
	}

	/**
	 * Tap on a text item. GalleryCItemClickListener, ImageItemClickListener and
	 * JigsawCellClickListener repeat the same action rule.
	 */
	static class TextItemClickListener
		implements android.view.View.OnClickListener
	{

		public void onClick(View view)
		{
			// A null or empty action list makes the tap do nothing.
			if(feeditem.actions != null && feeditem.actions.size() > 0)
			{
				ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
				// The first action marked isDefault wins; if none is marked, the first action is
				// used.
				for(int i = 0; i < feeditem.actions.size(); i++)
					if(((ActionItem)feeditem.actions.get(i)).isDefault)
					{
						actionitem = (ActionItem)feeditem.actions.get(i);
						break;
					}

				// With several actions, the whole item goes to ContentActivityGroup under "mitem"
				// and the chosen default is not started here.
				if(feeditem.actions.size() > 1)
				{
					Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", feeditem);
					pageLayout.context.startActivity(intent);
					return;
				}
				// With exactly one action, that action is started from the page's context.
				if(feeditem.actions.size() == 1 && actionitem != null)
					ActionLauncher.startAction(pageLayout.context, actionitem);
			}
		}

		final ModulePageLayout pageLayout;
		final FeedItem feeditem;

		TextItemClickListener(ModulePageLayout modulepagelayout, FeedItem item)
		{
			super();
			pageLayout = modulepagelayout;
			feeditem = item;
		}
	}

	/**
	 * 搜索框 按钮点击事件
	 */
	static class SearchClickListener
		implements android.view.View.OnClickListener
	{

		public void onClick(View view)
		{
			try
			{
				// URLEncoder.encode with one argument uses the platform default charset and turns
				// spaces into +.
				String key = URLEncoder.encode(search.text.getText().toString());
				// Every {zhuiword} is replaced, so "s?q={zhuiword}" with "a b" gives "s?q=a+b"; a
				// URL without the placeholder is used unchanged.
				String url = moduleStyle.searchUrl.replace("{zhuiword}", key);
				ActionLink link = new ActionLink(url);
				ActionItem actionitem = new ActionItem(link);
				ActionLauncher.startAction(pageLayout.context, actionitem);
			}
			catch(Exception e)
			{
				// Any failure, such as a null searchUrl, is only printed, and the tap does nothing
				// more.
				e.printStackTrace();
			}
		}

		final ModulePageLayout pageLayout;
		final ModuleStyle moduleStyle;
		final Search search;

		SearchClickListener(ModulePageLayout modulepagelayout, Search searchview, ModuleStyle modulestyle)
		{
			super();
			pageLayout = modulepagelayout;
			search = searchview;
			moduleStyle = modulestyle;
		}
	}

	static class SingleCarouselsDotSelectedListener
		implements AdapterView.OnItemSelectedListener
	{

		public void onItemSelected(AdapterView adapterview, View view, int i, long l)
		{
			// Keeps the dot highlight on the selected position, including steps made by the timer.
			singleCarouselsDot.movePoint(i);
		}

		public void onNothingSelected(AdapterView adapterview)
		{
		}

		final ModulePageLayout pageLayout;
		final SingleCarousels_Dot singleCarouselsDot;
		SingleCarouselsDotSelectedListener(ModulePageLayout modulepagelayout, SingleCarousels_Dot singlecarousels_dot)
		{
			super();
			pageLayout = modulepagelayout;
			singleCarouselsDot = singlecarousels_dot;
		}
	}

	// 频道导航之列表
	static class GalleryCItemClickListener
		implements android.widget.AdapterView.OnItemClickListener
	{

		public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
		{
			// i indexes mitems directly; the rest follows the rule of TextItemClickListener.
			if(((FeedItem)mitems.get(i)).actions != null && ((FeedItem)mitems.get(i)).actions.size() > 0)
			{
				FeedItem feeditem = (FeedItem)mitems.get(i);
				ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
				for(int j = 0; j < feeditem.actions.size(); j++)
					if(((ActionItem)feeditem.actions.get(j)).isDefault == true)
					{
						actionitem = (ActionItem)feeditem.actions.get(j);
						break;
					}

				if(feeditem.actions.size() > 1)
				{
					Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", feeditem);
					pageLayout.context.startActivity(intent);
					return;
				}
				if(feeditem.actions.size() == 1 && actionitem != null)
					ActionLauncher.startAction(pageLayout.context, actionitem);
			}
		}

		final ModulePageLayout pageLayout;
		final ArrayList mitems;

		GalleryCItemClickListener(ModulePageLayout modulepagelayout, ArrayList arraylist)
		{
			super();
			pageLayout = modulepagelayout;
			mitems = arraylist;
		}
	}

	static class SingleCarouselsDotTimer
		implements Runnable
	{

		public void run()
		{
			for(;;)
			{
				try
				{
					Thread.sleep(3000L);
				}
				catch(InterruptedException e)
				{
					return; // the page's modules are gone (ModulePageLayout.stopTimers)
				}
				// Unlike CarouselsAutoTimer, this reads the position before the step is requested,
				// so the flip happens on the pass that finds the gallery already at an end.
				int i = singleCarouselsDot.gallery.getSelectedItemPosition();
				if(singleCarouselsDot.flag)
				{
					singleCarouselsDot.gallery.movePrevious();
					if(i <= 0)
						singleCarouselsDot.flag = !singleCarouselsDot.flag;
					continue;
				}
				singleCarouselsDot.gallery.moveNext();
				// With 4 items moving forward, the pass that reads 3 flips flag, so the next pass
				// moves back; moving back, the pass that reads 0 flips it the other way.
				if(i >= mitems.size() - 1)
				{
					singleCarouselsDot.flag = !singleCarouselsDot.flag;
					continue;
				}
			}
		}

		final ModulePageLayout pageLayout;
		final SingleCarousels_Dot singleCarouselsDot;
		final ArrayList mitems;

		SingleCarouselsDotTimer(ModulePageLayout modulepagelayout, SingleCarousels_Dot singlecarousels_dot, ArrayList arraylist)
		{
			super();
			pageLayout = modulepagelayout;
			singleCarouselsDot = singlecarousels_dot;
			mitems = arraylist;
		}
	}

	/**
	 * Tap on the picture of an ImageTitle or ImageLink; it follows the same action rule as
	 * TextItemClickListener.
	 */
	static class ImageItemClickListener
		implements android.view.View.OnClickListener
	{

		public void onClick(View view)
		{
			if(feeditem.actions != null && feeditem.actions.size() > 0)
			{
				ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
				for(int i = 0; i < feeditem.actions.size(); i++)
					if(((ActionItem)feeditem.actions.get(i)).isDefault)
					{
						actionitem = (ActionItem)feeditem.actions.get(i);
						break;
					}

				if(feeditem.actions.size() > 1)
				{
					Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", feeditem);
					pageLayout.context.startActivity(intent);
					return;
				}
				if(feeditem.actions.size() == 1 && actionitem != null)
					ActionLauncher.startAction(pageLayout.context, actionitem);
			}
		}

		final ModulePageLayout pageLayout;
		final FeedItem feeditem;

		ImageItemClickListener(ModulePageLayout modulepagelayout, FeedItem item)
		{
			super();
			pageLayout = modulepagelayout;
			feeditem = item;
		}
	}

	/**
	 * Tap on one Jigsaw cell, bound to the item that filled it; it follows the same action rule as
	 * TextItemClickListener.
	 */
	static class JigsawCellClickListener
		implements android.view.View.OnClickListener
	{

		public void onClick(View view)
		{
			if(feeditem.actions != null && feeditem.actions.size() > 0)
			{
				ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
				for(int i = 0; i < feeditem.actions.size(); i++)
					if(((ActionItem)feeditem.actions.get(i)).isDefault)
					{
						actionitem = (ActionItem)feeditem.actions.get(i);
						break;
					}

				if(feeditem.actions.size() > 1)
				{
					Intent intent = new Intent(pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", feeditem);
					pageLayout.context.startActivity(intent);
					return;
				}
				if(feeditem.actions.size() == 1 && actionitem != null)
					ActionLauncher.startAction(pageLayout.context, actionitem);
			}
		}

		final ModulePageLayout pageLayout;
		final FeedItem feeditem;

		JigsawCellClickListener(ModulePageLayout modulepagelayout, FeedItem item)
		{
			super();
			pageLayout = modulepagelayout;
			feeditem = item;
		}
	}

	static class TextTitle extends LinearLayout
	{

		FrameTextView text;
		final ModulePageLayout layout;

		public TextTitle(ModulePageLayout modulepagelayout1, Context context)
		{
			super(context);
			layout = modulepagelayout1;
			// inflate with this as root puts module_text inside this view, so findViewById finds
			// the frame text within it.
			inflate(context, R.layout.module_text, this);
			text = (FrameTextView)findViewById(R.id.module_text);
		}
	}

	static class TextLink extends LinearLayout
	{

		public TextLink(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_text, this);
			text = (FrameTextView)findViewById(R.id.module_text);
		}

		FrameTextView text;
		final ModulePageLayout pageLayout;
	}

	static class TextLabel extends LinearLayout
	{

		public TextLabel(ModulePageLayout modulepagelayout, Context context, ModuleStyle modulestyle, boolean flag)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_text, this);
			text = (FrameTextView)findViewById(R.id.module_text);
			// Labels get a width share only in rows: (screenWidth - 20) / columns - 3, so 720
			// pixels and 3 columns give 700 / 3 = 233, minus 3 = 230. columns > 0 rules out
			// division by zero.
			if(modulestyle.columns > 0 && modulestyle.displayType > 1)
			{
				text.getLayoutParams().width = (modulepagelayout.screenWidth - 20) / modulestyle.columns - 3;
				// displayType 3 keeps each label to a single line.
				if(modulestyle.displayType == 3)
					text.setSingleLine(true);
			}
			// flag true gives variant 1 with the primary text colour; false gives variant 2 with
			// the secondary colour.
			text.applyStyle(modulestyle, flag ? 1 : 2, modulepagelayout.colorSchema);
			if(flag)
				text.setTextColor(modulestyle.primaryTextColor);
			else
				text.setTextColor(modulestyle.secondaryTextColor);
			// 15 scaled pixels; the padding is 10 raw pixels on each side.
			text.setTextSize(15F);
			text.setPadding(10, 10, 10, 10);
			// Gravity 17 is centred, 19 is left and vertically centred, and 21 is right and
			// vertically centred; other textAlign values keep the layout's gravity.
			switch(modulestyle.textAlign)
			{
			case 1:
				text.setGravity(17);
				break;

			case 2:
				text.setGravity(19);
				break;

			case 3:
				text.setGravity(21);
				break;
			}
		}

		FrameTextView text;
		final ModulePageLayout pageLayout;
	}

	static class ImageTitle extends LinearLayout
	{

		public ImageTitle(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_image, this);
			image = (FrameImageView)findViewById(R.id.module_image);
		}

		FrameImageView image;
		final ModulePageLayout pageLayout;
	}

	static class ImageLink extends LinearLayout
	{

		public ImageLink(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_image, this);
			image = (FrameImageView)findViewById(R.id.module_image);
		}

		FrameImageView image;
		final ModulePageLayout pageLayout;
	}

	// 图文列表
	static class ImagetxtSummary extends LinearLayout
	{

		public ImagetxtSummary(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			// ImagetxtSummary, Channelnavigate_V and WeiboWall share module_list and differ only
			// in the adapter addModules sets.
			inflate(context, R.layout.module_list, this);
			list = (MyListView)findViewById(R.id.module_list);
		}

		MyListView list;
		final ModulePageLayout pageLayout;
	}

	static class Channelnavigate_V extends LinearLayout
	{

		public Channelnavigate_V(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_list, this);
			list = (MyListView)findViewById(R.id.module_list);
		}

		MyListView list;
		final ModulePageLayout pageLayout;
	}

	// 内部类：频道导航（横向网格）
	static class Channelnavigate_H extends LinearLayout
	{

		public Channelnavigate_H(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_grid, this);
			grid = (MyGridView)findViewById(R.id.module_grid);
		}

		MyGridView grid;
		final ModulePageLayout pageLayout;
	}

	// 内部类：自动导航图控件（定时切换图片，默认三秒钟）
	static class CarouselsAuto extends LinearLayout
	{

		/**
		 * flag starts true, so CarouselsAutoTimer first moves backward. The timer thread
		 * reads and writes flag. The RelativeLayout is hidden with 8 (View.GONE).
		 */
		public CarouselsAuto(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			flag = true;
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery)findViewById(R.id.module_gallery);
			layout = (RelativeLayout)findViewById(R.id.module_arrow_layout);
			layout.setVisibility(View.GONE);
			// A spacing of -1 lets neighbouring pictures overlap by one pixel.
			gallery.setSpacing(-1);
		}

		MyGallery gallery;
		private RelativeLayout layout;
		boolean flag;
		final ModulePageLayout pageLayout;
	}

	// 内部类：手动导航图控件（不定时切换图片，手动拖动即可切换图片）
	static class CarouselsManual extends LinearLayout
	{

		public CarouselsManual(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery)findViewById(R.id.module_gallery);
			// Spacing is 0, and the arrow layout stays as module_carousel defines it.
			gallery.setSpacing(0);
		}

		MyGallery gallery;
		final ModulePageLayout pageLayout;
	}

	// 内部类：轮播导航图控件（带圆点）--->定义成内部类   供单幅图片轮播 调用
	static class SingleCarousels_Dot extends LinearLayout
	{

		/**
		 * i is the gallery position from SingleCarouselsDotSelectedListener, passed unchanged. The dot count must
		 * match the item count.
		 */
		public void movePoint(int i)
		{
			pageView.setPageIndex(i);
		}

		/**
		 * flag starts true, so SingleCarouselsDotTimer first moves backward. Same layout as
		 * CarouselsAuto, but the dot view is shown.
		 */
		public SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			flag = true;
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery)findViewById(R.id.module_gallery);
			arrowlayout = (RelativeLayout)findViewById(R.id.module_arrow_layout);
			pageView = (PointPageView)findViewById(R.id.module_page_dots);
			// Only this carousel makes the dot view visible; the others leave it as the layout
			// sets it.
			pageView.setVisibility(View.VISIBLE);
			arrowlayout.setVisibility(View.GONE);
			gallery.setSpacing(-1);
		}

		MyGallery gallery;
		PointPageView pageView;
		private RelativeLayout arrowlayout;
		boolean flag;
		final ModulePageLayout pageLayout;
	}

	static class Jigsaw extends LinearLayout
	{

		public Jigsaw(ModulePageLayout modulepagelayout, Context context, String s)
		{
			super(context);
			pageLayout = modulepagelayout;
			// inflate with a root returns the root, so view is this Jigsaw itself. It gets the
			// screen width by 5/8 of it, e.g. 720 by 450, and addModules keeps those params when
			// adding it. getLayoutId must not return 0, which addModules checks first.
			view = inflate(context, DensityUtil.getLayoutId(context, s), this);
			android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(modulepagelayout.screenWidth, (modulepagelayout.screenWidth * 5) / 8);
			view.setLayoutParams(layoutparams);
		}

		View view;
		final ModulePageLayout pageLayout;
	}

	static class Search extends LinearLayout
	{

		/**
		 * text holds the query that SearchClickListener reads on click. button is a TextView, not a
		 * Button.
		 */
		public Search(ModulePageLayout modulepagelayout, Context context)
		{
			super(context);
			pageLayout = modulepagelayout;
			inflate(context, R.layout.module_search, this);
			text = (EditText)findViewById(R.id.search_text);
			button = (TextView)findViewById(R.id.search_button);
		}

		TextView button;
		EditText text;
		final ModulePageLayout pageLayout;
	}

	static class WeiboWall extends LinearLayout
	{

		MyListView list;
		final ModulePageLayout layout;

		public WeiboWall(ModulePageLayout modulepagelayout1, Context context)
		{
			super(context);
			layout = modulepagelayout1;
			inflate(context, R.layout.module_list, this);
			list = (MyListView)findViewById(R.id.module_list);
		}
	}
}
