/*
 * Drives the launcher activity main under Robolectric against the ContentServer that TestSupport
 * runs for the class. It covers the home grid or list, the daily notice, first-run login, load
 * failure and retry, the slide frame and menu bar of a screen opened from main, taps and push
 * intents that open screens, and the exit prompt. main.loggedIn, AppConfig.loginStr,
 * AppConfig.zidList and the server's HomeData fields are static, so reset() sets them back before
 * each test. Most tests start main through launch or start, which return only after the loading
 * layout is gone. They then run the main looper with waitFor while the app's threads reach the
 * server.
 */
package cn.ralrotra.client1219424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;
import unnamed.StartupLoader;
import unnamed.ZidInfo;

/** The start and the main screen, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends TestSupport {
    /**
     * Runs before every test because these static fields outlive one test. Without it, one test's
     * login or category list would leak into the next. The list style goes back to 0, the grid
     * layout that listStyleShowsListWithComments switches away from.
     */
    @Before
    public void reset() throws Exception {
        main.loggedIn = false;
        AppConfig.loginStr = "";
        AppConfig.zidList = null;
        homeData("listStyle", 0);
    }

    // ---- helpers ----

    /** Sets a switch of the stand-in's home data (stubserver.HomeData). */
    static void homeData(String name, Object value) throws Exception {
        // Reaches HomeData by name and reflection, so this test code has no compile-time link to
        // it. The null target in set requires a static field, and a boxed value such as an Integer
        // is unwrapped into an int field.
        java.lang.reflect.Field f = Class.forName("stubserver.HomeData").getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Hides TestSupport's one-argument waitFor for calls made inside this class. It allows 10 s
     * instead of 5 s and moves the looper clock 30 ms per turn, so delayed posts such as
     * animations also run, not just tasks that are already due.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(10000, 30, condition);
    }

    static ActivityController<main> launch(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, but the home content
        // arrives later from the app's threads. untilLayout stays visible until that content is
        // shown, as the failure test asserts, so the controller is returned only once it is GONE.
        ActivityController<main> c = Robolectric.buildActivity(main.class, intent).setup();
        final main a = c.get();
        waitFor(() -> a.findViewById(R.id.untilLayout).getVisibility() == View.GONE);
        return c;
    }

    static main start() throws Exception {
        // A null intent starts main as the launcher would, with no push or RELOAD extras.
        return launch(null).get();
    }

    /**
     * getShownDialogs keeps dialogs from earlier starts within the same test, so counts add up
     * across starts, which noticeShowsOnceADay relies on. String.valueOf turns a missing title
     * into "null", so untitled dialogs never match.
     */
    static List<AlertDialog> dialogs(String title) {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                found.add((AlertDialog) d);
            }
        }
        return found;
    }

    static SharedPreferences login(Context c) {
        // Holds loginstr, username, NotifyLastID and NotifyLastCheckDate, which the tests read and
        // overwrite between starts.
        return c.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    // ---- the start shows the categories and the action grid ----

    @Test
    public void startShowsGridOfCategoriesAndActionsInOneRowWithMore() throws Exception {
        main a = start();
        assertEquals(View.VISIBLE, a.itemGrid.getVisibility());
        // The category count comes from the loaded content, not a fixed number, and the grid must
        // have one cell per category.
        int categories = a.content.zidList.size();
        assertTrue(categories > 1);
        assertEquals(categories, a.itemGrid.getAdapter().getCount());
        View cell = a.itemGrid.getAdapter().getView(0, null, a.itemGrid);
        // Cell 0 is the first category of the server's home reply.
        assertEquals("News", ((TextView) cell.findViewById(R.id.ItemText)).getText().toString());
        // three actions and "more", all in one row
        assertEquals(4, a.menuGrid.getAdapter().getCount());
        // Four columns for four entries keeps them on one row; index 3, the last cell, is the more
        // entry.
        assertEquals(4, a.menuGrid.getNumColumns());
        View more = a.menuGrid.getAdapter().getView(3, null, a.menuGrid);
        assertEquals(a.getString(R.string.more), ((TextView) more.findViewById(R.id.ItemText)).getText().toString());

        // icons are fetched once, then read from the cache files
        File[] icons = a.getFilesDir().listFiles((d, n) -> n.startsWith("ZHUI_ICONCACHE_"));
        // One cache file per category shows that each icon was written once.
        assertEquals(categories, icons.length);
        long stamp = icons[0].lastModified();
        // Backdates the first cache file by one minute. If the second start fetched the icons
        // again, it would rewrite the file and move its timestamp, so an unchanged stamp shows the
        // cache was read.
        icons[0].setLastModified(stamp - 60000);
        main b = start();
        assertEquals(stamp - 60000, icons[0].lastModified());
        assertEquals(categories, b.itemGrid.getAdapter().getCount());
    }

    @Test
    public void listStyleShowsListWithComments() throws Exception {
        // A listStyle of 1 makes the home reply ask for the list layout.
        homeData("listStyle", 1);
        main a = start();
        assertEquals(View.GONE, a.itemGrid.getVisibility());
        assertEquals(View.VISIBLE, a.itemList.getVisibility());
        // Row 1 and zidList entry 1 are compared so that title and comment both come from the same
        // category.
        View row = a.itemList.getAdapter().getView(1, null, a.itemList);
        ZidInfo second = (ZidInfo) a.content.zidList.get(1);
        assertEquals(second.title, ((TextView) row.findViewById(R.id.ItemText)).getText().toString());
        assertEquals(second.comment, ((TextView) row.findViewById(R.id.ItemComment)).getText().toString());
    }

    // ---- the day's notice ----

    @Test
    public void noticeShowsOnceADay() throws Exception {
        main a = start();
        // The first start shows the server's Welcome notice and stores its id, 1, as the last one
        // shown.
        assertEquals(1, dialogs("Welcome").size());
        assertEquals("1", login(a).getString("NotifyLastID", ""));
        // A second start on the same day asks for no notice, so exactly one Welcome dialog still
        // exists across both starts.
        start();
        assertEquals(1, dialogs("Welcome").size());
        assertTrue(dialogs("New lists").isEmpty());
        // the next day asks for the notices after the last one shown
        login(a).edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
        start();
        assertEquals(1, dialogs("New lists").size());
        assertEquals(1, dialogs("Welcome").size());
    }

    // ---- first run without a login ----

    @Test
    public void firstRunRegistersItselfAndNextStartReusesTheLogin() throws Exception {
        final main a = start();
        // Registration runs in the background, so the test waits until loginstr is stored before
        // reading it.
        waitFor(() -> !login(a).getString("loginstr", "").equals(""));
        String loginStr = login(a).getString("loginstr", "");
        assertTrue(main.loggedIn);
        assertEquals(loginStr, AppConfig.loginStr);
        String user = login(a).getString("username", "?");
        // Waits for a shown dialog whose message holds the stored user name followed by a newline,
        // which shows the new account was reported to the user.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(user + "\n")) {
                    return true;
                }
            }
            return false;
        });

        // Clears only the static state and keeps the preferences, so the next start acts like a
        // new process that finds a stored login.
        main.loggedIn = false;
        AppConfig.loginStr = "";
        main b = start();
        // Half a second of looper time lets startup read the stored login. The same string must
        // then be in both the preferences and AppConfig, so no new registration replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(loginStr, login(b).getString("loginstr", ""));
        assertEquals(loginStr, AppConfig.loginStr);
        assertTrue(main.loggedIn);
    }

    @Test
    public void promptOpensLoginAndItsResultReloads() throws Exception {
        main a = start();
        // the prompt that StartupLoader posts when cfg_loginstr is empty
        java.lang.reflect.Constructor<?> k = Class.forName("unnamed.RegPromptRunnable").getDeclaredConstructor(StartupLoader.class);
        k.setAccessible(true);
        Runnable prompt = (Runnable) k.newInstance(new StartupLoader(a));
        prompt.run();
        // Each run shows a new dialog, read as the latest one. Its negative button starts
        // RegActivity with request code 1, and its positive button starts LoginActivity.
        click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        ShadowActivity.IntentForResult reg = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegActivity.class.getName(), reg.intent.getComponent().getClassName());
        assertEquals(1, reg.requestCode);
        prompt.run();
        click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult log = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), log.intent.getComponent().getClassName());

        // Acts out a successful login: loggedIn is cleared, L123 is written where the login screen
        // stores its string, and RESULT_OK is delivered for the login intent. main must then take
        // the string, mark itself logged in and start a reload.
        main.loggedIn = false;
        login(a).edit().putString("loginstr", "L123").commit();
        shadowOf(a).receiveResult(log.intent, Activity.RESULT_OK, null);
        assertTrue(main.loggedIn);
        assertEquals("L123", AppConfig.loginStr);
        assertTrue(main.isLoadStarted(a));
        // Waits for that load to end so its background work does not run on into the next test.
        waitFor(() -> !main.isLoadStarted(a));
    }

    // ---- failure and retry ----

    @Test
    public void unreachableServerShowsFailureAndRetryLoads() throws Exception {
        // With the server stopped the home request fails. The finally block restarts the server
        // even if the wait times out, so later tests still have it.
        server.stop();
        main a;
        try {
            a = Robolectric.buildActivity(main.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        } finally {
            startServer();
        }
        AlertDialog failure = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // On failure the loading layout stays visible and the dialog's positive button retries.
        assertEquals(a.getString(R.string.page_load_error), shadowOf(failure).getMessage().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.untilLayout).getVisibility());
        // The server is back by now, so the retry must finish the load and fill the grid from the
        // new content.
        click(failure, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> a.findViewById(R.id.untilLayout).getVisibility() == View.GONE);
        assertEquals(a.content.zidList.size(), a.itemGrid.getAdapter().getCount());

        // the same day the notice is not asked, so the home request is the one that fails
        server.stop();
        main b;
        try {
            // Clearing the earlier dialogs makes the wait find this start's failure dialog instead
            // of the dialog from the first round.
            ShadowDialog.reset();
            b = Robolectric.buildActivity(main.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        } finally {
            startServer();
        }
        click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        // The grid has no adapter until the retried load is shown, so the adapter is what the test
        // waits for.
        waitFor(() -> b.itemGrid.getAdapter() != null);
        assertEquals(b.content.zidList.size(), b.itemGrid.getAdapter().getCount());
    }

    // ---- slide frame and menu bar ----

    static MotionEvent touch(long down, int action, float x) {
        // Builds a single-pointer event at height 100, stamped with the current time. Every event
        // of one gesture is given the same down time so they read as one gesture.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 100, 0);
    }

    @Test
    public void slideFrameAndMenuBarOfAScreenOpenedFromMain() throws Exception {
        main a = start();
        // "more" opens the options, their first row the account screen (a slide-frame screen)
        a.menuGrid.getAdapter().getView(3, null, a.menuGrid).performClick();
        Intent options = shadowOf(a).getNextStartedActivity();
        // Started activities are only recorded, so each next screen is built by hand from the
        // recorded intent.
        OptionListActivity o = Robolectric.buildActivity(OptionListActivity.class, options).setup().get();
        o.listView.getAdapter().getView(0, null, o.listView).performClick();
        Intent account = shadowOf(o).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends BaseActivity> k = (Class<? extends BaseActivity>) Class.forName(account.getComponent().getClassName());
        final BaseActivity s = Robolectric.buildActivity(k, account).setup().get();
        // How far the frame has slid is read from mainLayout's left margin.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) s.mainLayout.getLayoutParams();

        // a short drag to the right opens it part way, as far as the finger went; letting go slides it back
        long t = SystemClock.uptimeMillis();
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 10));
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 30));
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 90));
        // The margin equals the distance from the down point, 90 - 10 = 80.
        assertEquals(80, lp.leftMargin);
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 90));
        // The wait needs both a zero margin and moving false, so the slide animation has ended
        // before the next gesture.
        waitFor(() -> lp.leftMargin == 0 && !s.moving);
        // opened part way, back closes it and keeps the screen
        t = SystemClock.uptimeMillis();
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 10));
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 30));
        s.mainview.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 90));
        // onKeyDown returns true because closing the frame consumes back, so the activity does not
        // finish.
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> lp.leftMargin == 0 && !s.moving);
        assertFalse(s.isFinishing());

        // the menu button shows the menu bar: home, refresh
        s.btn_menu.performClick();
        // The bar slides in; waiting until getAnimation is null lets the animation end before its
        // items are clicked.
        waitFor(() -> s.menuBar.getVisibility() == View.VISIBLE && s.menuBar.getAnimation() == null);
        GridView bar = s.menuBar.list;
        assertEquals(2, bar.getAdapter().getCount());
        // Item 0 starts main with exactly CLEAR_TOP and SINGLE_TOP and then hides the bar.
        bar.getAdapter().getView(0, null, bar).performClick();
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        waitFor(() -> s.menuBar.getVisibility() == View.GONE);
        s.btn_menu.performClick();
        waitFor(() -> s.menuBar.getVisibility() == View.VISIBLE && s.menuBar.getAnimation() == null);
        // Item 1 finishes this screen and starts the same class again.
        bar.getAdapter().getView(1, null, bar).performClick();
        assertTrue(s.isFinishing());
        assertEquals(k.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- a category or an action opens its screen ----

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        ActivityController<main> c = launch(null);
        main a = c.get();
        // Category 0 has two actions, so tapping it opens ContentActivityGroup with the category
        // passed as zidinfo.
        a.itemGrid.performItemClick(null, 0, 0);
        Intent group = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
        assertEquals(2, ((ZidInfo) group.getSerializableExtra("zidinfo")).actions.size());
        // Finds the first category with exactly one action; tapping it opens that action for a
        // result instead of the group screen.
        int single = 0;
        while (((ZidInfo) a.content.zidList.get(single)).actions.size() != 1) {
            single++;
        }
        a.itemGrid.performItemClick(null, single, single);
        assertEquals(60234, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Action cell 0 is also started for a result, with its action id 100 passed as ActionID.
        a.menuGrid.getAdapter().getView(0, null, a.menuGrid).performClick();
        ShadowActivity.IntentForResult action = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(60234, action.requestCode);
        assertEquals(100, action.intent.getIntExtra("ActionID", 0));

        // a screen that asks main to reload (result 8, or RELOAD from anywhere) loads it again
        shadowOf(a).receiveResult(action.intent, 8, null);
        // A load is in progress right after the result. Waiting for it to end keeps the RELOAD
        // round below from overlapping it.
        assertTrue(main.isLoadStarted(a));
        waitFor(() -> !main.isLoadStarted(a));
        // newIntent hands a RELOAD intent to the running activity, which must start another load
        // the same way.
        c.newIntent(new Intent(a, main.class).putExtra("RELOAD", true));
        assertTrue(main.isLoadStarted(a));
        waitFor(() -> !main.isLoadStarted(a));
    }

    @Test
    public void pushNoticeOpensItsAction() throws Exception {
        // ZhuiType 1 with ZhuiID 102 makes main open action 102 for a result after it loads.
        Intent push = new Intent().putExtra("ZhuiType", 1).putExtra("ZhuiID", 102);
        main a = launch(push).get();
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(102, opened.intent.getIntExtra("ActionID", 0));
    }

    // ---- exit asks first ----

    @Test
    public void exitAsksFirst() throws Exception {
        main a = start();
        // Back does not finish main. It returns true and shows the confirmation, and the negative
        // button leaves the activity running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(a.getString(R.string.exit_confirm), shadowOf(ask).getMessage().toString());
        click(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask2 = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button calls System.exit. A SecurityManager whose checkExit throws turns
        // that into an exception the test can catch, and the empty checkPermission lets every
        // other check pass.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ask2.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs whatever the click posted, in case the exit happens in a posted task.
            shadowOf(Looper.getMainLooper()).idle();
            fail("the app did not end");
        } catch (SecurityException e) {
            // The app exits with status 0. The old manager is put back in finally so later code
            // can exit normally.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The activity is finishing even though exit threw, so finish was requested before the
        // exit call.
        assertTrue(a.isFinishing());
    }
}
