/*
 * Drives the app's action screens under Robolectric and checks what each action does from start to
 * finish: a form filled and sent, a type-4 action with its result dialog, the action chooser, the
 * shake screen, the shop map with its card, and the scanner plus analytics sessions. Most tests
 * take actions from a home category through home() and build the intent a tap would build through
 * ActionLauncher.buildIntent. They then poll with waitFor until the views have changed. Dialog
 * checks read ShadowAlertDialog's latest dialog, so a test that expects a second dialog compares
 * it with the earlier one or resets the shadow first. shake() and shakeIt() share the static clock
 * and jolted fields, so shake() must run before shakeIt() on each screen.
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
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;
import com.google.zxing.client.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client1219424.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.ZidInfo;

/** Actions against the stand-in server: form, type-4 run, chooser, shake, shop map, scanner. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest extends TestSupport {
	/** The actions of a home category, as the home list serves them. */
	static ArrayList<ActionItem> home(int zid) throws Exception {
		// Both flags are passed as false. Only the actions list is read, and its order is fixed,
		// so indices such as get(5) always pick the same action.
		ZidInfo info = DebugLog.findZidInfo(RuntimeEnvironment.getApplication(), zid, false, false);
		return info.actions;
	}

	static <T extends Activity> T open(Class<T> type, ActionItem item) {
		// setup() takes the activity through create, start, resume and visible, so the returned
		// screen is already showing. The third buildIntent argument is left empty.
		return Robolectric.buildActivity(type, ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "")).setup().get();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Delegates to the TestSupport overload with fixed arguments. The condition is evaluated
		// again on each poll, so lambdas must read live state rather than values captured once.
		waitFor(5000, 20, condition);
	}

	static AlertDialog dialog() {
		// The cast assumes the latest dialog is an AlertDialog or a subclass such as
		// ProgressDialog. It is null until a dialog has been created or after
		// ShadowAlertDialog.reset().
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Waits for a dialog (not a spinner) to show. */
	static void waitForDialog() throws InterruptedException {
		// ProgressDialog extends AlertDialog, so without the instanceof check the wait would end
		// while the loading spinner still shows.
		waitFor(() -> dialog() != null && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
	}

	@Test
	public void formFillsLinkedChoicesPhotoAndFileCatchesEmptyFieldAndSends() throws Exception {
		// The camera and file steps below run with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A target-10 app's file URI for the camera goes to the media store first, which is not here:
		// the URI stays the file's, as the platform leaves it for later targets.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
		// The form shows 15 children once loaded. The indices used below (1 name, 5 province, 7
		// city, 9 message, 14 submit) depend on that exact order.
		final ActionActivity a = open(ActionActivity.class, home(7).get(0));
		waitFor(() -> a.contentLayout.getChildCount() == 15);
		assertEquals("意见反馈", a.titleText.getText().toString());
		final Spinner province = (Spinner) a.contentLayout.getChildAt(5);
		final Spinner city = (Spinner) a.contentLayout.getChildAt(7);
		province.setSelection(2);
		// Choosing province 2 reloads the city spinner. The wait checks both the count of 3 and
		// the first entry, so it cannot pass on the old list.
		waitFor(() -> city.getAdapter().getCount() == 3 && city.getAdapter().getItem(0).equals("广州"));
		city.setSelection(1);

		a.imageCaptureButton.performClick();
		// getNextStartedActivityForResult removes the intent from the shadow's queue, so the later
		// peek sees only intents started after the file chooser.
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		// The "output" extra is the file URI the form expects. A real 8x8 PNG is written there so
		// the picture can be read, and the null data intent matches what a camera returns when
		// that extra is used.
		File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, a.imagePreview.getVisibility());
		assertEquals(View.GONE, a.imageCaptureButton.getVisibility());

		a.fileSelectLayout.performClick();
		Intent files = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), files.getComponent().getClassName());
		File notes = new File(a.getCacheDir(), "notes.txt");
		FileOutputStream n = new FileOutputStream(notes);
		n.write("hello".getBytes());
		n.close();
		// The chooser's result names the file by path under "FileName". The file holds the five
		// bytes of "hello", which the final message reports as 5 字节.
		shadowOf(a).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("FileName", notes.getPath()));
		assertEquals(View.VISIBLE, a.fileInfoLayout.getVisibility());

		// The required name is empty: it is named and nothing is sent.
		View submit = a.contentLayout.getChildAt(14);
		submit.performClick();
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		// peek leaves the queue untouched, so null proves the failed check started no screen.
		assertNull(shadowOf(a).peekNextStartedActivityForResult());

		((EditText) a.contentLayout.getChildAt(1)).setText("Alice");
		((EditText) a.contentLayout.getChildAt(9)).setText("门店很好");
		submit.performClick();
		// Sending is asynchronous, so the test polls until the result screen has been started.
		// That intent carries the message under "ReturnCode".
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent result = shadowOf(a).getNextStartedActivityForResult().intent;
		String message = result.getStringExtra("ReturnCode");
		// The pattern pins the name, the province and city chosen above, the photo name and the
		// 5-byte attachment, while \d+ lets the feedback number and the photo size vary.
		assertTrue(message, message.matches("谢谢，Alice！反馈 #\\d+ 已收到（广东 深圳），照片 camera.jpg（\\d+ 字节），附件 notes.txt（5 字节）"));
		AlertDialogActivity shown = Robolectric.buildActivity(AlertDialogActivity.class, result).setup().get();
		shown.findViewById(R.id.alert_ok).performClick();
		// Tapping OK sets result code 1 on the alert screen. Passing that code back to the form
		// finishes it.
		assertEquals(1, shadowOf(shown).getResultCode());
		shadowOf(a).receiveResult(result, 1, null);
		assertTrue(a.isFinishing());
	}

	@Test
	public void closedFormOffersItsActionsAndRefresh() throws Exception {
		ActionItem item = home(7).get(0);
		// With actionId 602 the form comes back as closed: a three-choice dialog appears instead
		// of fields, and choice 1 is refresh.
		item.actionId = 602;
		final ActionActivity a = open(ActionActivity.class, item);
		waitForDialog();
		assertEquals(3, dialog().getListView().getAdapter().getCount());
		assertEquals("刷新", dialog().getListView().getAdapter().getItem(1));
		// refresh loads the form again, which is still closed
		final AlertDialog first = dialog();
		shadowOf(first).clickOnItem(1);
		// The wait requires a dialog other than first, because first is still the latest dialog
		// until the reload shows a new one.
		waitFor(() -> dialog() != first && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
		shadowOf(dialog()).clickOnItem(0);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		// Choice 0 of the reloaded dialog starts the form with ActionID 601.
		assertEquals(601, next.getIntExtra("ActionID", 0));
	}

	@Test
	public void typeFourRunsBehindSpinnerAndShowsItsResult() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		// The type-4 action runs behind a ProgressDialog, which waitForDialog skips while waiting
		// for the result dialog.
		ActionLauncher.launchAction(host, home(6).get(0));
		waitForDialog();
		assertTrue(shadowOf(dialog()).getMessage().toString().matches("签到成功，这是你的第 \\d+ 次签到"));
		assertEquals(host.getString(R.string.tips_clues), shadowOf(dialog()).getTitle().toString());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(host.isFinishing());

		// No server there: the dialog says the request failed.
		ActionItem far = home(6).get(0);
		// Port 1 on loopback has no listener, so the request fails and the error message is shown.
		far.serverUrl = "http://127.0.0.1:1";
		// reset clears the earlier result dialog, so waitForDialog cannot match it again.
		ShadowAlertDialog.reset();
		ActionLauncher.launchAction(host, far);
		waitForDialog();
		assertEquals(host.getString(R.string.error_code_request_error), shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void chooserRunsTheChosenActionAndCancelRunsNone() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		ArrayList<ActionItem> actions = home(7);
		ActionLauncher.showActionChooser(host, actions);
		// The chooser lists every action plus one extra row. Clicking that last index,
		// actions.size(), starts nothing and so acts as cancel.
		assertEquals(actions.size() + 1, dialog().getListView().getAdapter().getCount());
		shadowOf(dialog()).clickOnItem(actions.size());
		assertNull(shadowOf(host).getNextStartedActivity());
		ActionLauncher.showActionChooser(host, actions);
		// Row 5 is the same shop map action that home(7).get(5) opens in the map test.
		shadowOf(dialog()).clickOnItem(5);
		Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(CListMapActivity.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * Sensor timestamp in nanoseconds, advanced by each shakeIt call.
	 */
	static long clock;
	/**
	 * Whether the last reading sent was the jolt rather than the still reading.
	 */
	static boolean jolted;

	/** A shake screen with an accelerometer, the phone lying still. */
	static CShakeActivity shake(ActionItem item) {
		ActivityController<CShakeActivity> c = Robolectric.buildActivity(CShakeActivity.class,
				ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "")).create();
		SensorManager sm = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added after create and before start, so it exists by the time the
		// screen resumes and getDefaultSensor can find it.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		c.start().resume().visible();
		// jolted is set to true here so that the first shakeIt flips it to false and sends the
		// still reading {0, 0, 9.8} as the screen's first reading.
		clock = 1000000000L;
		jolted = true;
		shakeIt(c.get());
		return c.get();
	}

	/** One reading 100 ms after the last, far from it (the first reading of a screen is no shake). */
	static void shakeIt(CShakeActivity a) {
		SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
		// 100000000 ns is 100 ms. Readings then alternate: after shake(), the next call sends {25,
		// 25, 9.8}, and the one after that sends {0, 0, 9.8} again.
		clock += 100000000L;
		jolted = !jolted;
		float[] values = jolted ? new float[] {25, 25, 9.8f} : new float[] {0, 0, 9.8f};
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).setTimestamp(clock).build());
	}

	@Test
	public void shakePlaysSoundShowsRewardAndItsButtonRunsAction() throws Exception {
		final CShakeActivity a = shake(home(7).get(1));
		shakeIt(a);
		assertTrue(shadowOf(CShakeActivity.getSoundManager(a).soundPool).wasResourcePlayed(R.raw.shake_sound));
		waitFor(() -> CShakeActivity.getResultPanel(a).getVisibility() == View.VISIBLE);
		assertTrue(CShakeActivity.getRewardDesc(a).getText().toString().startsWith(a.getString(R.string.label_lot_number)));
		CShakeActivity.getRewardButton(a).performClick();
		assertEquals(ActionActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// A shake while the result shows puts it away.
		shakeIt(a);
		assertEquals(View.GONE, CShakeActivity.getResultPanel(a).getVisibility());
	}

	@Test
	public void shakeWithNoResultOffersRetry() throws Exception {
		ActionItem over = home(7).get(1);
		// Swapping ActionID 620 for 629 in the source asks for a shake that yields no result.
		over.source = over.source.replace("ActionID=620", "ActionID=629");
		final CShakeActivity a = shake(over);
		shakeIt(a);
		waitForDialog();
		assertEquals(a.getString(R.string.retry_text), dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// isLoading is false once the failure dialog shows, so another shake can start a new load.
		assertFalse(CShakeActivity.isLoading(a));
	}

	@Test
	public void shopMapShowsMarkersNamesTappedShopOpensCardDialsAndLocates() throws Exception {
		final CListMapActivity a = open(CListMapActivity.class, home(7).get(5));
		waitFor(() -> a.shopOverlay != null);
		assertTrue(CListMapActivity.mapView.getOverlays().contains(a.shopOverlay));
		assertEquals(3, a.overlayItems.size());
		// Marker 1 is the third shop: the online shop before it has no place and no marker.
		OverlayItem west = (OverlayItem) a.overlayItems.get(1);
		// The first tap on a marker's point fills the popup. The second tap on the same point
		// starts the shop card.
		a.shopOverlay.onTap(west.getPoint(), CListMapActivity.mapView);
		assertEquals("西单店", ((TextView) CListMapActivity.popupView.findViewById(R.id.shopName)).getText().toString());
		a.shopOverlay.onTap(west.getPoint(), CListMapActivity.mapView);
		Intent card = shadowOf(a).getNextStartedActivity();
		final MapCardActivity c = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		waitFor(() -> MapCardActivity.getNameView(c).getText().toString().equals("西单店"));
		MapCardActivity.getPhoneRow(c).performClick();
		Intent dial = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The phone row starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
		// the call.
		assertEquals("tel:010-66020002", dial.getDataString());

		CListMapActivity.getLocateButton(a).performClick();
		// Map centres are in degrees times a million. The int cast truncates the product the same
		// way on both sides of the comparison.
		waitFor(() -> CListMapActivity.mapView.getMapCenter().getLatitudeE6() == (int) (39.915 * 1e6));
		assertEquals((int) (116.404 * 1e6), CListMapActivity.mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void scanOpensScannerAndListScreensRunAnalyticsSessions() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		ActionLauncher.launchAction(host, home(7).get(6));
		Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// setup() only checks that the scanner screen starts from that intent.
		Robolectric.buildActivity(CaptureActivity.class, scan).setup();

		// With the setting analysis = "1", a list screen starts a session on resume and stops it on pause.
		ActionItem list = home(1).get(0);
		ActivityController<CListActivity> c = Robolectric.buildActivity(CListActivity.class,
				ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), list, "")).create();
		// The resources are swapped after create but before start, so resume reads the overridden
		// setting.
		analysisOn(c.get());
		c.start().resume();
		c.pause();
		// The first log entry comes from resume and the second from pause.
		assertEquals("start CListActivity", ShadowLog.getLogsForTag("NdAnalytics").get(0).msg);
		assertEquals("stop CListActivity", ShadowLog.getLogsForTag("NdAnalytics").get(1).msg);
	}

	/** The activity's resources answer "1" for the setting analysis. */
	static void analysisOn(Activity a) throws Exception {
		final Resources r = a.getResources();
		// Shares the activity's assets, metrics and configuration. It answers "1" only for
		// R.string.analysis and defers every other id to the real resources.
		Resources on = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
			@Override
			public String getString(int id) {
				return id == R.string.analysis ? "1" : super.getString(id);
			}
		};
		// Sets the private mResources field of ContextThemeWrapper by reflection, so later
		// getResources calls on the activity return the override.
		java.lang.reflect.Field f = android.view.ContextThemeWrapper.class.getDeclaredField("mResources");
		f.setAccessible(true);
		f.set(a, on);
	}
}
