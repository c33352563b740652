/*
 * Stand-in for the campus portal behind api.portal.example, api.campus.example and media.example.
 * The real portal commands broadcast devices and serves a whole campus system; it is not rebuilt.
 * This plain server answers the app's requests, computed from each request: the HttpIServiceMgr
 * commands from the user table users.json and the data file data.json beside it, every other
 * path of the app with a JSON object of what it received, the update package from download/.
 * An unknown path answers 404. It is compiled with the tests' class path, not into the app; the
 * app reaches it through the JVM's http.proxyHost/http.proxyPort settings (see README.md).
 */
package portal;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalStandIn extends NanoHTTPD {

	private static final Set<String> PATHS = new HashSet<String>(Arrays.asList("/HttpIServiceMgr",
			"/activity/client/activity/activityList.action", "/activity/client/activity/activityDetail.action",
			"/activity/client/reply/commentList.action", "/activity/client/reply/replyList.action",
			"/add_membertopubsub.action", "/amis/getAreaJson.action", "/appointList.action", "/circleList.action",
			"/circleReplayList.action", "/del_memberfrompubsub.action", "/deleteMySub.action",
			"/getMyClassList.action", "/getMySubList.action", "/get_messagesend.action", "/get_userinfo.action",
			"/interface/get_dictlist.action", "/problemList.action", "/problemReplayList.action",
			"/problemSearchList.action", "/registDjUser.action", "/regphone.action",
			"/rms/iphoneInterface/iphoneServlet.do", "/rms/ks/getPublicTree.do", "/rms/phoneres/saveShouCangJson.do",
			"/rms/phoneres/saveTuiJianJson.do", "/rms/resource/publicResInfoUrl.do",
			"/rms/resplay/rmsCdnPlayOnePath.do", "/rms/resplay/rmsCdnPlayPath.do", "/saveOrUpdateMySub.action",
			"/search_pubsub.action", "/search_user.action", "/user_message_count.action", "/user_pv_stat.action"));
	private static final Set<String> CONTROLS = new HashSet<String>(Arrays.asList("equipmentControl",
			"taskControl", "taskBatchControl", "changeWeatherModel"));

	private final JSONArray mUsers;
	private final JSONObject mData;

	public PortalStandIn(int port) throws IOException, JSONException {
		super("127.0.0.1", port);
		mUsers = new JSONObject(read("users.json")).getJSONArray("users");
		mData = new JSONObject(read("data.json"));
	}

	public static void main(String[] args) throws Exception {
		PortalStandIn portal = new PortalStandIn(Integer.getInteger("portal.port", 8080));
		portal.start(SOCKET_READ_TIMEOUT, false);
		System.out.println("portal stand-in on 127.0.0.1:" + portal.getListeningPort());
		Thread.currentThread().join();
	}

	private static String read(String name) throws IOException {
		try (InputStream in = PortalStandIn.class.getResourceAsStream("/" + name)) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	@Override
	public Response serve(IHTTPSession session) {
		try {
			if (session.getMethod() == Method.POST) {
				session.parseBody(new HashMap<String, String>());
			}
			String path = session.getUri().replaceFirst("^https?://[^/]*", "").replaceAll("/{2,}", "/");
			if (path.startsWith("/download/") && !path.contains("..")) {
				InputStream in = PortalStandIn.class.getResourceAsStream(path);
				if (in != null) {
					return newFixedLengthResponse(Response.Status.OK, "application/vnd.android.package-archive", in,
							in.available());
				}
			}
			if (!PATHS.contains(path)) {
				return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found: " + path);
			}
			@SuppressWarnings("deprecation")
			Map<String, String> params = session.getParms();
			JSONObject request = params.containsKey("data") ? new JSONObject(params.get("data")) : null;
			JSONObject answer = null;
			if (path.equals("/HttpIServiceMgr") && request != null) {
				answer = command(request.optString("command"), request.optJSONObject("data"));
			}
			if (answer == null) {
				answer = new JSONObject().put("method", session.getMethod().name()).put("path", path)
						.put("params", new JSONObject(params)).put("data", request);
			}
			return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", answer.toString());
		} catch (Exception e) {
			return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
		}
	}

	/** HttpIServiceMgr 的命令；不是这里的命令时返回 null */
	private synchronized JSONObject command(String command, JSONObject data) throws JSONException {
		JSONObject result = new JSONObject().put("resultFlag", "0").put("resultInfo", "");
		if (command.equals("login")) {
			return login(data.getString("username"), data.getString("password"));
		} else if (command.equals("userInfoUpdate") && data.optString("operate").equals("PWD")) {
			JSONArray accounts = accounts(data.getString("username"), data.getString("password"));
			if (accounts.length() == 0) {
				return answer(result.put("resultFlag", "2").put("resultInfo", "原密码错误"));
			}
			for (int i = 0; i < accounts.length(); i++) {
				accounts.getJSONObject(i).put("password", data.getString("newpassword").toUpperCase());
			}
			return answer(result);
		} else if (command.equals("equipmentList")) {
			return answer(result.put("list", select("devices", "schoolid", data.optString("schoolid"))));
		} else if (command.equals("equipmentInfo") || command.equals("equipmentOutPutQuery")) {
			JSONArray devices = select("devices", "deviceid", data.optString("deviceid"));
			if (devices.length() == 0) {
				return answer(result.put("resultFlag", "1").put("resultInfo", "设备不存在"));
			}
			if (command.equals("equipmentInfo")) {
				return answer(copy(devices.getJSONObject(0), result));
			}
			return answer(result.put("list", devices.getJSONObject(0).getJSONArray("outputs")));
		} else if (command.equals("schoolScheduleTimeSetQuery")) {
			JSONArray list = new JSONArray();
			JSONArray schedules = select("schedules", "schoolid", data.optString("schoolid"));
			for (int i = 0; i < schedules.length(); i++) {
				if (schedules.getJSONObject(i).getString("date").equals(data.optString("datetime"))) {
					list.put(schedules.getJSONObject(i));
				}
			}
			return answer(result.put("list", list));
		} else if (command.equals("taskQuery")) {
			JSONArray list = new JSONArray();
			JSONArray tasks = select("tasks", "deviceid", data.optString("deviceid"));
			for (int i = 0; i < tasks.length(); i++) {
				String date = tasks.getJSONObject(i).getString("date");
				if (date.compareTo(data.optString("starttime")) >= 0 && date.compareTo(data.optString("endtime")) <= 0) {
					list.put(tasks.getJSONObject(i));
				}
			}
			return answer(result.put("list", list));
		} else if (CONTROLS.contains(command)) {
			return answer(copy(data, result));
		}
		return null;
	}

	private JSONObject login(String userName, String password) throws JSONException {
		JSONObject result = new JSONObject();
		JSONArray accounts = accounts(userName, password);
		if (accounts.length() == 0) {
			boolean known = select(mUsers, "username", userName).length() > 0;
			return answer(result.put("resultFlag", known ? "2" : "1").put("resultInfo", known ? "密码错误" : "用户不存在"));
		}
		if (accounts.length() > 1) {
			JSONArray userList = new JSONArray();
			for (int i = 0; i < accounts.length(); i++) {
				JSONObject account = accounts.getJSONObject(i);
				userList.put(new JSONObject().put("username", account.get("username"))
						.put("truename", account.get("truename")).put("unitcode", account.get("unitcode"))
						.put("rolename", account.get("rolename")));
			}
			return answer(result.put("resultFlag", "9").put("resultInfo", "").put("userList", userList));
		}
		copy(accounts.getJSONObject(0), result).remove("password");
		return new JSONObject().put("encodeStr", UUID.randomUUID().toString())
				.put("data", result.put("resultFlag", "0").put("resultInfo", ""));
	}

	/** 用户名相同、密码（MD5，不分大小写）相符的帐号 */
	private JSONArray accounts(String userName, String password) throws JSONException {
		JSONArray accounts = new JSONArray();
		JSONArray named = select(mUsers, "username", userName);
		for (int i = 0; i < named.length(); i++) {
			if (named.getJSONObject(i).getString("password").equalsIgnoreCase(password)) {
				accounts.put(named.getJSONObject(i));
			}
		}
		return accounts;
	}

	private JSONArray select(String table, String key, String value) throws JSONException {
		return select(mData.getJSONArray(table), key, value);
	}

	private static JSONArray select(JSONArray rows, String key, String value) throws JSONException {
		JSONArray selected = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString(key).equals(value)) {
				selected.put(rows.getJSONObject(i));
			}
		}
		return selected;
	}

	private static JSONObject copy(JSONObject from, JSONObject to) throws JSONException {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			to.put(key, from.get(key));
		}
		return to;
	}

	private static JSONObject answer(JSONObject data) throws JSONException {
		return new JSONObject().put("encodeStr", "").put("data", data);
	}
}
