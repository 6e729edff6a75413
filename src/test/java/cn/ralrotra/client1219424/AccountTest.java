/*
 * Drives the account screens with Robolectric against the server that TestSupport holds. Accounts
 * are created by direct requests to that server; each screen is then filled in and clicked, and
 * the results are checked through toasts, finishing state, started intents and saved preferences.
 * Each test uses fresh user names, and static login and payment state is reset before it runs, so
 * no test depends on another.
 */
package cn.ralrotra.client1219424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import unnamed.ActionItem;
import unnamed.AppConfig;

/** Account, options, local settings, update check and payment, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {
    /**
     * AppConfig.loginStr is static and the payment test flag is global, so without this reset a
     * login or a payment in one test would carry into the next.
     */
    @Before
    public void reset() {
        AppConfig.loginStr = "";
        AliPay.setPaidForTest(false);
    }

    // ---- helpers ----

    static String newName() {
        // Takes the name from the clock so that repeated registrations on the same server rarely
        // clash: nanoTime 12345678901234 keeps its last nine digits and gives u678901234.
        return "u" + (System.nanoTime() % 1000000000L);
    }

    /** A user registered on the server and logged in on the device. */
    static String loggedIn(String user, String password) throws Exception {
        // The UserReg reply is JSON with the login string under data. It is stored in the login
        // prefs and in AppConfig, the same pair the login test checks after a real login.
        String loginStr = new JSONObject(get(server.baseUrl() + "/passport/UserReg.aspx?UserName=" + user + "&PassWord=" + password)).getString("data");
        prefs("login").edit().putString("loginstr", loginStr).putString("username", user).commit();
        AppConfig.loginStr = loginStr;
        return loginStr;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void waitForToast() throws Exception {
        // Met by any toast shown so far in the test, so once one toast has appeared this returns
        // at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void clickRow(ListView list, int position) {
        // Builds a fresh row view from the adapter and clicks that view. This reaches only
        // listeners set on the row view itself, not the list's item-click listener.
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** The app sent the password to path in no request address (the server's log). */
    static void notInAddresses(String path, String password) {
        for (String address : server.addresses) {
            // An address fails only if it both starts with path and contains the password, and the
            // address becomes the failure message. A short prefix such as /passport/User covers
            // every passport page whose path starts with it.
            assertFalse(address, address.startsWith(path) && address.contains(password));
        }
    }

    static String nextStarted(Activity a) {
        // Takes the next queued started intent, so calls in a row see the intents in the order
        // they were started. It fails with a NullPointerException if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    // ---- jobs ----

    @Test
    public void login_emptyWrongAndRightPassword() throws Exception {
        String user = newName();
        get(server.baseUrl() + "/passport/UserReg.aspx?UserName=" + user + "&PassWord=pw1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.username, user);
        click(a, R.id.login);                           // empty password: nothing is sent
        // Gives any request that was wrongly sent time to return before the looper runs posted
        // work; the null check then shows that no toast was raised.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        type(a, R.id.password, "wrong");
        click(a, R.id.login);
        waitForToast();
        // The wrong-password toast must contain the expected text, and the screen must stay open
        // for another try.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        assertFalse(a.isFinishing());
        type(a, R.id.password, "pw1");
        click(a, R.id.login);
        // Success finishes the screen with RESULT_OK and stores the same non-empty login string
        // both in the prefs and in AppConfig.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(AppConfig.loginStr, prefs("login").getString("loginstr", ""));
        assertFalse(AppConfig.loginStr.isEmpty());
        assertEquals(user, prefs("login").getString("username", ""));
        notInAddresses("/passport/UserLogin", "pw1");
    }

    @Test
    public void register_takenThenNewName() throws Exception {
        // This name is registered directly first, so the screen's attempt with it is refused.
        String taken = newName();
        get(server.baseUrl() + "/passport/UserReg.aspx?UserName=" + taken + "&PassWord=pw");
        String user = newName();
        RegActivity a = Robolectric.setupActivity(RegActivity.class);
        type(a, R.id.reg_username, taken);
        type(a, R.id.reg_password, "regpw7");
        click(a, R.id.reg_submit);
        waitForToast();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已被注册"));
        // After the refusal the screen stays open, and the password typed before is kept for the
        // second try.
        assertFalse(a.isFinishing());
        type(a, R.id.reg_username, user);
        // The email is filled in only on the retry, so the first attempt runs without one.
        type(a, R.id.reg_email, "a@b.cn");
        click(a, R.id.reg_submit);
        waitFor(a::isFinishing);
        assertEquals(user, prefs("login").getString("username", ""));
        assertFalse(prefs("login").getString("loginstr", "").isEmpty());
        notInAddresses("/passport/UserReg", "regpw7");
    }

    @Test
    public void userInfo_showsUserAndLogoutClearsLoginAndPushBinding() throws Exception {
        String user = newName();
        loggedIn(user, "pw");
        // Puts push values into the default prefs file; logout must clear them.
        prefs("cn.ralrotra.client1219424_preferences").edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
        UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
        assertTrue(((TextView) a.findViewById(R.id.userinfo_name)).getText().toString().contains(user));
        click(a, R.id.userinfo_logout);
        // Logout asks for confirmation first, and the positive button confirms it.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The default x would come back if the key had been removed, so the key must be kept and
        // set to empty. TSID is checked the same way, and haveSend's default of true shows that
        // false was written.
        assertEquals("", prefs("login").getString("loginstr", "x"));
        assertEquals("", AppConfig.loginStr);
        assertEquals("", prefs("cn.ralrotra.client1219424_preferences").getString("TSID", "x"));
        assertFalse(prefs("cn.ralrotra.client1219424_preferences").getBoolean("haveSend", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasswordThenUserName() throws Exception {
        String user = newName();
        String renamed = newName();
        loggedIn(user, "old1");
        ChangePasswordActivity a = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(a, R.id.oldPwText, "wrong");
        type(a, R.id.newPwText, "new1");
        click(a, R.id.submitNewPwText);
        waitForToast();
        // A wrong old password is refused with a toast, and the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("原密码"));
        assertFalse(a.isFinishing());
        type(a, R.id.oldPwText, "old1");
        // Only the old password is typed again; new1 is still in its field from the first try.
        click(a, R.id.submitNewPwText);
        waitFor(a::isFinishing);

        ChangeUsernameActivity b = Robolectric.setupActivity(ChangeUsernameActivity.class);
        // The rename uses the password set just before, so it succeeds only if the password change
        // reached the server.
        type(b, R.id.PassWord, "new1");
        type(b, R.id.NewUserName, renamed);
        click(b, R.id.SubminButton);
        waitFor(b::isFinishing);
        assertEquals(renamed, prefs("login").getString("username", ""));
        // After the rename, the stored login string must still match AppConfig's.
        assertEquals(AppConfig.loginStr, prefs("login").getString("loginstr", ""));
        notInAddresses("/passport/UserPswEdit", "old1");
        // /passport/User is a prefix of every passport user page, so new1 may appear in none of
        // their addresses.
        notInAddresses("/passport/User", "new1");
        // A direct login with the new name and the new password must succeed, which shows that
        // both changes are on the server.
        assertTrue(get(server.baseUrl() + "/passport/UserLogin.aspx?u=" + renamed + "&p=new1").contains("\"success\":true"));
    }

    @Test
    public void manageAccount_opensEachEntry() {
        ManageAccountActivity a = Robolectric.setupActivity(ManageAccountActivity.class);
        // Rows 0 to 3 must open these screens in this order.
        Class<?>[] targets = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        ListAdapter adapter = a.listView.getAdapter();
        for (int i = 0; i < targets.length; i++) {
            // Goes through the list's item-click path, with position and id both set to i.
            a.listView.performItemClick(adapter.getView(i, null, a.listView), i, i);
            assertEquals(targets[i].getName(), nextStarted(a));
        }
    }

    @Test
    public void optionList_eachRowOpensWhatItNames() throws Exception {
        OptionListActivity a = Robolectric.setupActivity(OptionListActivity.class);
        // The rows are clicked out of order so that the update check, which answers later from its
        // own thread, comes last.
        clickRow(a.listView, 0);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
        clickRow(a.listView, 1);
        assertEquals(LocalSettingsActivity.class.getName(), nextStarted(a));
        clickRow(a.listView, 3);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
        // Row 3 opens the payment list with action id 500 in the ActionItem extra; row 5 does the
        // same with 501.
        assertEquals(500, ((ActionItem) pay.getSerializableExtra("ActionItem")).actionId);
        clickRow(a.listView, 5);
        assertEquals(501, ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
        // Row 4 asks for confirmation before it opens account management.
        clickRow(a.listView, 4);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ManageAccountActivity.class.getName(), nextStarted(a));
        clickRow(a.listView, 2);                        // the app is 1.0, the server has a newer one
        // Compares against the confirmation dialog, which stays the latest dialog until the update
        // dialog appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message must name both the app's version and the server's version.
        assertTrue(message, message.contains("1.0") && message.contains("1.1"));
    }

    @Test
    public void localSettings_changeKeepAndStartStopService() throws Exception {
        LocalSettingsActivity a = Robolectric.setupActivity(LocalSettingsActivity.class);
        CheckBoxPreference bg = (CheckBoxPreference) a.findPreference("bgnotification");
        assertTrue(bg.isChecked());                     // is_tuisong = 1
        // A click at position 0 toggles bgnotification: turning it off stops CheckNewService, and
        // turning it on starts the service again.
        a.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertFalse(bg.isChecked());
        assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        a.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        // A third click leaves the setting off, which the checks after reopening rely on.
        a.getPreferenceScreen().onItemClick(null, null, 0, 0);
        a.getPreferenceScreen().onItemClick(null, null, 1, 0);   // vibrate on
        a.getPreferenceScreen().onItemClick(null, null, 2, 0);   // interval: the last of 4 entries
        ShadowLooper.idleMainLooper();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 3 is the last of the four interval entries, and it is stored as the value "120".
        choose.getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();

        SharedPreferences sp = prefs("cn.ralrotra.client1219424_preferences");
        assertFalse(sp.getBoolean("bgnotification", true));
        assertTrue(sp.getBoolean("vibrate", false));
        assertEquals("120", sp.getString("interval", ""));
        // A second activity reads back what was saved: bgnotification off with the off summary,
        // the label of the chosen interval, and the start and end times, which this test never
        // changed.
        LocalSettingsActivity again = Robolectric.setupActivity(LocalSettingsActivity.class);
        assertFalse(((CheckBoxPreference) again.findPreference("bgnotification")).isChecked());
        assertEquals(a.getString(R.string.summary_off), again.findPreference("bgnotification").getSummary().toString());
        assertEquals("2小时", again.findPreference("interval").getSummary().toString());
        assertEquals("7" + a.getString(R.string.hour_suffix), again.findPreference("starttime").getSummary().toString());
        assertEquals("20", ((ListPreference) again.findPreference("endtime")).getValue());
    }

    @Test
    public void pay_fromOptions_unpaidUnlessTestSaysPaid() throws Exception {
        OptionListActivity options = Robolectric.setupActivity(OptionListActivity.class);
        clickRow(options.listView, 3);
        // Builds PaylistActivity from the intent that the options row started.
        PaylistActivity a = Robolectric.buildActivity(PaylistActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
        ListView ways = (ListView) shadowOf(a).getContentView();
        assertEquals(1, ways.getAdapter().getCount());
        clickRow(ways, 0);
        // ProgressDialog extends AlertDialog, so the spinner shown while paying would also count
        // as the latest alert; only a non-progress dialog ends the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // With the paid flag off, the result dialog shows the alpay_error_6001 text and the screen
        // stays open.
        assertEquals(a.getString(R.string.alpay_error_6001), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.isFinishing());

        // With the flag on, the same row finishes the screen.
        AliPay.setPaidForTest(true);
        clickRow(ways, 0);
        waitFor(a::isFinishing);
    }

    @Test
    public void pay_unknownAction_reportsFailureAndClosesProgress() throws Exception {
        ActionItem item = new ActionItem();
        item.type = 15;
        item.actionId = 599;
        // The intent comes from ActionLauncher, so PaylistActivity receives the item in the form
        // its other callers use.
        Intent intent = unnamed.ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
        PaylistActivity a = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
        clickRow((ListView) shadowOf(a).getContentView(), 0);
        waitForToast();
        // The start fails: the pay_start_failed toast appears, and the latest dialog is no longer
        // showing.
        assertEquals(a.getString(R.string.pay_start_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
