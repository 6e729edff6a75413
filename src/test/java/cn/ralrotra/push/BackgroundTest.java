/*
 * Runs the app's background pieces under Robolectric: the timed new-content check and its
 * notification, the alert screen it opens, the socket push service, the boot receiver and the
 * binding of a push token to a login. Each test talks to servers from the stubserver package,
 * which start with the tests. setUp writes the default preferences so background notices are on,
 * the allowed hours are 0 to 23 and vibration is on. Static fields such as
 * CheckAlarmReceiver.newCount, AppConfig.loginStr, main.tsid and main.spUtil carry state between
 * calls, so each test sets the ones it reads before it acts.
 */
package cn.ralrotra.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Calendar;

import cn.ralrotra.client1219424.AlarmAlert;
import cn.ralrotra.client1219424.BootReceiver;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.CheckNewService;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;
import cn.ralrotra.client1219424.TestSupport;
import stubserver.CoreApi;
import stubserver.PushServer;
import unnamed.AppConfig;
import unnamed.PrefsHelper;

/** Background work: the http new-content check, the alert, socket push, boot and the push-token binding. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends TestSupport {
	private Application app;
	private NotificationManager notifications;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The file name follows the Android default-preferences pattern (package name plus
		// _preferences), so app code that reads its default preferences sees the values written
		// here.
		prefs = app.getSharedPreferences("cn.ralrotra.client1219424_preferences", 0);
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23")
				.putBoolean("vibrate", true).commit();
	}

	@Test
	public void httpModeSchedulesTheCheckAndNotifiesOnlyOfNewerContent() throws Exception {
		// The interval is in minutes: "15" is expected to become a repeating alarm of 15 * 60 *
		// 1000 = 900000 ms.
		prefs.edit().putString("interval", "15").commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(15 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().interval);

		// The count is static, so it is reset here; the later check for 2 then counts only this
		// run.
		CheckAlarmReceiver.newCount = 0;
		new CheckAlarmReceiver().onReceive(app, new Intent());
		// The notification is not there yet when onReceive returns, so the test waits for id 1 to
		// appear instead of asserting at once.
		waitFor(() -> shadowOf(notifications).getNotification(1) != null);
		Notification n = shadowOf(notifications).getNotification(1);
		assertTrue((n.defaults & Notification.DEFAULT_VIBRATE) != 0);
		assertEquals(2, CheckAlarmReceiver.newCount);
		// The stored lastID is expected to become the newest id seen, so the next check skips
		// these items.
		assertEquals("700002", prefs.getString("lastID", ""));

		// Nothing newer than the stored LastID: no new notice.
		notifications.cancelAll();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		// A missing notification cannot be waited for, so a fixed second gives any check time to
		// post before the test asserts there is none.
		Thread.sleep(1000);
		assertNull(shadowOf(notifications).getNotification(1));

		// Outside the allowed hours nothing is checked.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// lastID goes back to "0" so the content would count as new again; start and end are both
		// the next hour, which leaves the current hour outside the window, so a missing notice can
		// only come from the hour check.
		prefs.edit().putString("lastID", "0").putString("starttime", String.valueOf(hour + 1))
				.putString("endtime", String.valueOf(hour + 1)).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		Thread.sleep(1000);
		assertNull(shadowOf(notifications).getNotification(1));
	}

	@Test
	public void alarmAlertOpensMainWithThePushedTargetOrCloses() {
		Intent intent = new Intent(app, AlarmAlert.class).putExtra("NewContent", "news").putExtra("ZhuiType", 2)
				.putExtra("ZhuiID", 3);
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("news", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the tasks posted to the main looper by the click, so the started activity and the
		// finishing state are in place before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("ZhuiType", 0));
		assertEquals(3, started.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());

		// A second alert is built from the same intent to test the negative button, which must
		// start nothing and still finish.
		AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}

	@Test
	public void socketModeReceivesATokenAndPostsPushedNotices() throws Exception {
		// The server holds a fixed port; the finally block closes it so later tests can bind the
		// port again.
		PushServer push = new PushServer(PushServer.DEFAULT_PORT);
		AppConfig.loginStr = "L1";
		// tsid is cleared so the wait below sees only a token set by this service.
		main.tsid = null;
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class);
		try {
			service.create();
			// The reply sets the token, then drops the answered request from the queue.
			waitFor(() -> main.tsid != null && TuisongService.messageQueue.isEmpty());
			assertEquals(1, push.registered.size());
			// The registration line the server got is expected to end with the login string set
			// above.
			assertTrue(push.registered.get(0).endsWith(" L1"));

			push.notice(0, 0, 9L, "pushed news", 1, 100);
			waitFor(() -> shadowOf(notifications).getNotification(R.string.update_checkupdate) != null);
			assertEquals("pushed news", shadowOf(shadowOf(notifications)
					.getNotification(R.string.update_checkupdate)).getContentText().toString());
		} finally {
			// The service is destroyed before the server closes.
			service.destroy();
			push.close();
		}
	}

	@Test
	public void bootStartsTheConfiguredServiceOnlyWithALogin() {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L2").commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The receiver is expected to copy the stored login into AppConfig.loginStr before it
		// starts the service.
		assertEquals("L2", AppConfig.loginStr);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("cn.ralrotra.client1219424.CheckNewService", started.getAction());

		app.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());
		// With an empty login no service starts and the process is expected to be killed, which
		// ShadowProcess records instead of doing.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void pushTokenIsBoundForTheStoredLoginInSocketMode() throws Exception {
		Resources base = app.getResources();
		// Only R.string.update_type is overridden, to "socket"; all other strings come from the
		// real resources, so loadLoginInfo takes its socket path without changing resource files.
		Resources socketMode = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int id) {
				return id == R.string.update_type ? "socket" : super.getString(id);
			}
		};
		Context socket = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return socketMode;
			}
		};
		// The helper wraps the same preferences the test reads, so the asserts see what main
		// writes.
		main.spUtil = new PrefsHelper(prefs);
		// after a logout (no binding sent), the next start loads the new login and binds it; a bind
		// the server refuses (no token yet) is not marked sent
		prefs.edit().putString("TSID", "").putBoolean("haveSend", false).commit();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L3").commit();
		main.tsid = "";
		main.loadLoginInfo(socket);
		waitFor(() -> shadowOf(app).getNextStartedService() != null);
		// With an empty token the bind is not marked sent, so the next start tries again.
		assertFalse(prefs.getBoolean("haveSend", true));
		main.tsid = "token-1";
		main.loadLoginInfo(socket);
		// peekNextStartedService leaves the service in the list, unlike getNextStartedService,
		// which the first wait already used up.
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		assertEquals("token-1", CoreApi.TOKENS.get("L3"));
		assertEquals("token-1", prefs.getString("TSID", ""));
		assertTrue(prefs.getBoolean("haveSend", false));
	}
}
