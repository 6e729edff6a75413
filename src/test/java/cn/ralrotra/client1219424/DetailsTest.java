/*
 * Opens the post, person, commodity and album detail screens with intents built as a tap builds
 * them. Each test waits for the content to load, taps parts of the screen and checks which screen
 * each part started. opened() reads and removes the next started intent and reduces it to the
 * screen's short class name plus either the action's source and parameter or the SourceID extra.
 * The failure tests stop the server and restart it in finally blocks, so later tests find it
 * running even when a wait fails. This class's waitFor passes 30000 and 0 to TestSupport, then
 * idles the main looper and asserts the condition again.
 */
package cn.ralrotra.client1219424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.LinkSpan;
import unnamed.TextItem;

/** Detail pages against the stand-in server: post, person, commodity, album, failures. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends TestSupport {
	/** The intent of the home's action of that id (HomeData, ZID 5), as a tap on it builds it. */
	static Intent home(int actionId) throws Exception {
		// Looks up the action of that id with the flag false and builds the intent from its item,
		// with the third argument empty.
		return ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(),
				DebugLog.findAction(RuntimeEnvironment.getApplication(), false, actionId).item, "");
	}

	/** The intent of a detail action, as ActionLauncher builds it for a tap. */
	static Intent open(int uiControl, int actionId, String source, String param) {
		// Fields not set keep ActionItem's defaults. For example, failedStatus uses open(3, 401,
		// "9", "") to ask for source 9 with no parameter.
		ActionItem item = new ActionItem();
		item.type = 2;
		item.uiControl = uiControl;
		item.actionId = actionId;
		item.zid = 5;
		item.source = source;
		item.actionParam = param;
		item.history = true;
		return ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		waitFor(30000, 0, condition);
		// Idling the main looper runs work posted after the condition first held. The assert then
		// fails if that work turned the condition false again.
		ShadowLooper.idleMainLooper();
		assertTrue(condition.getAsBoolean());
	}

	/** The screen and the SourceID of what the activity opened last. */
	static String opened(Activity a) {
		// Each call consumes one started intent, so it must follow exactly one start.
		Intent i = shadowOf(a).getNextStartedActivity();
		ActionItem item = (ActionItem) i.getSerializableExtra("ActionItem");
		// The pattern strips everything up to the last dot, so ".PersonDetailPageActivity" becomes
		// "PersonDetailPageActivity". Source "400102" plus an empty parameter then gives
		// "PersonDetailPageActivity 400102".
		return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
				+ (item != null ? item.source + item.actionParam : i.getStringExtra("SourceID"));
	}

	static String text(android.widget.TextView v) {
		return v.getText().toString();
	}

	@Test
	public void postShowsItselfPagesBothTabsAndOpensLinkAuthorPicture() throws Exception {
		final WeiboDetailPageActivity a = launch(WeiboDetailPageActivity.class, home(401));
		waitFor(() -> text(WeiboDetailPageActivity.getUserNameView(a)).equals("林小雨"));
		assertEquals(View.VISIBLE, WeiboDetailPageActivity.getContentImageView(a).getVisibility());
		assertEquals(a.getString(R.string.repost) + ":9", text(WeiboDetailPageActivity.getRepostTabView(a)));
		final ListAdapter reposts = WeiboDetailPageActivity.getDetailListView(a).getAdapter();
		assertEquals(5, reposts.getCount());
		// "more" on the first tab: page 2 of the reposts (4 more and a new "more" row).
		reposts.getView(4, null, WeiboDetailPageActivity.getDetailListView(a)).performClick();
		waitFor(() -> reposts.getCount() == 9 && reposts.getItem(8) instanceof TextItem);
		// The replies tab lists the replies; its "more" asks for replies, not reposts.
		WeiboDetailPageActivity.getReplyTabView(a).performClick();
		// The replies tab installs a new adapter, so the wait compares adapter identity with the
		// reposts adapter.
		waitFor(() -> WeiboDetailPageActivity.getDetailListView(a).getAdapter() != reposts);
		final ListAdapter replies = WeiboDetailPageActivity.getDetailListView(a).getAdapter();
		assertEquals(5, replies.getCount());
		replies.getView(4, null, WeiboDetailPageActivity.getDetailListView(a)).performClick();
		// A count of 6 with a non-TextItem at index 5 shows that the replies page ended without a
		// further "more" row.
		waitFor(() -> replies.getCount() == 6 && !(replies.getItem(5) instanceof TextItem));

		Spanned content = (Spanned) WeiboDetailPageActivity.getContentTextView(a).getText();
		assertTrue(content.toString().contains("@周明"));
		// Clicking the first LinkSpan in the content, the @ mention, opens person 400102.
		content.getSpans(0, content.length(), LinkSpan.class)[0].onClick(WeiboDetailPageActivity.getContentTextView(a));
		assertEquals("PersonDetailPageActivity 400102", opened(a));
		WeiboDetailPageActivity.getAvatarView(a).performClick();
		assertEquals("PersonDetailPageActivity 400101", opened(a));
		WeiboDetailPageActivity.getContentImageView(a).performClick();
		// The picture URL keeps a literal {0} placeholder, which the pattern escapes.
		assertTrue(opened(a).matches("ImageViewDialogActivity http.*/pic/post400001_\\{0\\}\\.png"));
	}

	@Test
	public void personShowsProfileRunsActionsPagesFeedAndOpensPicture() throws Exception {
		final PersonDetailPageActivity p = launch(PersonDetailPageActivity.class, home(402));
		waitFor(() -> text(PersonDetailPageActivity.getNameText(p)).equals("林小雨"));
		assertEquals("10", text(PersonDetailPageActivity.getFollowingCountText(p)));
		assertEquals("粉丝", text(PersonDetailPageActivity.getFollowersTitleText(p)));
		PersonDetailPageActivity.getFollowingLayout(p).performClick();
		assertEquals("PersonDetailPageActivity 400102", opened(p));
		PersonDetailPageActivity.getMainActionButton(p).performClick();
		assertEquals("WeiboDetailPageActivity 400001", opened(p));
		PersonDetailPageActivity.getSubActionButton(p).performClick();
		assertEquals("CommodityDetailPageActivity 400201", opened(p));
		ListAdapter feed = PersonDetailPageActivity.getFeedList(p).getAdapter();
		assertEquals(4, feed.getCount());
		// The picture in the first feed row opens a URL containing its comment path.
		feed.getView(0, null, PersonDetailPageActivity.getFeedList(p)).findViewById(R.id.feed_picture).performClick();
		assertTrue(opened(p).contains("/pic/comment0_0_"));

		PersonDetailPageActivity.getMoreFeedButton(p).performClick();
		Intent more = shadowOf(p).getNextStartedActivity();
		// "more" on the feed starts another person screen. Its page holds 3 entries and hides its
		// own "more" button.
		final PersonDetailPageActivity p2 = launch(PersonDetailPageActivity.class, more);
		waitFor(() -> PersonDetailPageActivity.getFeedList(p2).getAdapter() != null);
		assertEquals(3, PersonDetailPageActivity.getFeedList(p2).getAdapter().getCount());
		assertEquals(View.GONE, PersonDetailPageActivity.getMoreFeedButton(p2).getVisibility());
	}

	@Test
	public void commodityShowsFieldsRunsItsActionsAndOpensRelatedItemAndAlbum() throws Exception {
		final CommodityDetailPageActivity c = launch(CommodityDetailPageActivity.class, home(403));
		waitFor(() -> text(CommodityDetailPageActivity.getNameView(c)).equals("手冲咖啡壶"));
		assertEquals("¥99", text(CommodityDetailPageActivity.getPriceView(c)));
		assertEquals("林小雨的小店", text(CommodityDetailPageActivity.getShopNameView(c)));
		CommodityDetailPageActivity.getBannerView(c).performClick();
		assertEquals("WeiboDetailPageActivity 400001", opened(c));
		CommodityDetailPageActivity.getShopPanel(c).performClick();
		assertEquals("PersonDetailPageActivity 400101", opened(c));
		CommodityDetailPageActivity.getCouponView(c).performClick();
		assertEquals("CommodityDetailPageActivity 400202", opened(c));
		CommodityDetailPageActivity.getGroupButton(c).performClick();
		assertEquals("WeiboDetailPageActivity 400004", opened(c));
		GridView related = CommodityDetailPageActivity.getGridView(c);
		assertEquals(2, related.getAdapter().getCount());
		related.getAdapter().getView(1, null, related).performClick();
		assertEquals("CommodityDetailPageActivity 400203", opened(c));
		CommodityDetailPageActivity.getImageView(c).performClick();
		Intent album = shadowOf(c).getNextStartedActivity();
		// The album intent carries the commodity's three picture paths under "piclist".
		assertEquals(3, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void albumCountsAndSwipesThroughThePictures() throws Exception {
		final CommodityDetailPageActivity c = launch(CommodityDetailPageActivity.class, home(403));
		waitFor(() -> text(CommodityDetailPageActivity.getNameView(c)).equals("手冲咖啡壶"));
		CommodityDetailPageActivity.getImageView(c).performClick();
		final AlbumActivity album = launch(AlbumActivity.class, shadowOf(c).getNextStartedActivity());
		// The counter shows the 1-based position over the total, so setSelection(2) gives "3/3".
		assertEquals("1/3", text(AlbumActivity.getCountView(album)));
		AlbumActivity.getGallery(album).setSelection(2);
		waitFor(() -> text(AlbumActivity.getCountView(album)).equals("3/3"));
		AlbumActivity.getGallery(album).setSelection(1);
		waitFor(() -> text(AlbumActivity.getCountView(album)).equals("2/3"));

		// An empty path in the list shows the placeholder in its place.
		final AlbumActivity gap = launch(AlbumActivity.class, new Intent().putExtra("piclist",
				new String[] {CommodityDetailPageActivity.getPictures(c)[0], ""}));
		AlbumActivity.getGallery(gap).setSelection(1);
		waitFor(() -> text(AlbumActivity.getCountView(gap)).equals("2/2"));
	}

	@Test
	public void failedLoadShowsItsErrorAndRetryLoadsIt() throws Exception {
		Intent intent = home(403);
		// The server is stopped before launch so the first load fails, and finally restarts it
		// even if the wait times out.
		server.stop();
		final CommodityDetailPageActivity c;
		try {
			c = launch(CommodityDetailPageActivity.class, intent);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE) != null);
		} finally {
			startServer();
		}
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(c.getString(R.string.retry_text), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The negative button reads retry. Pressing it reloads the commodity from the restarted
		// server.
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> text(CommodityDetailPageActivity.getNameView(c)).equals("手冲咖啡壶"));

		// A page of reposts that cannot load closes the spinner and offers retry, which loads the post.
		final WeiboDetailPageActivity a = launch(WeiboDetailPageActivity.class, home(401));
		waitFor(() -> text(WeiboDetailPageActivity.getUserNameView(a)).equals("林小雨"));
		final ListAdapter reposts = WeiboDetailPageActivity.getDetailListView(a).getAdapter();
		server.stop();
		try {
			reposts.getView(4, null, WeiboDetailPageActivity.getDetailListView(a)).performClick();
			// Waits for a dialog other than the earlier error that is not a spinner, which is the
			// new error dialog.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		} finally {
			startServer();
		}
		// The spinner shown for the repost page must be closed once the error appears.
		assertFalse(WeiboDetailPageActivity.getProgressDialog(a).isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Retry reloads the whole post, so a new adapter with the first 5 rows replaces the
		// reposts adapter.
		waitFor(() -> WeiboDetailPageActivity.getDetailListView(a).getAdapter() != reposts
				&& WeiboDetailPageActivity.getDetailListView(a).getAdapter().getCount() == 5);
	}

	@Test
	public void failedStatusOffersItsChoicesAndRefreshRunsTheLoadAgain() throws Exception {
		// Source "9" makes the load fail with a status that offers a three-choice dialog.
		final WeiboDetailPageActivity a = launch(WeiboDetailPageActivity.class, open(3, 401, "9", ""));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null);
		final AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, shadowOf(first).getItems().length);
		// The failed load is not left marked as running, and its spinner is closed.
		assertFalse(WeiboDetailPageActivity.isLoading(a));
		assertFalse(WeiboDetailPageActivity.getProgressDialog(a).isShowing());
		// "refresh" loads again (the load is not left marked as running), which fails again.
		shadowOf(first).clickOnItem(1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		// The offered action opens the newest post.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("WeiboDetailPageActivity 400001", opened(a));
	}
}
