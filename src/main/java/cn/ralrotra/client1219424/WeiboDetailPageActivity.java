/*
 * Shows one micro-blog post on top of DetailPageActivity. The constructor installs a
 * WeiboDetailLoader as loadTask, and a DetailLoadTask is kept as refreshTask. onCreate registers
 * the page with MyApplication, reads the request and builds a WeiboDetailView, which stores its
 * views here through the static setters. A loaded DetailWrapper reaches the screen through
 * showContent, which posts a DetailBindTask to the handler, and bindContent turns ActionItem parts
 * into text with clickable links. tabMode picks which list is shown, each tab has its own page
 * counter and adapter, and nextPageInfo carries the SourceID of the next page. Other classes reach
 * every field only through the static accessors.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.DetailBindTask;
import unnamed.DetailListResult;
import unnamed.DetailLoadTask;
import unnamed.DetailWrapper;
import unnamed.WeiboItemDialogClickListener;
import unnamed.LinkSpan;
import unnamed.PageData;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailView;

/**
 * A micro-blog post (type 2, uiControl 3): author, text with links, picture or repost, and its
 * reposts (tab 1) and replies (tab 2), each paged by a "more" row.
 */
public class WeiboDetailPageActivity extends DetailPageActivity {
	/**
	 * Null until onCreate reads the intent extra.
	 */
	private ActionItem request;
	/**
	 * The loaded post as stored by setResult; null until setResult is called.
	 */
	private PageData<DetailWrapper> result;
	/**
	 * A separate slot for the list result stored by setLoadResult.
	 */
	private DetailListResult loadResult;
	private MyScrollView scrollView;
	private ImageView avatarView, contentImageView, repostImageView;
	private TextView userNameView, contentTextView, repostContentView, repostUserNameView, timeView;
	private TextView repostRepostCountView, repostReplyCountView, replyTabView, repostTabView;
	private RelativeLayout primaryActionView, secondaryActionView, repostLayout;
	private MyListView detailListView;
	/**
	 * 1 shows the reposts tab and 2 the replies tab, so the page opens on reposts.
	 */
	private byte tabMode = 1;
	/** SourceID of the next page of the lists (setNextPageInfo). */
	private String nextPageInfo;
	/** Page 1 of both lists comes with the post. */
	private int repostPage = 2;
	/**
	 * Counted apart from repostPage, so changing tabMode leaves each list's page where it was.
	 */
	private int replyPage = 2;
	/**
	 * One adapter per tab; both stay null until their setters run.
	 */
	private WeiboDetailAdapter repostAdapter, replyAdapter;
	/**
	 * Built during field initialisation, before the constructor body runs, and no setter replaces
	 * it, so getRefreshTask does not return null.
	 */
	private Runnable refreshTask = new DetailLoadTask(this);

	public WeiboDetailPageActivity() {
		// Sets the inherited loadTask before any lifecycle call, so the load that the body starts
		// in onCreate finds it.
		loadTask = new WeiboDetailLoader(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that MyApplication.finishAll can close this page along with the others.
		MyApplication.instance.addActivity(this);
		// Read before the body is built: the body starts the load.
		request = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Clears the base body before the post view is added.
		mainview.removeAllViews();
		mainview.addView(new WeiboDetailView(this, this));
	}

	@Override
	DialogInterface.OnClickListener optionsListener(ActionGroupData status, CharSequence[] items) {
		// Each options dialog gets a new listener over this page, the group and the labels it
		// shows.
		return new WeiboItemDialogClickListener(this, status, items);
	}

	/** Posts the bind of a loaded post to the UI thread. */
	public static void showContent(WeiboDetailPageActivity a, Activity activity, DetailWrapper w) {
		// Can be called from the loader's thread: the bind runs later on the handler's thread, not
		// inside this call.
		a.handler.post(new DetailBindTask(a, w, activity));
	}

	/** Shows the text parts; a part with a type is a link that runs its action. */
	public static void bindContent(WeiboDetailPageActivity a, ArrayList parts, TextView view) {
		// The parts are appended in order into one builder, so each span's range is measured in
		// the final text.
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (int i = 0; i < parts.size(); i++) {
			ActionItem part = (ActionItem) parts.get(i);
			// Example: the parts "Hi " (type 0) and "#tag" (any nonzero type) give "Hi #tag" with
			// one link over 3 to 7, and the first part stays plain.
			int start = text.length();
			text.append(part.title);
			if (part.type != 0) {
				// EXCLUSIVE_EXCLUSIVE keeps text appended right after this part from joining the
				// link.
				text.setSpan(new LinkSpan(a, part), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		view.setText(text);
		// Without LinkMovementMethod the view would not pass taps on to the spans, so the links
		// would not respond.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static void setNextPageInfo(WeiboDetailPageActivity a, String next) {
		a.nextPageInfo = next;
	}

	/**
	 * Null until setNextPageInfo has run.
	 */
	public static String getNextPageInfo(WeiboDetailPageActivity a) {
		return a.nextPageInfo;
	}

	public static ActionItem getRequest(WeiboDetailPageActivity a) {
		return a.request;
	}

	public static void setResult(WeiboDetailPageActivity a, PageData<DetailWrapper> result) {
		a.result = result;
	}

	public static PageData<DetailWrapper> getResult(WeiboDetailPageActivity a) {
		return a.result;
	}

	public static void setLoadResult(WeiboDetailPageActivity a, DetailListResult r) {
		a.loadResult = r;
	}

	public static DetailListResult getLoadResult(WeiboDetailPageActivity a) {
		return a.loadResult;
	}

	public static Runnable getLoadTask(WeiboDetailPageActivity a) {
		// Returns the inherited loadTask, which is the WeiboDetailLoader set in the constructor.
		return a.loadTask;
	}

	public static Runnable getRefreshTask(WeiboDetailPageActivity a) {
		// A second task, kept separate from loadTask.
		return a.refreshTask;
	}

	public static byte getTabMode(WeiboDetailPageActivity a) {
		return a.tabMode;
	}

	/**
	 * Accepts any byte, but only 1 and 2 name tabs in the class comment.
	 */
	public static void setTabMode(WeiboDetailPageActivity a, byte mode) {
		a.tabMode = mode;
	}

	public static int getRepostPage(WeiboDetailPageActivity a) {
		return a.repostPage;
	}

	public static void setRepostPage(WeiboDetailPageActivity a, int page) {
		a.repostPage = page;
	}

	public static int getReplyPage(WeiboDetailPageActivity a) {
		return a.replyPage;
	}

	/**
	 * Each tab's counter is set on its own, and neither setter touches the other.
	 */
	public static void setReplyPage(WeiboDetailPageActivity a, int page) {
		a.replyPage = page;
	}

	public static WeiboDetailAdapter getRepostAdapter(WeiboDetailPageActivity a) {
		return a.repostAdapter;
	}

	public static void setRepostAdapter(WeiboDetailPageActivity a, WeiboDetailAdapter adapter) {
		a.repostAdapter = adapter;
	}

	public static WeiboDetailAdapter getReplyAdapter(WeiboDetailPageActivity a) {
		return a.replyAdapter;
	}

	public static void setReplyAdapter(WeiboDetailPageActivity a, WeiboDetailAdapter adapter) {
		a.replyAdapter = adapter;
	}

	// The views of WeiboDetailView.

	public static void setScrollView(WeiboDetailPageActivity a, MyScrollView v) {
		a.scrollView = v;
	}

	public static void setAvatarView(WeiboDetailPageActivity a, ImageView v) {
		a.avatarView = v;
	}

	public static ImageView getAvatarView(WeiboDetailPageActivity a) {
		return a.avatarView;
	}

	public static void setUserNameView(WeiboDetailPageActivity a, TextView v) {
		a.userNameView = v;
	}

	public static TextView getUserNameView(WeiboDetailPageActivity a) {
		return a.userNameView;
	}

	/** The header block; a tap runs the post's primary action. */
	public static void setPrimaryActionView(WeiboDetailPageActivity a, RelativeLayout v) {
		a.primaryActionView = v;
	}

	public static RelativeLayout getPrimaryActionView(WeiboDetailPageActivity a) {
		return a.primaryActionView;
	}

	/** The content block; a tap runs the post's secondary action. */
	public static void setSecondaryActionView(WeiboDetailPageActivity a, RelativeLayout v) {
		a.secondaryActionView = v;
	}

	public static RelativeLayout getSecondaryActionView(WeiboDetailPageActivity a) {
		return a.secondaryActionView;
	}

	public static void setContentTextView(WeiboDetailPageActivity a, TextView v) {
		a.contentTextView = v;
	}

	public static TextView getContentTextView(WeiboDetailPageActivity a) {
		return a.contentTextView;
	}

	public static void setContentImageView(WeiboDetailPageActivity a, ImageView v) {
		a.contentImageView = v;
	}

	public static ImageView getContentImageView(WeiboDetailPageActivity a) {
		return a.contentImageView;
	}

	/**
	 * Holds the reposted original; its content, author, picture and counts are the views that
	 * follow.
	 */
	public static void setRepostLayout(WeiboDetailPageActivity a, RelativeLayout v) {
		a.repostLayout = v;
	}

	public static RelativeLayout getRepostLayout(WeiboDetailPageActivity a) {
		return a.repostLayout;
	}

	public static void setRepostContentView(WeiboDetailPageActivity a, TextView v) {
		a.repostContentView = v;
	}

	public static TextView getRepostContentView(WeiboDetailPageActivity a) {
		return a.repostContentView;
	}

	/** The author of the reposted original. */
	public static void setRepostUserNameView(WeiboDetailPageActivity a, TextView v) {
		a.repostUserNameView = v;
	}

	public static TextView getRepostUserNameView(WeiboDetailPageActivity a) {
		return a.repostUserNameView;
	}

	public static void setRepostImageView(WeiboDetailPageActivity a, ImageView v) {
		a.repostImageView = v;
	}

	public static ImageView getRepostImageView(WeiboDetailPageActivity a) {
		return a.repostImageView;
	}

	/** The original's repost count. */
	public static void setRepostRepostCountView(WeiboDetailPageActivity a, TextView v) {
		a.repostRepostCountView = v;
	}

	public static TextView getRepostRepostCountView(WeiboDetailPageActivity a) {
		return a.repostRepostCountView;
	}

	/** The original's reply count. */
	public static void setRepostReplyCountView(WeiboDetailPageActivity a, TextView v) {
		a.repostReplyCountView = v;
	}

	public static TextView getRepostReplyCountView(WeiboDetailPageActivity a) {
		return a.repostReplyCountView;
	}

	/** The replies tab, "reply:N". */
	public static void setReplyTabView(WeiboDetailPageActivity a, TextView v) {
		a.replyTabView = v;
	}

	public static TextView getReplyTabView(WeiboDetailPageActivity a) {
		return a.replyTabView;
	}

	/** The reposts tab, "repost:N". */
	public static void setRepostTabView(WeiboDetailPageActivity a, TextView v) {
		a.repostTabView = v;
	}

	public static TextView getRepostTabView(WeiboDetailPageActivity a) {
		return a.repostTabView;
	}

	public static void setTimeView(WeiboDetailPageActivity a, TextView v) {
		a.timeView = v;
	}

	public static TextView getTimeView(WeiboDetailPageActivity a) {
		return a.timeView;
	}

	public static void setDetailListView(WeiboDetailPageActivity a, MyListView v) {
		// A single list view for both tabs, while the adapters above are kept per tab.
		a.detailListView = v;
	}

	public static MyListView getDetailListView(WeiboDetailPageActivity a) {
		return a.detailListView;
	}
}
