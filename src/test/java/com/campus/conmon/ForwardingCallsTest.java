package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.campus.application.MyApplication;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForwardingCallsTest {

	/**
	 * Written on the server's request threads and read by the test thread, which polls it in the
	 * devices-info test.
	 */
	private final List<String> mSeen = new ArrayList<String>();
	private PortalStandIn mPortal;
	private GetInterFace mFace;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port; Answers.start points the proxy at whichever
		// port was bound.
		mPortal = Answers.start(new PortalStandIn(0) {
			@Override
			public Response serve(IHTTPSession session) {
				// The normal handler runs first, so a POST body is already parsed when getParms is
				// read, and the recorded params include the form fields.
				Response response = super.serve(session);
				@SuppressWarnings("deprecation")
				String params = session.getParms().toString();
				mSeen.add(session.getUri() + " " + params);
				return response;
			}
		});
		MyApplication app = MyApplication.getInstance();
		PreferencesUtils.putSharePre(app, "USER_NAME", "teacher");
		PreferencesUtils.putSharePre(app, "UNITCODE", "S001");
		PreferencesUtils.putSharePre(app, "TRUENAME", "张老师");
		mFace = app.getNetInterFace();
	}

	@After
	public void tearDown() {
		mPortal.stop();
	}

	/** The answer of the call that was made last: OK, and the stand-in's record of the request. */
	private static JSONObject received(Answers answers, int count, String method, String path) throws Exception {
		// count is the 1-based position of this answer among all answers given to the same
		// Answers, so states.get(count - 1) is this call's state; tests reuse one Answers for
		// calls made in order.
		answers.await(count);
		assertEquals(GETDATA_STATE.OK, answers.states.get(count - 1));
		// The echo holds method, path, params (query or form fields as a flat map) and data, which
		// is the data parameter parsed as JSON, or null.
		JSONObject echo = new JSONObject(answers.last());
		assertEquals(method, echo.getString("method"));
		assertEquals(path, echo.getString("path"));
		return echo;
	}

	private static String decode(String text) throws Exception {
		return URLDecoder.decode(text, "UTF-8");
	}

	@Test
	public void getCallsSendTheParametersTheyBuilt() throws Exception {
		Answers answers = new Answers();
		mFace.getResDirList(answers);
		// GET query fields come back under params; userCode and schoolCode equal the preferences
		// set in setUp.
		JSONObject params = received(answers, 1, "GET", "/rms/ks/getPublicTree.do").getJSONObject("params");
		assertEquals("teacher", params.getString("listvo.userCode"));
		assertEquals("S001", params.getString("listvo.schoolCode"));
		assertEquals("guangbo", params.getString("listvo.bookCode"));

		mFace.searchRes(2, "水稻 种植", answers);
		// searchRes puts its fields into one jsonData parameter that is itself JSON; the title
		// inside is URL-encoded once, so one decode restores the space and the Chinese text.
		JSONObject search = new JSONObject(received(answers, 2, "GET", "/rms/resource/publicResInfoUrl.do")
				.getJSONObject("params").getString("jsonData"));
		assertEquals("水稻 种植", decode(search.getString("rmsTitle")));
		assertEquals(2, search.getInt("page"));

		mFace.collectRes("R9", "1", answers);
		// This request carried a data parameter, so the echo's data object is that parameter
		// parsed; the real name in it is URL-encoded once.
		JSONObject collect = received(answers, 3, "GET", "/rms/phoneres/saveShouCangJson.do").getJSONObject("data");
		assertEquals("张老师", decode(collect.getString("userName")));
		assertEquals("R9", collect.getString("resId"));

		mFace.saveSafeTask("YA1", "EX1", "GC1", "2", answers);
		JSONObject drill = received(answers, 4, "GET", "/HttpIServiceMgr").getJSONObject("data");
		assertEquals("saveGuoChengJson", drill.getString("command"));
		assertEquals("GC1", drill.getJSONObject("data").getString("yagcCode"));
		assertEquals("张老师", decode(drill.getJSONObject("data").getString("yazxmxUserName")));

		mFace.getLocation("110000", answers);
		assertEquals("110000", received(answers, 5, "GET", "/amis/getAreaJson.action").getJSONObject("params")
				.getString("fid"));
	}

	@Test
	public void postCallsSendTheFormTheyBuilt() throws Exception {
		Answers answers = new Answers();
		mFace.registerAccord("A01", "13800000009", "新用户", "secret", answers);
		JSONObject register = received(answers, 1, "POST", "/registDjUser.action").getJSONObject("data");
		// The password is sent as Utils.getMD5 of the plain text.
		assertEquals(Utils.getMD5("secret"), register.getString("password"));
		assertEquals("新用户", register.getString("username"));

		mFace.getUserList("li", "1", "20", "教师", "", "0", "D3", "teacher", "tok", answers);
		JSONObject users = received(answers, 2, "POST", "/search_user.action").getJSONObject("params");
		assertEquals("教师", users.getString("role"));
		assertEquals("D3", users.getString("areaid"));
		// The form has no fenleicode field at all for these arguments.
		assertFalse(users.has("fenleicode"));

		mFace.getNongYeZiYuan("tok", "3", "C1", "S1", "teacher", "张老师", "S001", answers);
		JSONObject farm = received(answers, 3, "POST", "/rms/iphoneInterface/iphoneServlet.do").getJSONObject("data");
		assertEquals("resSearch_nongye", farm.getString("serviceCode"));
		// This userName is URL-encoded twice, so two decodes are needed; a single decode would
		// leave percent escapes.
		assertEquals("张老师", decode(decode(farm.getString("userName"))));

		mFace.getSchoolList(answers, 4);
		JSONObject schools = received(answers, 4, "POST", "/HttpIServiceMgr").getJSONObject("data");
		assertEquals("schoolList", schools.getString("command"));
		// getSchoolList's second argument becomes the page number inside the nested data.
		assertEquals(4, schools.getJSONObject("data").getInt("page"));

		mFace.loadActivityList("10", "2", "teacher", "tok", answers);
		assertEquals("10", received(answers, 5, "POST", "/activity/client/activity/activityList.action")
				.getJSONObject("params").getString("limit"));
	}

	@Test
	public void playUrlIsReturnedToTheCaller() throws Exception {
		// getPlayUrl returns the response body itself instead of using a callback; it runs on a
		// separate thread, and get() waits for its result.
		String answer = Executors.newSingleThreadExecutor().submit(() -> mFace.getPlayUrl("RES7")).get();
		JSONObject data = new JSONObject(answer).getJSONObject("data");
		assertEquals("RES7", data.getString("rcode"));
		assertEquals(1, data.getInt("type"));
	}

	@Test
	public void devicesInfoIsReportedWithoutAnInterface() throws Exception {
		PhoneInfo phone = new PhoneInfo();
		// The assertion below expects usercode=teacher, so the padding around the user code must
		// not reach the recorded form.
		phone.setUsercode(" teacher ");
		phone.setSystemversion("Android 15");
		phone.setSystem("android");
		phone.setSoftvesion("2.1");
		phone.setNetwork("wifi");
		phone.setUuid("u-1");
		phone.setMachinecode("m-2");
		phone.setResolution("1080x2400");
		mFace.reportSeverDevicesInfo(phone);
		long end = System.currentTimeMillis() + 20000;
		// Polls mSeen because the call takes no interface; if nothing arrives within 20 seconds,
		// mSeen.get(0) fails with an index error.
		while (mSeen.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		String seen = mSeen.get(0);
		// An entry is the request URI, a space, then the params map's text, so this prefix shows
		// the request went out with the absolute URL.
		assertTrue(seen, seen.startsWith("http://api.portal.example/regphone.action "));
		for (String field : new String[] { "usercode=teacher", "systemversion=Android 15", "softvesion=2.1",
				"network=wifi", "uuid=u-1", "machinecode=m-2", "resolution=1080x2400" }) {
			assertTrue(seen, seen.contains("phone." + field));
		}
		// the answer reaches the main thread with no interface to take it
		new Answers().await(0);
	}

	@Test
	public void missingPathOrPortalGivesError() throws Exception {
		Answers answers = new Answers();
		mFace.getNotifyReadedList("http://api.portal.example/no_such.action", "M1", "1", "tok", "teacher", answers);
		assertEquals(GETDATA_STATE.ERROR, answers.await(1).states.get(0));
		// With the server stopped the connection fails, and the second answer, index 1 in the
		// shared lists, is ERROR too.
		mPortal.stop();
		mFace.getResDirList(answers);
		assertEquals(GETDATA_STATE.ERROR, answers.await(2).states.get(1));
	}
}
