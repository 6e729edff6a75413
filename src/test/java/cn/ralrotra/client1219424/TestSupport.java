package cn.ralrotra.client1219424;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/** What the test classes share: the stand-in server while a class runs, waiting, a dialog's buttons. */
public class TestSupport {
	/**
	 * Set per test class by startServer; subclasses build addresses from server.baseUrl().
	 */
	public static ContentServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// One server for the whole class, so every test of a class sees the same server state.
		server = new ContentServer(18424).start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Waits up to 5 s for the condition, running the main looper while the app's threads work. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Step 0 runs tasks already due but never moves the looper clock, so delayed posts stay
		// pending.
		waitFor(5000, 0, condition);
	}

	/**
	 * Waits up to ms for the condition, running the main looper (its clock moved on by step ms a
	 * turn) while the app's threads work. The condition is asked until it holds, not once more.
	 */
	public static void waitFor(long ms, long step, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// The condition is asked before the deadline check, so it is asked at least once even when
		// ms is 0.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// fail throws, so a timed-out wait ends the test here.
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			// Real sleep: the timeout counts wall time, not looper time.
			Thread.sleep(20);
		}
	}

	public static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The click's posted work, such as the dismiss and the listener, runs only when the looper
		// is idled.
		ShadowLooper.idleMainLooper();
	}

	public static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// "\\A" makes next() return the whole body. An empty body throws
			// NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
