package cn.ralrotra.client1219424.modulepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.ImageViewDialogActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.TestSupport;
import cn.ralrotra.client1219424.WebActivity;
import cn.ralrotra.client1219424.main;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;
import unnamed.ModulePageData;

/** Module pages against the stand-in server: pages 200-203 and the home page of ModuleApi. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends TestSupport {

    /**
     * Each test adds the pages it opens here so that stopTimers ends their carousel threads; the
     * list is static and shared by every test in the class.
     */
    static final List<ModulePageLayout> pages = new ArrayList<ModulePageLayout>();

    /** Ends the carousel timers of the pages a test opened, so they do not run into the next test. */
    @After
    public void stopTimers() {
        for (ModulePageLayout p : pages)
            p.stopTimers();
        pages.clear();
    }

    /**
     * Runs the main looper with the clock going on (20 ms a step): a gallery's scroll re-posts itself
     * until its time is up, which idling at one instant never reaches.
     */
    static void step() throws Exception {
        // Moving the shadow clock on makes delayed posts due. The cap of 200 tasks keeps a task
        // that keeps re-posting itself from holding the loop.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !looper.isIdle(); i++)
            looper.runOneTask();
        // This real sleep lets the loading threads off the main thread get on between looper runs.
        Thread.sleep(20);
    }

    /**
     * Polls by wall-clock time, not shadow time, and fails once ms have passed. Each round that
     * finds the condition false steps the looper once.
     */
    static void waitFor(long ms, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            step();
        }
    }

    /** The page of an action with that DynaID, opened as ActionLauncher opens it, loaded. */
    static ModulePageActivity open(int dynaId) throws Exception {
        ActionItem item = new ActionItem();
        item.dynaId = dynaId;
        Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
        // setup() takes the activity through create, start and resume, so loading has begun by the
        // time it returns.
        final ModulePageActivity a = Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
        // An HTML page stays "loading" until its web view has finished (no such call under Robolectric).
        waitFor(5000, () -> (!a.isLoading && a.modulePageLayout.getChildCount() > 0) || a.webView.getVisibility() == View.VISIBLE
                || errorDialog() != null);
        // Kept for stopTimers even when the page showed an error.
        pages.add(a.modulePageLayout);
        return a;
    }

    /** The error dialog on screen (the latest alert that is not the progress dialog), or null. */
    static AlertDialog errorDialog() {
        // ProgressDialog is an AlertDialog, so the latest alert may be the loading dialog. An
        // alert that is no longer showing counts as none.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || d instanceof ProgressDialog || !d.isShowing() ? null : d;
    }

    /** The module views (ModulePageLayout.X) of the page, in order, also those in label rows. */
    static List<View> modules(ViewGroup g) {
        List<View> out = new ArrayList<View>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            // Module views are inner classes of ModulePageLayout. Any other ViewGroup, such as a
            // label row, is searched; other views are skipped.
            if (v.getClass().getEnclosingClass() == ModulePageLayout.class)
                out.add(v);
            else if (v instanceof ViewGroup)
                out.addAll(modules((ViewGroup) v));
        }
        return out;
    }

    /**
     * The n-th module of that type, counting from 0 in page order. It throws AssertionError when
     * the page has fewer.
     */
    @SuppressWarnings("unchecked")
    static <T> T module(ModulePageActivity a, Class<T> type, int n) {
        for (View v : modules(a.modulePageLayout))
            if (type.isInstance(v) && n-- == 0)
                return (T) v;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Steps first so that the work posted by a click runs; gives null when no activity was
     * started.
     */
    static Intent next(ModulePageActivity a) throws Exception {
        step();
        return shadowOf(a).getNextStartedActivity();
    }

    // Every module type of page 200 shows, and the auto carousel moves by itself.
    @Test
    public void pageShowsEveryModuleType() throws Exception {
        ModulePageActivity a = open(200);
        List<String> types = new ArrayList<String>();
        for (View v : modules(a.modulePageLayout)) {
            String type = v.getClass().getSimpleName();
            if (!types.contains(type))
                types.add(type);
        }
        // Each type is listed once, in the order it first appears on the page.
        assertEquals("[TextTitle, TextLabel, TextLink, ImageLink, ImageTitle, ImagetxtSummary, CarouselsAuto, CarouselsManual,"
                + " SingleCarousels_Dot, Jigsaw, Channelnavigate_H, Channelnavigate_V, Search, WeiboWall]", types.toString());
        assertEquals("Modules", module(a, ModulePageLayout.TextTitle.class, 0).text.getText().toString());
        assertEquals(0xfff5f5f0, a.modulePage.backgroundColor);
        // Labels with 2 columns sit two a row.
        assertEquals(2, ((ViewGroup) module(a, ModulePageLayout.TextLabel.class, 0).getParent()).getChildCount());
        assertEquals(4, module(a, ModulePageLayout.Channelnavigate_H.class, 0).grid.getAdapter().getCount());
        ModulePageLayout.CarouselsManual manual = module(a, ModulePageLayout.CarouselsManual.class, 0);
        assertEquals(4, manual.gallery.getAdapter().getCount());
        assertEquals("CarouselsManual 2", ((TextView) manual.gallery.getAdapter().getView(1, null, manual.gallery)
                .findViewById(R.id.item_title)).getText().toString());
        // Striped rows (bgStyle 8) take the stripe of the row they show, also in a recycled view.
        ListView striped = module(a, ModulePageLayout.ImagetxtSummary.class, 0).list;
        // Row 0's view goes back in as the recycled view for row 1, so a leftover stripe would
        // fail the check.
        View odd = striped.getAdapter().getView(1, striped.getAdapter().getView(0, null, striped), striped);
        assertEquals(a.modulePageLayout.colorSchema.oddRowColor, ((ColorDrawable) odd.getBackground()).getColor());
        final ModulePageLayout.CarouselsAuto auto = module(a, ModulePageLayout.CarouselsAuto.class, 0);
        // The auto carousel has up to 9 s of real time to move past its first item.
        waitFor(9000, () -> auto.gallery.getSelectedItemPosition() > 0);
    }

    // An item with one action starts it; one with several opens the tab group.
    @Test
    public void tapStartsActionOrTabGroup() throws Exception {
        ModulePageActivity a = open(200);
        module(a, ModulePageLayout.TextLink.class, 0).performClick();
        Intent one = next(a);
        assertEquals(ModulePageActivity.class.getName(), one.getComponent().getClassName());
        // This TextLink's single action points at DynaID 202.
        assertEquals(202, one.getIntExtra("DynaID", 0));
        ModulePageLayout.ImagetxtSummary list = module(a, ModulePageLayout.ImagetxtSummary.class, 0);
        // Row 1 of this list has two actions, so it opens the tab group.
        list.list.getAdapter().getView(1, null, list.list).performClick();
        Intent group = next(a);
        assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
        assertEquals(2, ((FeedItem) group.getSerializableExtra("mitem")).actions.size());
    }

    // The typed words go into the search URL, which opens in the web view.
    @Test
    public void searchOpensUrlWithWords() throws Exception {
        ModulePageActivity a = open(200);
        ModulePageLayout.Search search = module(a, ModulePageLayout.Search.class, 0);
        search.text.setText("red shoes");
        search.button.performClick();
        Intent web = next(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The space between the words is encoded as "+".
        assertEquals(server.baseUrl() + "/module/Search.aspx?Key=red+shoes", web.getStringExtra("SourceID"));
    }

    // Avatar, picture and repost picture of a wall post open the picture dialog with their URL.
    @Test
    public void wallPicturesOpenPictureDialog() throws Exception {
        ModulePageActivity a = open(200);
        ListView list = module(a, ModulePageLayout.WeiboWall.class, 0).list;
        View row = list.getAdapter().getView(0, null, list);
        String pic = server.baseUrl() + "/pic/wall200_0";
        int[] ids = { R.id.wall_avatar, R.id.wall_image, R.id.wall_retweet_image };
        String[] urls = { pic + "_avatar_96x96.png", pic + "_photo_640x480.png", pic + "_repost_480x640.png" };
        for (int i = 0; i < ids.length; i++) {
            row.findViewById(ids[i]).performClick();
            Intent dialog = next(a);
            assertEquals(ImageViewDialogActivity.class.getName(), dialog.getComponent().getClassName());
            assertEquals(urls[i], dialog.getStringExtra("SourceID"));
        }
        // Post 2 has no repost: its repost block is hidden.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.wall_retweet).getVisibility());
    }

    // The HTML page shows in the web view; its url-action links run; a load error offers retry.
    @Test
    public void htmlPageRunsUrlActionsAndRetriesOnError() throws Exception {
        ModulePageActivity a = open(201);
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        assertEquals(View.GONE, a.scrollView.getVisibility());
        String html = shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("/Jump.aspx?ActionID="));
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // true means the page handles the Jump.aspx link itself, by starting the action for a
        // result.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, server.baseUrl() + "/Jump.aspx?ActionID=203&Type=1&DynaID=203&Title=x"));
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(203, started.getIntExtra("DynaID", 0));
        // false means any other URL is left for the web view to load.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, server.baseUrl() + "/module/Search.aspx?Key=html"));

        // The tests expect DynaID 299 to fail to load, so open() returns once the error dialog
        // shows.
        ModulePageActivity bad = open(299);
        final AlertDialog error = errorDialog();
        assertEquals(a.getString(R.string.retry), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry loads again and fails again. The wait is for a new dialog, not the one just
        // clicked.
        waitFor(5000, () -> errorDialog() != null && errorDialog() != error);
        // The negative button gives up, and the page closes.
        errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        step();
        assertTrue(bad.isFinishing());
    }

    // The home reply carries a module page: the home shows its modules on its background.
    @Test
    public void homeBuiltFromModules() throws Exception {
        java.lang.reflect.Field homeModulePage = Class.forName("stubserver.HomeData").getDeclaredField("homeModulePage");
        homeModulePage.setAccessible(true);
        homeModulePage.setBoolean(null, true);
        try {
            final main m = Robolectric.buildActivity(main.class).setup().get();
            // Added so that its carousel timers are ended after the test.
            pages.add(main.getModuleView(m));
            waitFor(8000, () -> main.getModuleView(m).getChildCount() > 0
                    && main.getModuleLayout(m).getBackground() instanceof BitmapDrawable);
            assertEquals(View.VISIBLE, main.getModuleLayout(m).getVisibility());
            assertEquals(0xffeef4fa, m.content.modulePage.backgroundColor);
            assertTrue(modules(main.getModuleView(m)).get(0) instanceof ModulePageLayout.SingleCarousels_Dot);
        } finally {
            homeModulePage.setBoolean(null, false);
        }
    }

    // Results 1 finish, 2 reload (no duplicates, old carousel timers end), 6 result 2, 7/8 main.
    @Test
    public void resultsDoWhatTheySay() throws Exception {
        final ModulePageActivity a = open(200);
        final int count = a.modulePageLayout.getChildCount();
        // Copied because the reload changes the layout's own list of timers.
        List<Thread> oldTimers = new ArrayList<Thread>(a.modulePageLayout.timers);
        assertEquals(2, oldTimers.size());
        a.onActivityResult(60234, 2, null);
        waitFor(5000, () -> !a.isLoading && a.modulePageLayout.getChildCount() > 0);
        // The same count after the reload shows the modules were replaced, not added a second
        // time.
        assertEquals(count, a.modulePageLayout.getChildCount());
        for (Thread t : oldTimers) {
            // Waits at most 1 s for each old timer thread to end.
            t.join(1000);
            assertFalse(t.isAlive());
        }
        a.onActivityResult(60234, 7, null);
        Intent home = next(a);
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // assertEquals checks that exactly these two flags are set, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertFalse(home.getBooleanExtra("RELOAD", false));
        a.onActivityResult(60234, 8, null);
        assertTrue(next(a).getBooleanExtra("RELOAD", false));
        a.onActivityResult(60234, 6, null);
        // Result 6 finishes the page with result code 2.
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        ModulePageActivity b = open(202);
        b.onActivityResult(60234, 1, null);
        assertTrue(b.isFinishing());
    }

    // A page whose modules are all unknown (or a jigsaw without its layout) shows nothing: addModules says false.
    @Test
    public void unknownModulesShowNothing() throws Exception {
        ModulePageActivity a = open(202);
        ModulePageData page = new ModulePageData("{\"modules\":[{\"type\":\"Marquee\",\"items\":[{}]},"
                + "{\"type\":\"Jigsaw\",\"layoutName\":\"no_such_layout\",\"items\":[{}]}]}");
        int before = a.modulePageLayout.getChildCount();
        // Nothing was added, so the child count stays as it was.
        assertFalse(a.modulePageLayout.addModules(page));
        assertEquals(before, a.modulePageLayout.getChildCount());
        // A page without html gets "", not null.
        assertEquals("", page.html);
        // A module item built from an empty object still has a link object.
        assertNotSame(null, page.modules.get(0).items.get(0).link);
    }
}
