package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.campus.application.MyApplication;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.http.HttpBase;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalStandIn;

@RunWith(RobolectricTestRunner.class)
public class HttpIServiceMgrTest {

	private PortalStandIn mPortal;
	private MyApplication mApp;
	private GetInterFace mFace;

	@Before
	public void setUp() throws Exception {
		// The database file can't be created while its folder doesn't exist on the test file
		// system.
		new File(DBinfo.DB_PATH).getParentFile().mkdirs();
		mPortal = Answers.start(new PortalStandIn(0));
		mApp = MyApplication.getInstance();
		mFace = mApp.getNetInterFace();
	}

	@After
	public void tearDown() {
		mPortal.stop();
	}

	private Answers login(String userName, String password) throws Exception {
		Answers answers = new Answers();
		mFace.Login(userName, Utils.getMD5(password), answers);
		return answers.await(1);
	}

	private static JSONObject data(String answer) throws Exception {
		return new JSONObject(answer).getJSONObject("data");
	}

	@Test
	public void loginStoresTheSessionAndReportsUserAndMenus() throws Exception {
		Answers answers = login("teacher", "123456");
		assertTrue(answers.started);
		assertEquals(GETDATA_STATE.OK, answers.states.get(0));
		// A successful login answers OK with the user name as info and the menu list as command;
		// the same values can be read from the interface afterwards.
		assertEquals("teacher", answers.infos.get(0));
		assertEquals("broadcast,task,resource", answers.commands.get(0));
		assertEquals("teacher", mFace.getUserName());
		assertEquals("broadcast,task,resource", mFace.getMenulist());
		// The account's unit code ends up in preferences under UNITCODE.
		assertEquals("S001", PreferencesUtils.getSharePreStr(mApp, "UNITCODE"));
	}

	@Test
	public void loginReportsSeveralAccountsWrongPasswordAndNoPortal() throws Exception {
		Answers several = login("13900000000", "888888");
		assertEquals(GETDATA_STATE.EXTERN, several.states.get(0));
		assertEquals(2, new JSONArray(several.infos.get(0)).length());

		// A known name with the wrong digest gets flag 2 and its message; the app reports ERROR
		// and leaves the user name empty.
		Answers wrong = login("teacher", "654321");
		assertEquals(GETDATA_STATE.ERROR, wrong.states.get(0));
		assertEquals("密码错误", wrong.infos.get(0));
		assertEquals("", mFace.getUserName());

		Answers garbled = new Answers();
		// A body that isn't JSON gives ERROR through the callback.
		new GetLoginClass(mApp, garbled).processLogin("<html>502 Bad Gateway</html>", false);
		assertEquals(GETDATA_STATE.ERROR, garbled.states.get(0));

		mPortal.stop();
		// With no server, the failed connection is reported as ERROR.
		assertEquals(GETDATA_STATE.ERROR, login("teacher", "123456").states.get(0));
	}

	@Test
	public void successfulLoginWithDeviceListFetchesTheDevices() throws Exception {
		String result = new HttpBase().HttpPost(Constants.SERVICE_URL,
				new UserCredential(mApp).getLoginParam("headmaster", Utils.getMD5("654321").toUpperCase()), mApp)
				.getReturnStr();
		Answers answers = new Answers();
		// With true, a successful login goes on to fetch the account's devices, which gives a
		// second answer; await(2) waits for that one.
		new GetLoginClass(mApp, answers).processLogin(result, true);
		answers.await(2);
		assertEquals(GETDATA_STATE.OK, answers.states.get(1));
		JSONArray devices = data(answers.infos.get(1)).getJSONArray("list");
		assertEquals(2, devices.length());
		assertEquals("D001", devices.getJSONObject(0).getString("deviceid"));
	}

	@Test
	public void deviceInfoAndControl() throws Exception {
		PreferencesUtils.putSharePre(mApp, "DEVICE_ID", "D002");
		Answers info = new Answers();
		mFace.getDevicesInfo(info);
		assertEquals("操场广播", data(info.await(1).last()).getString("devicename"));

		Answers control = new Answers();
		mFace.controlDevcies("D002", "play", "1", control);
		JSONObject answer = data(control.await(1).last());
		assertEquals(GETDATA_STATE.OK, control.states.get(0));
		assertEquals("play", answer.getString("cmd"));
		assertEquals("1", answer.getString("outputid"));

		PreferencesUtils.putSharePre(mApp, "DEVICE_ID", "D999");
		Answers unknown = new Answers();
		mFace.getDevicesInfo(unknown);
		// An unknown device gets flag 1 and its message, which the app reports as ERROR with the
		// message as info.
		assertEquals("设备不存在", unknown.await(1).last());
		assertEquals(GETDATA_STATE.ERROR, unknown.states.get(0));
	}

	@Test
	public void outputQueryFillsTheList() throws Exception {
		PreferencesUtils.putSharePre(mApp, "DEVICE_ID", "D001");
		ArrayList<HanHuaData> outputs = new ArrayList<HanHuaData>();
		Answers answers = new Answers();
		// The outputs are added to the list passed in rather than returned; they are in place once
		// the answer has come.
		mFace.equipmentOutPutQuery(outputs, answers);
		answers.await(1);
		assertEquals(2, outputs.size());
		assertEquals("2", outputs.get(1).getOutputId());
		assertEquals("二楼走廊", outputs.get(1).getOutputName());
	}

	@Test
	public void scheduleAndTasksAreCachedAndReadBackWithoutThePortal() throws Exception {
		PreferencesUtils.putSharePre(mApp, "SCHOOLID", "S001");
		PreferencesUtils.putSharePre(mApp, "DEVICE_ID", "D001");
		ArrayList<TaskData> list = new ArrayList<TaskData>();
		Answers answers = new Answers();
		// Both calls append to the same list, schedule rows then tasks, which gives three rows for
		// this date.
		mFace.getSchedule(list, "20261216", 3, answers);
		answers.await(1);
		mFace.getTaskList(list, "20261216", "20261216", 3, answers);
		answers.await(2);
		assertEquals("3", answers.commands.get(1));
		assertEquals(3, list.size());
		assertEquals("第二节", list.get(1).getTaskName());
		assertEquals("T1", list.get(2).getTaskId());

		// With the server stopped, getTaskDataFromDb rebuilds the same three rows from the local
		// database, so the earlier calls must have cached them. It answers before returning, so no
		// await is needed.
		mPortal.stop();
		ArrayList<TaskData> cached = new ArrayList<TaskData>();
		Answers fromDb = new Answers();
		mFace.getTaskDataFromDb(cached, "20261216", 3, fromDb);
		assertEquals(GETDATA_STATE.OK, fromDb.states.get(0));
		assertEquals(3, cached.size());
		assertEquals("08:55", cached.get(1).getStartTime());
		assertEquals("10:05", cached.get(2).getEndTime());

		// A date with nothing cached answers ERROR.
		mFace.getTaskDataFromDb(new ArrayList<TaskData>(), "20200101", 3, fromDb);
		assertEquals(GETDATA_STATE.ERROR, fromDb.states.get(1));
	}

	@Test
	public void taskControlSendsTheDateWithDashes() throws Exception {
		Answers answers = new Answers();
		mFace.controlTask("C", "cancel", "T1", "20261216", answers);
		assertEquals("2026-12-16", data(answers.await(1).last()).getString("taskdate"));
		// The batch form sends the date under date and passes the comma-joined ids as given.
		mFace.controlBatchTask("R", "resume", "T1,T3", "20261217", answers);
		JSONObject batch = data(answers.await(2).last());
		assertEquals("2026-12-17", batch.getString("date"));
		assertEquals("T1,T3", batch.getString("taskid"));
		// An empty date leaves taskdate out of the request entirely.
		mFace.controlTask("D", "delete", "T2", "", answers);
		JSONObject delete = data(answers.await(3).last());
		assertEquals(GETDATA_STATE.OK, answers.states.get(2));
		assertFalse(delete.has("taskdate"));
	}

	@Test
	public void weatherModelIsSent() throws Exception {
		// The sent school and user ids are the ones the login stored, so the test logs in first.
		login("teacher", "123456");
		Answers answers = new Answers();
		mFace.setMoudle("20261216", "rain", answers);
		JSONObject answer = data(answers.await(1).last());
		assertEquals(GETDATA_STATE.OK, answers.states.get(0));
		assertEquals("rain", answer.getString("modelid"));
		assertEquals("S001", answer.getString("schoolid"));
		assertEquals("teacher", answer.getString("userid"));
	}

	@Test
	public void changedPasswordIsTheOneLoginNeeds() throws Exception {
		Answers wrong = new Answers();
		// A wrong old password is rejected with flag 2 and this message.
		mFace.changePwd("teacher", "000000", "abcdef", wrong);
		assertEquals("原密码错误", wrong.await(1).last());

		Answers answers = new Answers();
		mFace.changePwd("teacher", "123456", "abcdef", answers);
		assertEquals(GETDATA_STATE.OK, answers.await(1).states.get(0));
		// A successful change replaces the stored digest, so the old password now fails and the
		// new one logs in.
		assertEquals(GETDATA_STATE.ERROR, login("teacher", "123456").states.get(0));
		assertEquals(GETDATA_STATE.OK, login("teacher", "abcdef").states.get(0));
	}

	@Test
	public void dbinfoKeepsOneRowPerUrl() {
		DBinfo db = DBinfo.Instance();
		String url = "http://api.portal.example/test";
		// Inserting again for a URL that is already present replaces its row instead of adding
		// one, so the count stays 1 and the newer text is read back.
		assertTrue(db.insertjson(url, "{\"a\":1}"));
		assertTrue(db.insertjson(url, "{\"a\":\"二\"}"));
		assertEquals(1, db.getJsonCount(url));
		assertEquals("{\"a\":\"二\"}", db.getJsonString(url));
		assertTrue(db.deleteJson(url));
		assertEquals(0, db.getJsonCount(url));
		// A URL with no row reads back as the empty string.
		assertEquals("", db.getJsonString(url));
	}
}
