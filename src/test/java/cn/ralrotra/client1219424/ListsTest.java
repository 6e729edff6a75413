package cn.ralrotra.client1219424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ListsApi;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.ZidInfo;

/** Category tabs and the content lists against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends TestSupport {
	/**
	 * Robolectric's ActivityThread cannot answer the SDK-sandbox check that launching an embedded
	 * activity (LocalActivityManager) makes; with that platform flag off the check is skipped.
	 */
	@Before
	public void setUp() {
		// Set before every test, since each one builds activities and several embed them; with the
		// flag left on, launching an embedded screen fails.
		com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(
				new com.android.sdksandbox.flags.FeatureFlagsImpl());
		flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
		// A failNext left set by an earlier test would spoil this test's first request; 0 turns
		// the failing off.
		ListsApi.failNext = 0;
	}

	/** A list action of the home, opened as a tap on it opens it. */
	static <T extends Activity> T open(Class<T> type, int actionId) throws Exception {
		// The action is looked up and turned into an intent as the home does on a tap, so the
		// routing is tested along with the screen.
		ActionItem item = DebugLog.findAction(RuntimeEnvironment.getApplication(), false, actionId).item;
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
		// A changed route fails here by name, not later as a cast or missing-field error.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		waitFor(8000, 20, condition);
	}

	static void scrollToEnd(AbsListView list) {
		// The last index is count - 1; selecting it brings the list to its end, where the screens
		// ask for the next page. Idling runs the work the selection posted before the caller
		// starts waiting.
		list.setSelection(list.getAdapter().getCount() - 1);
		ShadowLooper.idleMainLooper();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The picture has arrived from the server in the size asked for. */
	static boolean pictured(ImageView v, int width) {
		// Only a bitmap of the asked width counts, so a placeholder or other drawable still in the
		// view is not taken for the server's picture.
		return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == width;
	}

	/** The intent the app started last (for a result or not). */
	static Intent started(Activity a) {
		// Each call takes the intent off the shadow's queue, so call it once per start; a second
		// call for the same start returns null.
		return shadowOf(a).getNextStartedActivity();
	}

	/** The screen the group shows (Robolectric's shadow of ActivityGroup does not track it). */
	static Activity tab(ContentActivityGroup g) {
		return g.getLocalActivityManager().getCurrentActivity();
	}

	// A category with several actions opens the tab group; a tab shows its screen in place.
	@Test
	public void categoryOpensTabGroupAndTabsSwapTheEmbeddedList() throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		// The grid fills only after the home reply, so position 0 does not exist before this.
		waitFor(() -> home.itemGrid.getAdapter() != null && home.itemGrid.getAdapter().getCount() > 0);
		home.itemGrid.performItemClick(null, 0, 0);
		Intent intent = started(home);
		assertEquals(ContentActivityGroup.class.getName(), intent.getComponent().getClassName());
		final ContentActivityGroup g = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
		assertEquals(2, g.contentLayout.getChildCount());
		assertEquals("Latest", g.tabViews[0].label.getText().toString());
		// 21 is 20 rows plus the footer row at index 20 (see the mixed-list test).
		waitFor(() -> tab(g) instanceof CListActivity && ((CListActivity) tab(g)).listView.getAdapter().getCount() == 21);
		Activity first = tab(g);
		// Checked again after the tab switch: showing a tab replaces the embedded view instead of
		// adding one.
		assertEquals(1, g.mainLayout.getChildCount());
		// titleText is static, so it holds what the last group to set it wrote.
		assertEquals("Latest 1/3", ContentActivityGroup.titleText.getText().toString());

		g.tabViews[1].performClick();
		assertEquals(1, g.selectedIndex);
		// Switching tabs starts a new screen; it does not reuse the first one.
		assertTrue(tab(g) != first);
		assertEquals(5, tab(g).getIntent().getIntExtra("UIControl", 0));
		assertTrue(tab(g).getIntent().getBooleanExtra("InnerMode", false));
		// The title changes when the new tab's list arrives, not on the click, so it is awaited.
		waitFor(() -> "Pictures 1/3".equals(ContentActivityGroup.titleText.getText().toString()));
		assertEquals(1, g.mainLayout.getChildCount());

		g.btn_left.performClick();
		assertTrue(g.isFinishing());
	}

	// The group's title is the shown tab's, when the tab first loads and when it comes back.
	@Test
	public void groupTitleFollowsTheTabShown() throws Exception {
		final ContentActivityGroup g = Robolectric.buildActivity(ContentActivityGroup.class, new Intent()
				.putExtra("zidinfo", DebugLog.findZidInfo(RuntimeEnvironment.getApplication(), 2, false, false))).setup().get();
		// Going 2, 3, 2, 3 covers both a first load and a return to a tab already loaded; the
		// title must follow in both cases.
		for (int tab : new int[] {2, 3, 2, 3}) {
			g.tabViews[tab].performClick();
			// Only the part before the page count is fixed.
			final String title = (tab == 2 ? "Photos 1/" : "Cards 1/");
			waitFor(() -> ContentActivityGroup.titleText.getText().toString().startsWith(title));
		}
		// A second group writes the same static titleText, which is why the title is read through
		// the class.
		Robolectric.buildActivity(ContentActivityGroup.class, new Intent()
				.putExtra("zidinfo", DebugLog.findZidInfo(RuntimeEnvironment.getApplication(), 7, false, false))).setup().get();
		waitFor(() -> "意见反馈".equals(ContentActivityGroup.titleText.getText().toString()));
	}

	// Mixed rows of each kind; the end of the list asks for the next page until the last.
	@Test
	public void mixedListShowsEachRowKindAndPagesToTheLast() throws Exception {
		final CListActivity a = open(CListActivity.class, 100);
		waitFor(() -> a.listView.getAdapter().getCount() == 21);
		ListAdapter rows = a.listView.getAdapter();
		assertEquals(a.getString(R.string.now_price) + "3", text(rows.getView(0, null, a.listView), R.id.adprice));
		assertEquals("Item 2", text(rows.getView(1, null, a.listView), R.id.text));
		assertEquals("Hall 3", text(rows.getView(2, null, a.listView), R.id.operatorsite));
		assertEquals("Help 4", text(rows.getView(3, null, a.listView), R.id.text));
		assertEquals("Picture", text(rows.getView(4, null, a.listView), R.id.button));
		assertEquals(a.getString(R.string.whats_next), text(rows.getView(20, null, a.listView), R.id.text));

		// Each wait also needs !busy, so the next scroll starts a new page load. Counts: 21, then
		// 41, then 45.
		scrollToEnd(a.listView);
		waitFor(() -> a.listView.getAdapter().getCount() == 41 && !a.busy);
		scrollToEnd(a.listView);
		waitFor(() -> a.listView.getAdapter().getCount() == 45 && !a.busy);
		// currentPage has reached pageSize (3), so one more scroll to the end must not start a
		// load.
		assertEquals(3, a.currentPage);
		assertEquals(3, a.pageSize);
		scrollToEnd(a.listView);
		assertFalse(a.busy);

		// UIControl 5: big icons; the product ad row is the large one.
		final CListActivity big = open(CListActivity.class, 101);
		waitFor(() -> big.listView.getAdapter().getCount() == 21);
		View product = big.listView.getAdapter().getView(0, null, big.listView);
		// 95 dp in pixels, rounded: at density 1.5 that is 142.5, giving 143.
		assertEquals(Math.round(95 * big.getResources().getDisplayMetrics().density),
				product.findViewById(R.id.image).getLayoutParams().width);

		// UIControl 10 as ActionLauncher opens it when item_map is not "1": the categories; the footer
		// loads more, a category lists its rows.
		ActionItem item = new ActionItem();
		item.type = 1;
		item.actionId = 106;
		// The extra is set after buildIntent so it overrides what the action would give.
		Intent intent = ActionLauncher.buildIntent(a, item, "").putExtra("UIControl", 10);
		final CListActivity cats = Robolectric.buildActivity(CListActivity.class, intent).setup().get();
		// 8 categories plus the footer at index 8; tapping the footer gives 16 plus the footer,
		// 17.
		waitFor(() -> cats.listView.getAdapter().getCount() == 9);
		cats.listView.getAdapter().getView(8, null, cats.listView).performClick();
		waitFor(() -> cats.listView.getAdapter().getCount() == 17);
		View third = cats.listView.getAdapter().getView(2, null, cats.listView);
		assertEquals("Category 3", text(third, R.id.text));
		third.performClick();
		waitFor(() -> cats.listView.getAdapter().getCount() == 12
				&& "Category 3 item 1".equals(text(cats.listView.getAdapter().getView(0, null, cats.listView), R.id.text)));
	}

	// The full list, the gallery and both grids show their items and pictures and load more.
	@Test
	public void fullGalleryAndGridsShowPicturesAndLoadMore() throws Exception {
		final CListFullActivity f = open(CListFullActivity.class, 102);
		// 10 rows plus the footer at index 10; tapping it loads the next 10 (21).
		waitFor(() -> f.listView.getAdapter().getCount() == 11);
		final View message = f.listView.getAdapter().getView(0, null, f.listView);
		assertEquals("Writer 1", text(message, 0x7f0900b5));
		assertEquals("@Friend 1:", text(message, R.id.repost_name));
		waitFor(() -> pictured((ImageView) message.findViewById(0x7f0900b4), 32));
		assertEquals(">>", text(f.listView.getAdapter().getView(5, null, f.listView), R.id.click_launch_more));
		// a content type with no layout of its own is a plain row; two actions make a chooser there too
		View plain = f.listView.getAdapter().getView(2, null, f.listView);
		assertEquals("Item 3", text(plain, R.id.list_normal_summary));
		assertEquals(View.VISIBLE, plain.findViewById(R.id.click_launch_more).getVisibility());
		// The image view's tag holds the address the picture is fetched from.
		assertTrue(plain.findViewById(R.id.list_normal_gridimg).getTag().toString().contains("/pic/photo102003_90x90"));
		f.listView.getAdapter().getView(10, null, f.listView).performClick();
		waitFor(() -> f.listView.getAdapter().getCount() == 21);

		// The full list of picture rows: a row's one action is its button, which the footer does not
		// keep when it takes the row's view, nor loses for the next row that takes the footer's.
		ActionItem pictures = new ActionItem();
		pictures.type = 1;
		pictures.actionId = 106;
		final CListFullActivity r = Robolectric.buildActivity(CListFullActivity.class,
				ActionLauncher.buildIntent(f, pictures, "").putExtra("UIControl", 4)).setup().get();
		waitFor(() -> r.listView.getAdapter() != null && r.listView.getAdapter().getCount() == 9);
		View row = r.listView.getAdapter().getView(0, null, r.listView);
		assertEquals("Page", text(row, R.id.item_button));
		// The footer reuses the row's view, as a recycling list does, so it must hide the row's
		// button itself.
		View footer = r.listView.getAdapter().getView(8, row, r.listView);
		assertEquals(View.GONE, footer.findViewById(R.id.item_button).getVisibility());
		// In the reverse case, the row must show the button again on a view the footer hid it in.
		View next = r.listView.getAdapter().getView(1, footer, r.listView);
		assertEquals(View.VISIBLE, next.findViewById(R.id.item_button).getVisibility());
		assertEquals("Page", text(next, R.id.item_button));

		final CListGalleryActivity g = open(CListGalleryActivity.class, 103);
		final AdapterView gallery = (AdapterView) g.findViewById(R.id.defBanner);
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 4);
		assertEquals(g.getString(R.string.yuan) + "11", text(gallery.getAdapter().getView(0, null, gallery), R.id.gallery_price));
		assertEquals("Banner 2", text(gallery.getAdapter().getView(1, null, gallery), R.id.info));
		gallery.setSelection(3);
		// Selecting the last of 4 items asks for 4 more.
		waitFor(() -> gallery.getAdapter().getCount() == 8);

		final CListGridActivity p = open(CListGridActivity.class, 104);
		waitFor(() -> p.gridView.getAdapter() != null && p.gridView.getAdapter().getCount() == 18);
		final ImageView cell = (ImageView) p.gridView.getAdapter().getView(0, null, p.gridView);
		// Grid pictures are asked for at the column width.
		waitFor(() -> pictured(cell, p.columnWidth));
		scrollToEnd(p.gridView);
		waitFor(() -> p.gridView.getAdapter().getCount() == 36 && !p.busy);
		// The tab "Favourites" loads its own photos in place of these.
		AdapterView tabs = (AdapterView) p.findViewById(R.id.TabListView);
		assertEquals(2, tabs.getAdapter().getCount());
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.text1).performClick();
		// The tab replaces the 36 cells with its own 7; it does not append them.
		waitFor(() -> p.gridView.getAdapter().getCount() == 7 && !p.busy);

		final CListGridImgTxtActivity c = open(CListGridImgTxtActivity.class, 105);
		waitFor(() -> c.gridView.getAdapter() != null && c.gridView.getAdapter().getCount() == 10);
		assertEquals("Item 1", text(c.gridView.getAdapter().getView(0, null, c.gridView), R.id.text));
		scrollToEnd(c.gridView);
		waitFor(() -> c.gridView.getAdapter().getCount() == 20 && !c.isLoading);
	}

	// A row's tap runs its default action; ">>" offers all its actions and runs the chosen one.
	@Test
	public void rowTapRunsDefaultActionAndMoreOffersTheOthers() throws Exception {
		final CListActivity a = open(CListActivity.class, 100);
		waitFor(() -> a.listView.getAdapter().getCount() == 21);
		a.listView.getAdapter().getView(4, null, a.listView).performClick();
		Intent read = started(a);
		assertEquals(ContentShowActivity.class.getName(), read.getComponent().getClassName());
		// The tap starts the default action at once, with no chooser.
		assertEquals("100005", read.getStringExtra("SourceID"));

		View row = a.listView.getAdapter().getView(1, null, a.listView);
		assertEquals(">>", text(row, R.id.button));
		row.findViewById(R.id.button).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(5, chooser.getListView().getAdapter().getCount());
		assertEquals("Web page", chooser.getListView().getAdapter().getItem(2).toString());
		shadowOf(chooser).clickOnItem(2);
		assertEquals(WebActivity.class.getName(), started(a).getComponent().getClassName());

		// two actions besides the default make a chooser too, also on a row that showed one action
		View two = a.listView.getAdapter().getView(9, a.listView.getAdapter().getView(4, null, a.listView), a.listView);
		assertEquals(View.VISIBLE, two.findViewById(R.id.button).getVisibility());
		assertEquals(">>", text(two, R.id.button));
	}

	// A refused page shows the error choices and retry loads it; so does a broken reply.
	@Test
	public void failedPageShowsErrorAndRetryLoadsIt() throws Exception {
		final CListActivity a = open(CListActivity.class, 100);
		waitFor(() -> a.listView.getAdapter().getCount() == 21);
		ListsApi.failNext = 1;
		scrollToEnd(a.listView);
		// !busy is awaited too, so the retry is not refused as a load already running.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !a.busy);
		final AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.refresh), refused.getListView().getAdapter().getItem(0).toString());
		shadowOf(refused).clickOnItem(0);
		waitFor(() -> a.listView.getAdapter().getCount() == 41);

		final CListFullActivity f = open(CListFullActivity.class, 102);
		waitFor(() -> f.listView.getAdapter().getCount() == 11);
		// With 2 the reply arrives but cannot be used; that gives a different dialog, whose
		// negative button retries.
		ListsApi.failNext = 2;
		f.listView.getAdapter().getView(10, null, f.listView).performClick();
		// Compared with the earlier dialog because the latest-dialog record still holds it until
		// the new one shows.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused && !f.busy);
		AlertDialog broken = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.error_code_request_error), shadowOf(broken).getMessage().toString());
		broken.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> f.listView.getAdapter().getCount() == 21);
	}

	// A refused page must not leave the grid busy: after closing the dialog a tab still loads.
	@Test
	public void refusedGridPageDoesNotBlockLaterLoads() throws Exception {
		final CListGridActivity p = open(CListGridActivity.class, 104);
		waitFor(() -> p.gridView.getAdapter() != null && p.gridView.getAdapter().getCount() == 18);
		ListsApi.failNext = 1;
		scrollToEnd(p.gridView);
		// The progress dialog is an AlertDialog too. Waiting past it reaches the error dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != p.progressDialog && !p.busy);
		assertFalse(p.progressDialog.isShowing());
		// Item 1 closes the dialog without retrying, so the count stays 18.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(18, p.gridView.getAdapter().getCount());
		AdapterView tabs = (AdapterView) p.findViewById(R.id.TabListView);
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.text1).performClick();
		// The tab loads only if the refused page cleared busy.
		waitFor(() -> p.gridView.getAdapter().getCount() == 7);
	}

	// ZIDManage (nothing in the app opens it) lists the categories and opens the one tapped.
	@Test
	public void zidManageListsCategoriesAndOpensThem() throws Exception {
		final ZIDManage m = Robolectric.buildActivity(ZIDManage.class).setup().get();
		assertEquals(m.getString(R.string.loading), m.emptyView.getText().toString());
		waitFor(() -> m.listView.getAdapter() != null && m.listView.getAdapter().getCount() >= 5);
		assertEquals("Articles", text(m.listView.getAdapter().getView(1, null, m.listView), android.R.id.text1));
		m.onItemClick(m.listView, null, 1, 1);
		Intent group = started(m);
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertEquals(4, ((ZidInfo) group.getSerializableExtra("zidinfo")).actions.size());
		m.onItemClick(m.listView, null, 3, 3);
		assertEquals(cn.ralrotra.client1219424.modulepage.ModulePageActivity.class.getName(),
				started(m).getComponent().getClassName());
	}
}
