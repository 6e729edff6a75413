package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import cn.ralrotra.client1219424.TestSupport;

/** The shared core against the stand-in content server: the home list, notices, registration, errors. */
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
	public void homeListIsParsedWithCategoriesActionsAndIcons() throws Exception {
		ContentResult home = new ContentResult(HttpHelper.fetchString(ctx, base + "/content/ZIDList."
				+ AppConfig.PAGE_EXTENSION + "?ZID=0&PageSize=20" + AppConfig.getCommonParams(ctx), 0, true, false));
		assertEquals(7, home.zidList.size());
		ZidInfo news = (ZidInfo) home.zidList.get(0);
		assertEquals(1, news.id);
		assertEquals(2, news.actions.size());
		assertEquals(101, news.actions.get(1).actionId);
		assertEquals(5, news.actions.get(1).uiControl);
		assertEquals(200, ((ZidInfo) home.zidList.get(3)).actions.get(0).dynaId);
		assertEquals(3, home.actionItems.size());
		assertEquals("", home.html);
		assertNull(home.modulePage);
		assertNull(home.webMode);

		Bitmap icon = HttpHelper.fetchBitmap(ctx, DebugLog.buildImageUrl(ctx, news.iconUrl, 96, 96));
		assertEquals(96, icon.getWidth());
	}

	@Test
	public void pushTargetsAreFoundInTheServersList() throws Exception {
		ZidInfo web = DebugLog.findZidInfo(ctx, 3, true, false);
		assertEquals("Web", web.title);
		assertEquals(300, web.actions.get(0).actionId);
		assertNull(DebugLog.findZidInfo(ctx, 9, true, false));
		assertEquals(102, DebugLog.findAction(ctx, true, 102).item.actionId);
		assertNull(DebugLog.findAction(ctx, true, 99).item);
	}

	@Test
	public void noticesArePagedAfterLastId() throws Exception {
		JSONArray first = notices("", 1);
		assertEquals(1, first.length());
		int id = first.getJSONObject(0).getInt("id");
		JSONArray next = notices(String.valueOf(id), 5);
		assertTrue(next.length() > 0);
		assertTrue(next.getJSONObject(0).getInt("id") > id);
		String lastId = String.valueOf(next.getJSONObject(next.length() - 1).getInt("id"));
		assertEquals(0, notices(lastId, 5).length());
	}

	private JSONArray notices(String lastId, int size) throws Exception {
		return new JSONObject(HttpHelper.fetchString(ctx, base + "/utility/Notify.aspx?LastID=" + lastId
				+ "&PageSize=" + size + AppConfig.getCommonParams(ctx), 0, false, true)).getJSONArray("items");
	}

	@Test
	public void autoRegisterCreatesAUserEachTimeUnlessTheCacheIsYoung() throws Exception {
		String url = base + "/passport/UserRegAuto.aspx?DevName=test" + AppConfig.getCommonParams(ctx);
		String a = new JSONObject(HttpHelper.fetchString(ctx, url, 0, false, true)).getString("loginStr");
		String b = new JSONObject(HttpHelper.fetchString(ctx, url, 60, true, true)).getString("loginStr");
		String c = new JSONObject(HttpHelper.fetchString(ctx, url, 60, true, true)).getString("loginStr");
		assertNotEquals(a, b);
		assertEquals(b, c);
		assertNotEquals(c, new JSONObject(HttpHelper.fetchString(ctx, url, 0, true, true)).getString("loginStr"));
	}

	@Test
	public void failedStatusAndUnreachableServerThrow() throws Exception {
		try {
			HttpHelper.fetchString(ctx, base + "/no/Such.aspx?ZID=0", 0, false, true);
			fail("404 must throw");
		} catch (IOException expected) {
			assertTrue(expected.getMessage().contains("404"));
		}
		try {
			HttpHelper.fetchString(ctx, "http://127.0.0.1:18425/content/ZIDList.aspx?ZID=0", 0, true, false);
			fail("no server must throw");
		} catch (IOException expected) {
		}
	}
}
