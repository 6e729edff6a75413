/*
 * Tests the screens that show server content: articles in ContentShowActivity, pages in
 * WebActivity, web modes in HtmlModeActivity and PhoneGap, pictures, JavaScript alerts, downloads,
 * the file chooser and the media player, plus two failure cases. Intents are built as the app
 * builds them, through ActionLauncher.buildIntent for actions that DebugLog.findZidInfo returns.
 * Each chosen activity is then created with Robolectric, and its WebViewClient, WebChromeClient or
 * DownloadListener is called directly, because Robolectric's web view does not load pages. Page
 * HTML is fetched with TestSupport.get to find links, and link turns them into absolute URLs.
 * Started activities are only recorded, so every next screen is built from the recorded intent.
 */
package cn.ralrotra.client1219424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.ZidInfo;

/** Web pages, pictures, media and files, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WebMediaTest extends TestSupport {
    // ---- helpers ----

    static Context ctx() {
        // Robolectric's application context is shared by every screen a test builds, so
        // preferences written through it are read by those activities.
        return RuntimeEnvironment.getApplication();
    }

    /** Action `id` of home category 3, as the server's category reply gives it. */
    static ActionItem action(int id) throws Exception {
        // Category 3 as the server's category reply gives it.
        ZidInfo info = DebugLog.findZidInfo(ctx(), 3, false, false);
        for (ActionItem item : info.actions) {
            if (item.actionId == id) {
                return item;
            }
        }
        // Reaching here means category 3 has no action with that id; the error names it.
        throw new AssertionError("no action " + id);
    }

    /** Opens the screen that ActionLauncher picks for the action. */
    static <T extends Activity> T open(Class<T> screen, ActionItem item) {
        // The assertion checks which screen class ActionLauncher chose before the activity is
        // built from that same intent.
        Intent intent = ActionLauncher.buildIntent(ctx(), item, "");
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String shown(ContentShowActivity a) {
        // The article is shown through loadDataWithBaseURL, so the data last passed there is what
        // the screen shows.
        return shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
    }

    /** The absolute URL of the first link of the html that starts with `start`. */
    static String link(String html, String start) {
        // Pattern.quote keeps characters such as ? and . in start literal, and the group runs up
        // to the closing quote. &amp; is decoded because hrefs are HTML-escaped:
        // href="/Jump.aspx?Index=0&amp;X=1" with start /Jump.aspx?Index=0 yields baseUrl +
        // /Jump.aspx?Index=0&X=1.
        Matcher m = Pattern.compile("href=\"(" + Pattern.quote(start) + "[^\"]*)\"").matcher(html);
        // start is the failure message, so a missing link is named.
        assertTrue(start, m.find());
        return server.baseUrl() + m.group(1).replace("&amp;", "&");
    }

    static ContentShowActivity article() throws Exception {
        // Action 301 is the article. content is filled in by a background load, so the screen is
        // returned only once it is set.
        final ContentShowActivity a = open(ContentShowActivity.class, action(301));
        waitFor(() -> a.content != null);
        return a;
    }

    // ---- jobs ----

    /** An article opens; images off and night mode change it and are kept; back walks its pages. */
    @Test
    public void articleSettingsAndHistory() throws Exception {
        final ContentShowActivity a = article();
        assertTrue(shown(a).contains("<img"));
        assertEquals(a.content.title, a.titleText.getText().toString());
        // RoboMenu lets the options menu be created and its items clicked. Item 0 turns images off
        // and item 1 turns night mode on, and each click makes the screen load the HTML again.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        waitFor(() -> !shown(a).contains("<img"));
        ((RoboMenuItem) menu.getItem(1)).click();
        // The colour #111 in the HTML is the mark of night mode.
        waitFor(() -> shown(a).contains("#111"));

        // A new article screen starts with both settings applied, so they were stored and were not
        // just held by the first screen.
        final ContentShowActivity b = article();
        assertFalse(shown(b).contains("<img"));
        assertTrue(shown(b).contains("#111"));
        // the web view reports the pages it shows: the article, a Jump.aspx page, then page 2
        WebViewClient client = shadowOf(b.webView).getWebViewClient();
        // After the article and a Jump.aspx URL, historyStack holds one entry, so the Jump.aspx
        // visit was left out.
        client.doUpdateVisitedHistory(b.webView, b.currentUrl, false);
        client.doUpdateVisitedHistory(b.webView, server.baseUrl() + "/Jump.aspx?Index=0", false);
        assertEquals(1, b.historyStack.size());
        // the article's next-page link reloads it with page 2; back shows page 1 again
        assertTrue(client.shouldOverrideUrlLoading(b.webView, link(shown(b), "/Jump.aspx?Reload=")));
        waitFor(() -> b.content.title.contains("(2/3)"));
        client.doUpdateVisitedHistory(b.webView, b.currentUrl, false);
        assertEquals(2, b.historyStack.size());

        // The history back button pops a page and loads page 1 again without finishing. The plain
        // back button finishes the screen even though one page is still in history.
        ContentShowActivity.getHistoryBackButton(b).performClick();
        waitFor(() -> b.content.title.contains("(1/3)"));
        assertFalse(b.isFinishing());
        assertEquals(1, b.historyStack.size());
        ContentShowActivity.getBackButton(b).performClick();
        assertTrue(b.isFinishing());
    }

    /** A web page opens with the user name; back, forward, reload, close; a Jump.aspx link runs its action. */
    @Test
    public void webPage() throws Exception {
        // With no user name stored, the URL ends with an empty User parameter and the server
        // greets a guest.
        WebActivity guest = open(WebActivity.class, action(300));
        String url = shadowOf(guest.webView).getLastLoadedUrl();
        assertTrue(url.endsWith("/web/Page.aspx?ID=1&User="));
        assertTrue(get(url).contains("Hello, guest!"));

        // Storing a user name in the login preferences is enough for the next WebActivity to add
        // it to the page URL.
        ctx().getSharedPreferences("login", 0).edit().putString("username", "alice").commit();
        WebActivity a = open(WebActivity.class, action(300));
        ShadowWebView web = shadowOf(a.webView);
        url = web.getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/web/Page.aspx?ID=1&User=alice", url);
        assertTrue(get(url).contains("Hello, alice!"));

        WebViewClient client = web.getWebViewClient();
        // pushEntryToHistory fills the shadow's own back-forward list. doUpdateVisitedHistory
        // feeds the activity's history, which ends with two entries because the Jump.aspx URL is
        // not added.
        web.pushEntryToHistory(url);
        client.doUpdateVisitedHistory(a.webView, url, false);
        String page2 = link(get(url), "/web/Page.aspx?ID=2");
        // The client returns false for an ordinary page link, leaving the web view to load it.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, page2));
        web.pushEntryToHistory(page2);
        client.doUpdateVisitedHistory(a.webView, page2, false);
        client.doUpdateVisitedHistory(a.webView, server.baseUrl() + "/Jump.aspx?ZID=3", false);
        assertEquals(2, a.history.size());

        // The shadow counts calls, so each button must reach reload, goBack or goForward exactly
        // once.
        WebActivity.getReloadButton(a).performClick();
        assertEquals(1, web.getReloadInvocations());
        WebActivity.getBackButton(a).performClick();
        assertEquals(1, web.getGoBackInvocations());
        WebActivity.getForwardButton(a).performClick();
        assertEquals(1, web.getGoForwardInvocations());

        // A Jump.aspx?ActionID= link on page 2 is consumed and starts ContentShowActivity with
        // SourceID 2.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, link(get(page2), "/Jump.aspx?ActionID=")));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("SourceID"));
        // a category link whose id is no number does nothing
        assertTrue(client.shouldOverrideUrlLoading(a.webView, server.baseUrl() + "/Jump.aspx?ZID=news"));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.btn_left.performClick();
        assertTrue(a.isFinishing());
    }

    /** The home reply's web mode 1 opens the server's site, 2 the bundled one; leaving asks. */
    @Test
    public void webModes() throws Exception {
        // finally sets the mode back to 0, so later tests get the normal home reply even if an
        // assertion fails here.
        try {
            homeWebMode(1);
            Intent intent = startedByHome();
            assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
            HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
            // HtmlModeActivity loads a URL that the server answers with an HTML page.
            assertTrue(get(shadowOf(h.webView).getLastLoadedUrl()).contains("<html>"));
            assertExitAsks(h);

            homeWebMode(2);
            intent = startedByHome();
            assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("url");
            assertTrue(url.startsWith("file:///android_asset/www/"));
            ctx().getAssets().open("www/" + url.substring(26)).close();
            PhoneGap p = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
            assertEquals(url, shadowOf(p.webView).getLastLoadedUrl());
            assertExitAsks(p);
        } finally {
            homeWebMode(0);
        }
    }

    /** Sets the web mode of the stand-in's home reply (stubserver.HomeData.webMode). */
    static void homeWebMode(int mode) throws Exception {
        // setInt requires webMode to be a static int field.
        java.lang.reflect.Field f = Class.forName("stubserver.HomeData").getDeclaredField("webMode");
        f.setAccessible(true);
        f.setInt(null, mode);
    }

    static Intent startedByHome() throws Exception {
        // main loads the home reply and, in web mode 1 or 2, then starts another screen. The wait
        // polls getNextStartedActivity until one is recorded, and the one-element array hands that
        // intent out of the lambda.
        final main m = Robolectric.buildActivity(main.class).setup().get();
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(m).getNextStartedActivity()) != null);
        return started[0];
    }

    static void assertExitAsks(Activity a) {
        // Back shows the exit confirmation; its negative button keeps the screen open and sets no
        // result, so the result stays RESULT_CANCELED.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    /** A picture link of an article opens it full screen (its menu saves it); a thumbnail opens a dialog. */
    @Test
    public void pictures() throws Exception {
        ContentShowActivity a = article();
        // The Jump.aspx?Index=0 link is consumed and opens ImageViewerActivity for a result, which
        // loads the source of action 302.
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView,
                link(shown(a), "/Jump.aspx?Index=0")));
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        final ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertEquals(action(302).source, shadowOf(v.webView).getLastLoadedUrl());
        AdapterView list = v.imageMenuBar.list;
        // Menu bar item 1 saves the picture in the background. The toast naming the saved path
        // marks the end, and then the file must be non-empty.
        list.getAdapter().getView(1, null, list).performClick();
        final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "photo302_640x480.png");
        waitFor(() -> v.getString(R.string.image_saved, saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        // A list row's quoted picture opens the dialog, a plain row's picture the viewer: each
        // shows the picture in its own size
        final CListFullActivity f = ListsTest.open(CListFullActivity.class, 102);
        // Eleven rows means list 102 has loaded.
        waitFor(() -> f.listView.getAdapter().getCount() == 11);
        // Row 0's repost_picture opens ImageViewDialogActivity, whose content view has the image
        // as its first child. The bitmap is set only after a download, so the test waits for it.
        f.listView.getAdapter().getView(0, null, f.listView).findViewById(R.id.repost_picture).performClick();
        ImageViewDialogActivity d = Robolectric.buildActivity(ImageViewDialogActivity.class, ListsTest.started(f)).setup().get();
        final ImageView image = (ImageView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
        // Row 2's list_normal_gridimg opens ImageViewerActivity instead, and the URL it loads
        // returns PNG data.
        f.listView.getAdapter().getView(2, null, f.listView).findViewById(R.id.list_normal_gridimg).performClick();
        ImageViewerActivity p = Robolectric.buildActivity(ImageViewerActivity.class, ListsTest.started(f)).setup().get();
        assertTrue(get(shadowOf(p.webView).getLastLoadedUrl()).contains("PNG"));
    }

    /** A JavaScript alert ends when its button is pressed; a download asks before it starts. */
    @Test
    public void alertsAndDownloads() throws Exception {
        WebActivity w = open(WebActivity.class, action(300));
        // Both WebActivity and the article screen must handle JavaScript alerts the same way.
        assertAlertEnds(w.webView);
        assertAlertEnds(article().webView);

        DownloadListener download = shadowOf(w.webView).getDownloadListener();
        String clip = link(get(shadowOf(w.webView).getLastLoadedUrl()), "/web/clip.wav");
        // With a wav clip, the negative button starts nothing, and the positive button opens
        // MediaPlayerActivity with the clip URL as SourceID.
        download.onDownloadStart(clip, "", "", "audio/x-wav", 8044);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(w).getNextStartedActivity());
        download.onDownloadStart(clip, "", "", "audio/x-wav", 8044);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(w).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(clip, started.getStringExtra("SourceID"));
        // any other file goes to the system, which downloads it
        download.onDownloadStart(server.baseUrl() + "/files/app.apk", "", "", "application/octet-stream", 1);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(w).getNextStartedActivity().getAction());
    }

    static void assertAlertEnds(WebView web) {
        final boolean[] ended = new boolean[1];
        // The receiver passed to JsResult is called when the result completes; the flag records
        // that call.
        JsResult result = new JsResult(r -> ended[0] = true);
        // onJsAlert returns true because the app shows its own dialog. The result stays open until
        // a button is pressed, here the negative one.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        assertFalse(ended[0]);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ended[0]);
    }

    /** The file list opens from the action form, walks into a folder and back up, and hands the file back. */
    @Test
    public void fileList() throws Exception {
        // A new temporary folder holds a folder named sub and note.txt, which contains "hello".
        // nanoTime keeps each run's folder apart.
        File dir = new File(System.getProperty("java.io.tmpdir"), "webmedia" + System.nanoTime());
        new File(dir, "sub").mkdirs();
        File note = new File(dir, "note.txt");
        try (FileWriter out = new FileWriter(note)) {
            out.write("hello");
        }
        // Action 0 of category 7 opens ActionActivity, whose file field appears only after its
        // form loads.
        final ActionActivity form = open(ActionActivity.class, DebugLog.findZidInfo(ctx(), 7, false, false).actions.get(0));
        waitFor(() -> form.fileSelectLayout != null);
        form.fileSelectLayout.performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // File choosing uses request code 3, and the chooser starts at the root /.
        assertEquals(3, request.requestCode);
        FileListActivity a = Robolectric.buildActivity(FileListActivity.class, request.intent).setup().get();
        assertEquals("/", FileListActivity.getFilePaths(a).get(0));

        ArrayList<File> chain = new ArrayList<File>();
        // Lists every folder from the top down to dir, leaving out the root, whose parent is null.
        // For /tmp/webmedia1 the list is /tmp, then /tmp/webmedia1, each tapped in turn.
        for (File f = dir.getAbsoluteFile(); f.getParentFile() != null; f = f.getParentFile()) {
            chain.add(0, f);
        }
        for (File f : chain) {
            tap(a, f.getPath());
        }
        tap(a, new File(dir, "sub").getPath());
        // Inside sub the listing holds only one row, which tapRow 0 uses to go back up to dir.
        assertEquals(1, FileListActivity.getFilePaths(a).size());
        tapRow(a, 0);
        assertEquals(dir.getAbsolutePath(), FileListActivity.getFilePaths(a).get(0));

        // Tapping a file asks first: the negative button keeps the list open, and the positive
        // button finishes it with RESULT_OK.
        tap(a, note.getPath());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        tap(a, note.getPath());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is handed back to the form by hand; the form keeps the chosen file and shows
        // its info layout.
        shadowOf(form).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(note.getPath(), form.selectedFile.getPath());
        assertEquals(View.VISIBLE, form.fileInfoLayout.getVisibility());

        // a folder that cannot be listed shows just the row back up
        FileListActivity.showDirectory(a, "/no/such/dir", new File("/no/such/dir").listFiles());
        assertEquals(1, a.listView.getAdapter().getCount());
    }

    static void tap(FileListActivity a, String path) {
        int row = FileListActivity.getFilePaths(a).indexOf(path);
        // Row 0 goes up, so a path must be found at a row above 0. indexOf gives -1 when the path
        // is absent, and the message names it.
        assertTrue(path, row > 0);
        tapRow(a, row);
    }

    static void tapRow(FileListActivity a, int row) {
        a.listView.getAdapter().getView(row, null, a.listView).performClick();
        // Idling runs whatever the click posted, so the listing has changed before the next
        // lookup.
        ShadowLooper.idleMainLooper();
    }

    /** Media that a web page offers plays, pauses and seeks, and shows its time. */
    @Test
    public void mediaPlayer() throws Exception {
        WebActivity w = open(WebActivity.class, action(300));
        String clip = link(get(shadowOf(w.webView).getLastLoadedUrl()), "/web/clip.wav");
        // ShadowMediaPlayer plays only a data source with registered info, here 60000 ms long with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(w.webView).getDownloadListener().onDownloadStart(clip, "", "", "audio/x-wav", 8044);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        final MediaPlayerActivity m = Robolectric.buildActivity(MediaPlayerActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        // Idling lets the prepared callback run, so playback has started.
        ShadowLooper.idleMainLooper();
        MediaPlayer player = MediaPlayerActivity.getPlayer(m);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(m).getVisibility());

        // The same button pauses and resumes.
        MediaPlayerActivity.getPlayButton(m).performClick();
        assertFalse(player.isPlaying());
        MediaPlayerActivity.getPlayButton(m).performClick();
        assertTrue(player.isPlaying());

        SeekBar bar = MediaPlayerActivity.getProgressBar(m);
        // Half of max seeks to about half of the 60 s length, 30000 ms within 500. The time text
        // then reads 00:30 / 01:00.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getMax() / 2, true);
        ShadowLooper.idleMainLooper();
        assertEquals(30000, player.getCurrentPosition(), 500);
        waitFor(() -> MediaPlayerActivity.getTimeView(m).getText().toString().equals("00:30 / 01:00"));
    }

    // ---- faults ----

    /** A content that the server cannot give closes the loading dialog and says so. */
    @Test
    public void articleLoadError() throws Exception {
        ActionItem item = action(301);
        // Changing the action id to 399, one the server does not serve, makes the load fail. The
        // toast starts with page_load_error, the progress dialog is closed and content stays null.
        item.actionId = 399;
        final ContentShowActivity a = open(ContentShowActivity.class, item);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.page_load_error)));
        assertFalse(a.progressDialog.isShowing());
        assertNull(a.content);
    }

    /** The player started without a media address closes and says so. */
    @Test
    public void mediaWithoutSource() {
        // Built without an intent, so there is no media address; the screen finishes during setup
        // and shows a toast.
        MediaPlayerActivity m = Robolectric.buildActivity(MediaPlayerActivity.class).setup().get();
        assertTrue(m.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
