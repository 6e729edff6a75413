/*
 * Tests the shared core code against the content server: looking up push targets in the ZID list,
 * the reply cache of HttpHelper.fetchString and its errors. setUp clears the login and the cached
 * ZID list, so each test starts logged out and loads the list fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import cn.ralrotra.client1219424.TestSupport;

/** The shared core against the stand-in content server: push targets, the reply cache, errors. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest extends TestSupport {
	private Context ctx;
	private String base;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		AppConfig.loginStr = "";
		AppConfig.zidList = null;
		base = AppConfig.getServerUrl(ctx, "");
	}

	@Test
	public void pushTargetsAreFoundInTheServersList() throws Exception {
		// ZID 3 is expected in the server's list with title "Web" and first action 300; ZID 9 is
		// not there and gives null.
		ZidInfo web = DebugLog.findZidInfo(ctx, 3, true, false);
		assertEquals("Web", web.title);
		assertEquals(300, web.actions.get(0).actionId);
		assertNull(DebugLog.findZidInfo(ctx, 9, true, false));
		assertEquals(102, DebugLog.findAction(ctx, true, 102).item.actionId);
		// An unknown action id still gives a result object; only its item is null.
		assertNull(DebugLog.findAction(ctx, true, 99).item);
	}

	/** A reply kept in the cache is read back while younger than cacheSecs; cacheSecs 0 always asks the server. */
	@Test
	public void cachedReplyIsKeptWhileYoungerThanCacheSecs() throws Exception {
		String url = base + "/passport/UserRegAuto.aspx?DevName=test" + AppConfig.getCommonParams(ctx);
		// The server answers this registration URL differently each time, so the second call can
		// equal the first only if it was read from the cache.
		String kept = HttpHelper.fetchString(ctx, url, 60, true, true);
		assertEquals(kept, HttpHelper.fetchString(ctx, url, 60, true, true));
		assertNotEquals(kept, HttpHelper.fetchString(ctx, url, 0, true, true));
	}

	@Test
	public void failedStatusAndUnreachableServerThrow() throws Exception {
		try {
			HttpHelper.fetchString(ctx, base + "/no/Such.aspx?ZID=0", 0, false, true);
			fail("404 must throw");
		} catch (IOException expected) {
			// A failed HTTP status is expected to surface as an IOException whose message holds
			// the status code.
			assertTrue(expected.getMessage().contains("404"));
		}
		try {
			// Nothing listens on this local port, so the connection fails and must throw an
			// IOException.
			HttpHelper.fetchString(ctx, "http://127.0.0.1:18425/content/ZIDList.aspx?ZID=0", 0, true, false);
			fail("no server must throw");
		} catch (IOException expected) {
		}
	}
}
