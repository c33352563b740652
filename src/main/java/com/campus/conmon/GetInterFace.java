/*
 * Collects the app's remote calls in one class. Each method builds a request, hands it to a
 * network helper and returns nothing, so results reach the caller through the supplied
 * HttpInterface or HttpGetInterFace. Service-manager calls wrap their fields in an envelope of
 * command, commDesc, sid, timeStamp, encodeStr and sim around a nested data object, and are sent
 * through GetNetData with a handler class built per call. Other calls either append JSON or
 * key=value text to a GET URL for HttpGetNetData, or post name/value pairs through
 * HttpPostNetData. Stored values such as DEVICECODE, EncodeStr, USER_NAME, UNITCODE and SCHOOLID
 * are read from PreferencesUtils at call time, so they must be saved before these methods run.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.HttpGetNetData.HttpGetInterFace;
import com.campus.http.HttpGetJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInterFace 
{
	/**
	 * Context used for every PreferencesUtils read and handed to each network helper and handler
	 * built here; it is set once in the constructor and never replaced.
	 */
	private Context mContext;
	public GetInterFace(Context context)
	{
		mContext=context;
	}

	/**
	 * Builds the login form through UserCredential with the password upper-cased first, so the
	 * same password typed in any letter case yields the same parameters. GetLoginClass is passed
	 * to GetNetData in both handler positions and is the only object given iface. There is no
	 * catch here, so a null userPwd throws out of the method before anything is sent.
	 */
	public void Login(String userName, String userPwd, HttpInterface iface)
	{
		UserCredential userCredential = new UserCredential(mContext);
		List<NameValuePair> nameValuePair = userCredential.getLoginParam(
				userName, userPwd.toUpperCase());
		GetLoginClass getLogin = new GetLoginClass(mContext, iface);
		GetNetData getdata = new GetNetData(getLogin, getLogin, nameValuePair,
				mContext, false);
		// Every GetNetData call in this class targets this one service-manager URL; the command
		// field inside the posted JSON selects the operation.
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}
	/**
	 * Reads the stored USER_NAME. Any exception from the preference read leaves the initial value
	 * in place, so callers never see the exception.
	 */
	public String getUserName()
	{
		String userName = "";
		
			try {
				userName=PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
			} catch (Exception e) {
			}
		
		return userName;
	}

	/**
	 * Same pattern as getUserName for the stored MENULIST value: a failed read is swallowed and
	 * the initial value is returned.
	 */
	public String getMenulist() {
		String menulist="";
		try{
			menulist=PreferencesUtils.getSharePreStr(mContext, "MENULIST");
		}catch(Exception e){
		}
		return menulist;
	}
	/**
	 * Fills listDatas from local storage rather than the network. The schedule is loaded first
	 * through a GetScheduleClass that gets no callback, then the task list through a
	 * GetTaskListClass that gets iface, so only the second step can report to the caller. Both
	 * steps share the same list, position and date. An exception in the first step is printed and
	 * the task-list step is then skipped.
	 */
	public void getTaskDataFromDb(ArrayList<TaskData> listDatas,String strDatetime,int iPos,HttpInterface iface)
	{
		try {
			
			GetScheduleClass getScheduleClass=new GetScheduleClass(mContext, null,
					listDatas, iPos,strDatetime);
			getScheduleClass.getSechduleFromDb();
			
			GetTaskListClass getTaskListClass = new GetTaskListClass(mContext, iface,
					listDatas, iPos,strDatetime);
			getTaskListClass.getTaskListFromDb();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the service manager for equipment information about the stored DEVICE_ID, with the
	 * stored DEVICECODE as sid. A JSONException while filling the envelope is printed, and the
	 * request is still sent with whatever fields were added before it failed.
	 */
	public void getDevicesInfo(HttpInterface iface) {

		JSONObject json = new JSONObject();
		try {

			json.put("command", "equipmentInfo");
			json.put("commDesc", "equipmentInfo");
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			// timeStamp is sent empty here. changePwd and the task calls fill their timestamp from
			// Utils.GetTimeStamp() instead.
			json.put("timeStamp", "");
			json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			// The same fixed sim literal appears in every GetNetData envelope in this class, so a
			// change to it belongs in all of them.
			json.put("sim", "13000000000");

			JSONObject jdata = new JSONObject();

			jdata.put("deviceid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));

			json.put("data", jdata);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The whole envelope travels as the JSON text of one form field named data. Every
		// service-manager POST in this class uses that layout.
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		// One GetDevicesInfo instance fills both handler arguments of GetNetData. controlDevcies
		// builds the same handler class, so both operations' responses go through the same class.
		GetDevicesInfo getDvicesInfo = new GetDevicesInfo(mContext, iface);
		GetNetData getdata = new GetNetData(getDvicesInfo, getDvicesInfo,
				params, mContext, true);
		
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}

	/**
	 * Sends an equipmentControl command. Unlike getDevicesInfo, sid is the devicesName argument
	 * rather than the stored DEVICECODE. The data object carries cmd and outputid exactly as
	 * given, with no checking of either.
	 */
	public void controlDevcies(String devicesName, String cmd, String outputId,
			HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {

			json.put("command", "equipmentControl");
			json.put("commDesc", "equipmentControl");
			json.put("sid", devicesName);
			json.put("timeStamp", "");
			json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");

			JSONObject jdata = new JSONObject();

			jdata.put("cmd", cmd);
			jdata.put("outputid", outputId);

			json.put("data", jdata);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetDevicesInfo getDvicesInfo = new GetDevicesInfo(mContext, iface);
		GetNetData getdata = new GetNetData(getDvicesInfo, getDvicesInfo,
				params, mContext, true);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}
	/**
	 * Queries the school schedule for strDatetime using the stored SCHOOLID. GetScheduleClass
	 * receives listDatas, iPos and strDatetime along with iface here. The local load in
	 * getTaskDataFromDb builds the same class with no callback.
	 */
	public void getSchedule(ArrayList<TaskData> listDatas,String strDatetime,int iPos,HttpInterface iface)
	{
		JSONObject json=new JSONObject();
		try {
			
			json.put("command", "schoolScheduleTimeSetQuery");
			json.put("commDesc", "getSchedule");
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("timeStamp", "");
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");
			
			JSONObject jdata=new JSONObject();
			
			jdata.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			jdata.put("datetime", strDatetime);
			json.put("data", jdata);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetScheduleClass getScheduleClass = new GetScheduleClass(mContext, iface,
				listDatas, iPos,strDatetime);
		GetNetData getdata = new GetNetData(getScheduleClass, getScheduleClass, params,
				mContext, true);
		String url="http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}

	/**
	 * Sends a password change with operate PWD for userName. The old password goes as the
	 * Utils.getMD5 output unchanged, while the new one is upper-cased after hashing, so the two
	 * digests can differ in letter case. The outer catch swallows any exception raised before
	 * execute; in that case nothing is sent.
	 */
	public void changePwd(String userName,String oldpwd, String newpwd,
			HttpInterface iface) {
		try {
			JSONObject json = new JSONObject();
			try {
				
				json.put("command", "userInfoUpdate");
				json.put("commDesc", "userInfoUpdate");
				json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
				json.put("timeStamp", Utils.GetTimeStamp());
				json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
				json.put("sim", "13000000000");
				
				JSONObject jdata=new JSONObject();
				
				jdata.put("operate", "PWD");
				jdata.put("username", userName);
				jdata.put("password", Utils.getMD5(oldpwd));
				// The new-password digest is upper-cased after hashing, so for example a
				// lower-case hex digest is sent in capitals.
				jdata.put("newpassword",Utils.getMD5(newpwd).toUpperCase());
				json.put("data", jdata);
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", json.toString()));
			GetChpwdClass getChpwdClass=new GetChpwdClass(mContext,iface);
			GetNetData getdata = new GetNetData(getChpwdClass, getChpwdClass,
					nameValuePairs, mContext, true);
			String url="http://api.portal.example/HttpIServiceMgr";
			getdata.execute(url);

		} catch (Exception e) {
		}
	}

	/**
	 * Queries tasks between starttime and endtime for the stored DEVICE_ID. The GetTaskListClass
	 * handler receives starttime as its date argument, together with listDatas, iPos and iface.
	 */
	public void getTaskList(ArrayList<TaskData> listDatas, String starttime,
			String endtime,int iPos,
			HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {
			json.put("command", "taskQuery");
			json.put("commDesc", "taskQuery");
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("TimeStamp", Utils.GetTimeStamp());
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");

			JSONObject jdata = new JSONObject();

			jdata.put("starttime", starttime);
			jdata.put("endtime", endtime);
			jdata.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			// An iPos of -1 selects infotype 0. Every other position, including 0, selects 1, so
			// for example iPos 3 sends infotype 1.
			if(iPos==-1)
			{
				jdata.put("infotype", 0);
			}
			else 
				jdata.put("infotype", 1);
			
			json.put("data", jdata);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetTaskListClass getTaskListClass = new GetTaskListClass(mContext, iface,
				listDatas, iPos,starttime);
		GetNetData getdata = new GetNetData(getTaskListClass, getTaskListClass,
				params, mContext, false);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}

	/**
	 * Sends a taskControl command with the caller's comm as commDesc and strType as the operator.
	 * A taskdate is added only for operators C and R, so for any other operator the date argument
	 * is never read. strType must not be null, since equals is called on it.
	 */
	public void controlTask(String strType, String comm, String taskId,
			String date, HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {

			json.put("command", "taskControl");
			json.put("commDesc", comm);
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("TimeStamp", Utils.GetTimeStamp());
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");

			JSONObject jdata = new JSONObject();

			jdata.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			jdata.put("taskid", taskId);
			jdata.put("operator", strType);
			if (strType.equals("C") || strType.equals("R")) {
				// yyyyMMdd -> yyyy-MM-dd
				StringBuilder strBuilder = new StringBuilder(date);
				// Inserting at index 6 before index 4 keeps the second index valid: "abcdefgh"
				// becomes "abcdef-gh" and then "abcd-ef-gh". A date shorter than six characters
				// makes insert throw StringIndexOutOfBoundsException. The JSONException catch does
				// not handle that, so it leaves the method and no request is sent.
				strBuilder.insert(6, '-');
				strBuilder.insert(4, '-');
				jdata.put("taskdate", strBuilder.toString());
			}
			json.put("data", jdata);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetTaskContolClass getTaskControlClass = new GetTaskContolClass(mContext,
				iface);
		GetNetData getdata = new GetNetData(getTaskControlClass, getTaskControlClass,
				params, mContext, false);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}
	/**
	 * Same as controlTask but with command taskBatchControl. The reformatted day goes under the
	 * key date rather than taskdate. Both methods use GetTaskContolClass as the handler.
	 */
	public void controlBatchTask(String strType, String comm, String taskId,
			String date, HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {
			json.put("command", "taskBatchControl");
			json.put("commDesc", comm);
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("TimeStamp", Utils.GetTimeStamp());
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");
			JSONObject jdata = new JSONObject();
			jdata.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			jdata.put("taskid", taskId);
			jdata.put("operator", strType);
			if (strType.equals("C") || strType.equals("R")) {
				// yyyyMMdd -> yyyy-MM-dd
				StringBuilder strBuilder = new StringBuilder(date);
				// Same two-step insertion as controlTask, with the same rule that date must hold
				// at least six characters or the method throws before sending.
				strBuilder.insert(6, '-');
				strBuilder.insert(4, '-');
				jdata.put("date", strBuilder.toString());
			}
			json.put("data", jdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetTaskContolClass getTaskControlClass = new GetTaskContolClass(mContext,
				iface);
		GetNetData getdata = new GetNetData(getTaskControlClass, getTaskControlClass,
				params, mContext, false);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}
	/**
	 * Queries the output list for the stored DEVICE_ID. This envelope carries no timeStamp key at
	 * all. GetOutputClass is given listDatas together with iface.
	 */
	public void equipmentOutPutQuery(ArrayList<HanHuaData> listDatas,
			HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {
			json.put("command", "equipmentOutPutQuery");
			json.put("commDesc", "equipmentOutPutQuery");
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");
			JSONObject jdata = new JSONObject();
			jdata.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			json.put("data", jdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		GetOutputClass getOutputClass = new GetOutputClass(mContext, iface, listDatas);
		GetNetData getdata = new GetNetData(getOutputClass,
				getOutputClass, params, mContext, true);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}

	/**
	 * Sends changeWeatherModel for a date and modelId. The data field named schoolid is filled
	 * from the stored UNITCODE, not from SCHOOLID as in the schedule and task calls. userid comes
	 * from the stored USER_NAME.
	 */
	public void setMoudle(String date, String modelId, HttpInterface iface) {
		JSONObject json = new JSONObject();
		try {
			json.put("command", "changeWeatherModel");
			json.put("commDesc", "changeWeatherModel");
			json.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			json.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			json.put("sim", "13000000000");
			JSONObject jdata = new JSONObject();
			jdata.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			jdata.put("userid", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jdata.put("date", date);
			jdata.put("modelid", modelId);
			json.put("data", jdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair("data", json.toString()));
		SetMoudle getSetMoudle = new SetMoudle(mContext, iface);
		GetNetData getdata = new GetNetData(getSetMoudle, getSetMoudle, params,
				mContext, true);
		String url = "http://api.portal.example/HttpIServiceMgr";
		getdata.execute(url);
	}

	/**
	 * Requests a directory tree by GET with fixed book, flag and level parameters. The stored
	 * USER_NAME and UNITCODE are appended to the query as read, without URL encoding. Any
	 * exception is swallowed, and then nothing is requested.
	 */
	public void getResDirList(HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/rms/ks/getPublicTree.do?listvo.bookCode=guangbo&listvo.flag=1&listvo.level=2";
			urlStr+="&listvo.userCode="+PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
			urlStr+="&listvo.schoolCode="+PreferencesUtils.getSharePreStr(mContext, "UNITCODE");
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * Pages through the resources under directory id, ten per page. The JSON text is appended
	 * directly after jsonData= in the query string, with no URL encoding of its braces and quotes.
	 */
	public void getResList(int page, String id, HttpGetInterFace httpGetInterFace) {

		try {
			String urlStr="http://api.portal.example/rms/resource/publicResInfoUrl.do?jsonData=";
			JSONObject jsonObject= new JSONObject();
			jsonObject.put("rmsKsId", id);
			jsonObject.put("page", page);
			jsonObject.put("pageCount", 10);
			jsonObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jsonObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			urlStr+=jsonObject.toString();
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * Searches the fixed directory guangbo by title, ten per page. The search text is URL-encoded
	 * twice with the platform default charset, so "a b" becomes "a+b" and then "a%2Bb", and the
	 * receiving side has to decode twice to recover it.
	 */
	public void searchRes(int page, String searchText,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/rms/resource/publicResInfoUrl.do?jsonData=";
			JSONObject jsonObject= new JSONObject();
			jsonObject.put("rmsKsId", "guangbo");
			jsonObject.put("page", page);
			jsonObject.put("pageCount", 10);
			jsonObject.put("rmsTitle", URLEncoder.encode(URLEncoder.encode(searchText)));
			jsonObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jsonObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			urlStr+=jsonObject.toString();
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Sends resId and shaoCangType to the saveShouCangJson action. The stored TRUENAME is
	 * URL-encoded twice, like the search text in searchRes, while the other stored values are sent
	 * as read.
	 */
	public void collectRes(String resId, String shaoCangType,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/rms/phoneres/saveShouCangJson.do?data=";
			JSONObject jsonObject= new JSONObject();
			jsonObject.put("resId", resId);
			jsonObject.put("shaoCangType", shaoCangType);
			jsonObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext, "TRUENAME"))));
			jsonObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			urlStr+=jsonObject.toString();
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * Asks a separate media host for play paths of resid with type "1" and empty bodyId and cusip.
	 * schoolId, username and areaId come from preferences. The answer arrives only through
	 * httpGetInterFace.
	 */
	public void getPlayUrl(String resid, HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://media.example/rms/resplay/rmsCdnPlayPath.do?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("schoolId", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			jObject.put("username",  PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("areaId", PreferencesUtils.getSharePreStr(mContext, "AREACODE"));
			jObject.put("rcode", resid);
			jObject.put("type", "1");
			jObject.put("bodyId", "");
			jObject.put("cusip", "");
			urlStr+=jObject.toString();
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}
	/**
	 * Overload that returns its answer instead of using a callback. It sends only rcode and type
	 * to a different action and returns whatever HttpGetJson.getJson2 gives back, so the calling
	 * thread waits for getJson2 to return. If building the URL or the fetch throws, the trace is
	 * printed and the initial value is returned.
	 */
	public String getPlayUrl(String resid)
	{
		String strUrl="";
		try {
			String urlStr="http://api.portal.example/rms/resplay/rmsCdnPlayOnePath.do?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("rcode", resid);
			// type is sent as the number 1 here, while the callback overload sends the string "1".
			jObject.put("type", 1);
			urlStr+=jObject.toString();
			
			HttpGetJson getJson=new HttpGetJson();
			
			strUrl=getJson.getJson2(urlStr, mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strUrl;
	}

	/**
	 * Lists plans for the stored UNITCODE by GET, with the envelope appended as the data query
	 * parameter. The envelope holds only command, timeStamp and data, with no sid or encodeStr.
	 * HttpGetNetData gets true as its third argument here, where the neighbouring GET calls pass
	 * false.
	 */
	public void getSafeTrainList(int page, HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext,"UNITCODE"));
			JSONObject jAllobjct=new JSONObject();
			jAllobjct.put("command", "yuanJson");
			jAllobjct.put("timeStamp", "");
			jAllobjct.put("data", jObject);
			
			
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, true)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends yuanFlagJson for plan SafeTrainId and the stored USER_NAME, using the same
	 * command/timeStamp/data GET envelope as getSafeTrainList.
	 */
	public void getSafeStauts(String SafeTrainId,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("yaCode", SafeTrainId);
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
			JSONObject jAllobjct=new JSONObject();
			jAllobjct.put("command", "yuanFlagJson");
			jAllobjct.put("timeStamp", "");
			jAllobjct.put("data", jObject);
			
			
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Same GET envelope with command yuanUserJson. data carries only yaCode, with no user or unit
	 * value.
	 */
	public void getContacts(String SafeTrainId,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("yaCode", SafeTrainId);
			JSONObject jAllobjct=new JSONObject();
			jAllobjct.put("command", "yuanUserJson");
			jAllobjct.put("timeStamp", "");
			jAllobjct.put("data", jObject);
			
			
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Sends yuanRunJson with the plan code, the execution code and the control flag as yaFlag,
	 * plus user and unit values from preferences. TRUENAME is URL-encoded once here, where
	 * collectRes encodes it twice.
	 */
	public void safeTarinContrl(String safeTarinId, String safeExeId, String control,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			jObject.put("command", "yuanRunJson");
			jObject.put("timeStamp", "");
			JSONObject jObjectData=new JSONObject();
			jObjectData.put("yaCode", safeTarinId);
			jObjectData.put("yaExeCode", safeExeId);
			jObjectData.put("yaFlag", control);
			jObjectData.put("userName", URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext,"TRUENAME")));
			jObjectData.put("userCode", PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
			jObjectData.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext,"UNITCODE"));
			jObject.put("data", jObjectData);

			
			
			urlStr+=jObject.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * isSafeExe picks the query. When it is true, listGuoChengJson is sent with only yaCode and
	 * safeExeId is not read. When it is false, listUserGuoChengJson is sent with yaCode, the
	 * execution code as yazxCode and the stored USER_NAME.
	 */
	public void getSafeTask(String SafeTrainId, String safeExeId,
			HttpGetInterFace httpGetInterFace,boolean isSafeExe) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			JSONObject jAllobjct=new JSONObject();
			if(isSafeExe)
			{
				jObject.put("yaCode", SafeTrainId);
				jAllobjct.put("command", "listGuoChengJson");
				jAllobjct.put("timeStamp", "");
				jAllobjct.put("data", jObject);
			}else {
				jObject.put("yaCode", SafeTrainId);
				jObject.put("yazxCode", safeExeId);
				jObject.put("yazxmxUserCode", 	PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
				jAllobjct.put("command", "listUserGuoChengJson");
				jAllobjct.put("timeStamp", "");
				jAllobjct.put("data", jObject);
			}
		
			
			
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Sends saveUserGuoChengJson with taskId as yazxmxCode and flag as yazxmxType. Unlike
	 * saveSafeTask, it adds no plan, user or unit values.
	 */
	public void saveMyTask(String taskId, String flag,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			JSONObject jAllobjct=new JSONObject();
			jObject.put("yazxmxType", flag);
			jObject.put("yazxmxCode", taskId);
			jAllobjct.put("command", "saveUserGuoChengJson");
			jAllobjct.put("timeStamp", "");
			jAllobjct.put("data", jObject);
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Sends saveGuoChengJson with plan, execution and step codes, the flag, the stored user code,
	 * TRUENAME encoded once, and the stored UNITCODE.
	 */
	public void saveSafeTask(String safeTrainId, String exeId, String taskId,
			String flag, HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr="http://api.portal.example/HttpIServiceMgr?data=";
			JSONObject jObject=new JSONObject();
			JSONObject jAllobjct=new JSONObject();
			jObject.put("yaCode", safeTrainId);
			jObject.put("yazxCode", exeId);
			jObject.put("yagcCode", taskId);
			jObject.put("yazxmxType", flag);
			jObject.put("yazxmxUserCode", PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
			jObject.put("yazxmxUserName", URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext,"TRUENAME")));
			jObject.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext,"UNITCODE"));
			jAllobjct.put("command", "saveGuoChengJson");
			jAllobjct.put("timeStamp", "");
			jAllobjct.put("data", jObject);
			urlStr+=jAllobjct.toString();
			
			new HttpGetNetData(httpGetInterFace, mContext, false)
			.execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Posts a resSearch_nongye query to the servlet as one data field, for book nyzy with a page
	 * size of the string "10". userName is URL-encoded twice with UTF-8, so é becomes %C3%A9 and
	 * then %25C3%25A9. The other servlet calls below use the same double encoding. A null userName
	 * makes the encoder throw, which is swallowed, and nothing is posted.
	 */
	public void getNongYeZiYuan(String token, String page,
			String classifyId, String subId, String userCode, String userName,
			String schoolId, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("serviceCode", "resSearch_nongye");
			jsonObject.put("token", token);
			jsonObject.put("page", page);
			jsonObject.put("pageCount", "10");
			jsonObject.put("bookCode", "nyzy");
			jsonObject.put("classifyId", classifyId);
			jsonObject.put("subId", subId);
			jsonObject.put("userCode", userCode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("schoolId", schoolId);
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });

			
		} catch (Exception e) {
		}
	}

	/**
	 * Requests resClassify_zhouqi from the servlet; the level argument is sent under the key
	 * classifyId.
	 */
	public void getNongYeZiYuanZhouQi(String token, String level,
			HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("serviceCode", "resClassify_zhouqi");
			jsonObject.put("token", token);
			jsonObject.put("classifyId", level);
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * Posts usercode and token as plain form fields rather than as a JSON data field.
	 */
	public void getMySub(String userCode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "usercode", userCode));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/getMySubList.action" });
			
		} catch (Exception e) {
		}
	}


	/**
	 * Posts id under subid and user_code under usercode to the deleteMySub action.
	 */
	public void delMySub(String id, String user_code,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "subid", id));
			nameValuePairs.add(new BasicNameValuePair( "usercode", user_code));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/deleteMySub.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Puts all fields, token included, into one JSON object inside a one-element array. The
	 * array's text is sent under the form field courseset.coursename.
	 */
	public void savaMySub(String grade, String gradename,
			String team, String teamname, String version,
			String course, String bookcode, String bookname, String orgid,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("grade", grade);
			jsonObject.put("token", token);
			jsonObject.put("gradename", gradename);
			jsonObject.put("team", team);
			jsonObject.put("teamname", teamname);
			jsonObject.put("version", version);
			jsonObject.put("course", course);
			jsonObject.put("bookcode", bookcode);
			jsonObject.put("bookname", bookname);
			jsonObject.put("orgid", orgid);
			jsonArray.put(jsonObject);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "courseset.coursename", jsonArray.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/saveOrUpdateMySub.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts jid, token and node. jid is sent twice, once as jid and once as from.
	 */
	public void delServerNumber(String jid,String token, String node,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "jid", jid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			nameValuePairs.add(new BasicNameValuePair( "node", node));
			nameValuePairs.add(new BasicNameValuePair( "from", jid));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/del_memberfrompubsub.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts the same jid, token and node as delServerNumber, but with a fixed type of "1" and no
	 * from field.
	 */
	public void addServerNumber(String jid,String token, String node,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "jid", jid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			nameValuePairs.add(new BasicNameValuePair( "node", node));
			nameValuePairs.add(new BasicNameValuePair( "type", "1"));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/add_membertopubsub.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * number is sent as channelid, usercode as jid, keyWord as title and page as pageIndex; none
	 * of them are encoded.
	 */
	public void getServerList(String usercode,String number,
			String page, String keyWord, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "channelid", number));
			nameValuePairs.add(new BasicNameValuePair( "jid", usercode));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			nameValuePairs.add(new BasicNameValuePair( "title", keyWord));
			nameValuePairs.add(new BasicNameValuePair( "pageIndex", page));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/search_pubsub.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Requests resClassify_nongyetype for book nyfl at lever "2", with userName double-encoded.
	 * getResClassify uses the same service code but takes bookCode and ksId from the caller.
	 */
	public void getRmisList(String token, String userCode, String userName,
			String schoolId, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("serviceCode", "resClassify_nongyetype");
			jsonObject.put("token", token);
			jsonObject.put("userCode", userCode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("schoolId", schoolId);
			jsonObject.put("bookCode", "nyfl");
			jsonObject.put("lever", "2");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });

			
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the same fields as getRmisList plus ksId, with service code resClassify_one.
	 */
	public void getKsImageById(String id, String token, String userCode,
			String userName, String schoolId, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("ksId", id);
			jsonObject.put("serviceCode", "resClassify_one");
			jsonObject.put("token", token);
			jsonObject.put("userCode", userCode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("schoolId", schoolId);
			jsonObject.put("bookCode", "nyfl");
			jsonObject.put("lever", "2");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });

			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts to saveTuiJianJson with userName and groupName each double-encoded in UTF-8. The group
	 * name goes under the key goroupName, spelled as written.
	 */
	public void getResShareHistory(String resId, String userCode, String userName,
			String groupId, String groupName, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("resId", resId);
			jsonObject.put("userCode", userCode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("groupId", groupId);
			jsonObject.put("goroupName", URLEncoder.encode(URLEncoder.encode(groupName,"UTF-8"),"UTF-8"));
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/phoneres/saveTuiJianJson.do" });

		} catch (Exception e) {
		}
	}

	/**
	 * Builds a message of type 22: from is toUserName, jid is left empty, and node carries the jid
	 * argument. content is a sentence built from userName, the current time and resname. That
	 * sentence, the bracketed title and Pic are each double-encoded in UTF-8, while resId goes
	 * under url as given. A null Pic or resname text makes the encoder throw, which is swallowed,
	 * and nothing is posted.
	 */
	public void getShareRes(String toUserName, String jid, String resname,
			String resId, String userName, String Pic,
			HttpGetInterFace httpGetInterFace) {
		try {
			 // A fresh formatter per call, so the time comes from the device clock in its default
			 // time zone in the yyyy-MM-dd HH:mm:ss layout.
			 SimpleDateFormat   dfs   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "type", "22"));
			nameValuePairs.add(new BasicNameValuePair( "from", toUserName));
			nameValuePairs.add(new BasicNameValuePair( "jid", ""));
			nameValuePairs.add(new BasicNameValuePair( "node", jid));
			nameValuePairs.add(new BasicNameValuePair( "content", URLEncoder.encode(URLEncoder.encode(userName+"于"+dfs.format(new Date())+"向您推荐了《"+resname+"》资源","UTF-8"),"UTF-8")));
			nameValuePairs.add(new BasicNameValuePair( "title", URLEncoder.encode(URLEncoder.encode("《"+resname+"》","UTF-8"),"UTF-8")));
			nameValuePairs.add(new BasicNameValuePair( "url", resId));
			nameValuePairs.add(new BasicNameValuePair( "Pic", URLEncoder.encode(URLEncoder.encode(Pic,"UTF-8"),"UTF-8")));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/get_messagesend.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Sends resCollection_delete to the servlet, passing resId under the key shouCangId.
	 */
	public void getDeletRestoreRes(String token, String resId,
			HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("shouCangId", resId);
			jsonObject.put("serviceCode", "resCollection_delete");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * Sends resCollection_user to the servlet with token, userCode and resId.
	 */
	public void getIsRestoreRes(String token, String resId, String userCode,
			HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("userCode", userCode);
			jsonObject.put("serviceCode", "resCollection_user");
			jsonObject.put("resId", resId);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * Servlet call in which the caller picks serviceCode. The other fields match getIsRestoreRes
	 * plus a double-encoded userName and schoolId.
	 */
	public void getResourceRestore(String serviceCode, String token,
			String resId, String userCode, String userName,
			String schoolId, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("userCode", userCode);
			jsonObject.put("serviceCode", serviceCode);
			jsonObject.put("resId", resId);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("schoolId", schoolId);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * Posts plain form fields to get_dictlist; parent is sent under parentcode.
	 */
	public void getNewsCategory(String parent, String userCode, String token,
			String schoolcode, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "usercode", userCode));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			nameValuePairs.add(new BasicNameValuePair( "schoolcode", schoolcode));
			nameValuePairs.add(new BasicNameValuePair( "parentcode", parent));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/interface/get_dictlist.action" });
			
		} catch (Exception e) {
		}
	}

	/**
	 * Sends resPingJia_add with userName and resDesc both double-encoded. A null resDesc throws
	 * inside the encoder and nothing is posted.
	 */
	public void getResourceAddDesc(String token, String resId, String userCode,
			String userName, String schoolId, String resDesc,
			HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("userCode", userCode);
			jsonObject.put("resId", resId);
			jsonObject.put("serviceCode", "resPingJia_add");
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			jsonObject.put("schoolId", schoolId);
			jsonObject.put("resDesc", URLEncoder.encode(URLEncoder.encode(resDesc,"UTF-8"),"UTF-8"));
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * Sends resPingJia_list. Unlike the resource search, the page size here is the caller's
	 * pageCount string.
	 */
	public void getResourceDescList(String token, String resId, String page,
			String userCode, String userName, String pageCount,
			String schoolId, HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("page", page);
			jsonObject.put("resId", resId);
			jsonObject.put("schoolId", schoolId);
			jsonObject.put("serviceCode", "resPingJia_list");
			jsonObject.put("pageCount", pageCount);
			jsonObject.put("userCode", userCode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(userName,"UTF-8"),"UTF-8"));
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
		}
	}

	/**
	 * The caller supplies the full URL. This posts the message id, page index, reader and token,
	 * with the reader under toread, whereas getNotifyReplayCount sends it as readjid.
	 */
	public void getNotifyReadedList(String url, String messageId, String page,
			String token, String readJid, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "boxmessage.messageid", messageId));
			nameValuePairs.add(new BasicNameValuePair( "pageIndex", page));
			nameValuePairs.add(new BasicNameValuePair( "toread", readJid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { url});
			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts the same message id, page index and token as getNotifyReadedList to a caller-given
	 * URL, but without any reader field.
	 */
	public void getNotifyReplayList(String url, String messageId, String page,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "boxmessage.messageid", messageId));
			nameValuePairs.add(new BasicNameValuePair( "pageIndex", page));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { url});
			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts the message id, the reader as readjid, and the token to a caller-given URL.
	 */
	public void getNotifyReplayCount(String url, String messageId,
			String readJid, String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "boxmessage.messageid", messageId));
			nameValuePairs.add(new BasicNameValuePair( "readjid", readJid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { url});
			
		} catch (Exception e) {
		}
	}

	/**
	 * Posts a reply with smsback.* fields to a caller-given URL. readJid is sent as
	 * smsback.usercode, and content is sent as given, without URL encoding.
	 */
	public void getNotifyReplay(String url, String messageId,
			String sendId, String readJid, String content,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "smsback.messageid", messageId));
			nameValuePairs.add(new BasicNameValuePair( "smsback.sendid", sendId));
			nameValuePairs.add(new BasicNameValuePair( "smsback.content", content));
			nameValuePairs.add(new BasicNameValuePair( "smsback.usercode", readJid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { url});
			
		} catch (Exception e) {
		}
	}

	/**
	 * Sends resClassify_nongyetype with a caller-chosen bookCode and ksId. Unlike most servlet
	 * calls here, its exception is printed rather than silently dropped.
	 */
	public void getResClassify(String bookCode, String KsId, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("bookCode", bookCode);
			jsonObject.put("ksId", KsId);
			jsonObject.put("token", token);
			jsonObject.put("serviceCode", "resClassify_nongyetype");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/rms/iphoneInterface/iphoneServlet.do" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a caller-built list to a caller-given URL. getSchoolList, searchSchool and
	 * getSchoolVideoList send their service-manager envelopes through this method, so their
	 * answers go to httpGetInterFace rather than to a GetNetData handler.
	 */
	public void getResListForData(String url,
			List<NameValuePair> nameValuePairs,
			HttpGetInterFace httpGetInterFace) {
		try {
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(new String[] { url });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same body as getResListForData: posts the given pairs to the given URL and prints any
	 * exception.
	 */
	public void getNewsListForData(String url,
			List<NameValuePair> nameValuePairs,
			HttpGetInterFace httpGetInterFace) {
		try {
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(new String[] { url });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests page i of schools for the stored USER_NAME, 100 per page. The envelope has no sid
	 * or sim, and it is posted through getResListForData rather than GetNetData.
	 */
	public void getSchoolList(HttpGetInterFace httpGetInterFace, int i) {
		try {
			String urlString="http://api.portal.example/HttpIServiceMgr";
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("command", "schoolList");
			jsonObject.put("commDesc", "schoolList");
			jsonObject.put("timeStamp", "");
			jsonObject.put("encodeStr",PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject jdata = new JSONObject();
			jdata.put("username", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jdata.put("page",i);
			jdata.put("pagecount",100);
			jsonObject.put("data",jdata);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("data", jsonObject.toString()));
			getResListForData(urlString, nameValuePair, httpGetInterFace);
			
		} catch (Exception e) {
		}
	}

	/**
	 * Same as getSchoolList but with command schoolSearch and the searchName filter. searchName is
	 * sent as given, and there is no timeStamp key.
	 */
	public void searchSchool(HttpGetInterFace httpGetInterFace,
			String searchName, int i) {
		try {
			String urlString="http://api.portal.example/HttpIServiceMgr";
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("command", "schoolSearch");
			jsonObject.put("commDesc", "schoolSearch");
			jsonObject.put("encodeStr",PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject jdata = new JSONObject();
			jdata.put("username", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jdata.put("schoolname",searchName);
			jdata.put("page",i);
			jdata.put("pagecount",100);
			jsonObject.put("data",jdata);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("data", jsonObject.toString()));
			getResListForData(urlString, nameValuePair, httpGetInterFace);
			
		} catch (Exception e) {
		}
	}

	/**
	 * Requests schoolVideoList for the given schoolId, with an empty timeStamp, through
	 * getResListForData.
	 */
	public void getSchoolVideoList(HttpGetInterFace httpGetInterFace,
			String schoolId) {
		try {
			String urlString="http://api.portal.example/HttpIServiceMgr";
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("command", "schoolVideoList");
			jsonObject.put("commDesc", "schoolVideoList");
			jsonObject.put("timeStamp", "");
			jsonObject.put("encodeStr",PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject jdata = new JSONObject();
			jdata.put("schoolid", schoolId);
			jsonObject.put("data",jdata);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("data", jsonObject.toString()));
			getResListForData(urlString, nameValuePair, httpGetInterFace);
			
		} catch (Exception e) {
		}
	}

	/**
	 * Registers the phone by GET with no callback. phone.system appears twice in the query: first
	 * fixed as android, then as the encoded getSystem() value. Only systemversion and system are
	 * URL-encoded; the other values are appended as they are, and usercode is trimmed first. A
	 * null usercode throws, the trace is printed, and nothing is requested.
	 */
	public void reportSeverDevicesInfo(PhoneInfo phoneInfo) {
		try {
			String urlStr = "http://api.portal.example/regphone.action?phone.system=android";
			urlStr+="&phone.usercode="+phoneInfo.getUsercode().trim();
			urlStr+="&phone.systemversion="+URLEncoder.encode(phoneInfo.getSystemversion());
			urlStr+="&phone.system="+URLEncoder.encode(phoneInfo.getSystem());
			urlStr+="&phone.softvesion="+phoneInfo.getSoftvesion();
			urlStr+="&phone.network="+phoneInfo.getNetwork();
			urlStr+="&phone.uuid="+phoneInfo.getUuid();
			urlStr+="&phone.machinecode="+phoneInfo.getMachinecode();
			urlStr+="&phone.resolution="+phoneInfo.getResolution();
			new HttpGetNetData(null, mContext, false).execute(urlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the registration data as one JSON data field. The password is hashed with Utils.getMD5
	 * and left in the case that method returns, unlike the upper-cased new password in changePwd.
	 */
	public void registerAccord(String area, String phone, String username,
			String password, HttpGetInterFace httpGetInterFace) {
		
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("phone", phone);
			jsonObject.put("username", username);
			jsonObject.put("area", area);
			jsonObject.put("password", Utils.getMD5(password));
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/registDjUser.action" });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Without a non-empty fid, the bare action URL is requested. Otherwise ?fid= and the raw fid
	 * are appended. There is no try/catch here, so an exception from HttpGetNetData reaches the
	 * caller.
	 */
	public void getLocation(String fid,HttpGetInterFace interFace){
		String urlStr="http://api.portal.example/amis/getAreaJson.action";
		if(fid!=null&&fid.length()>0){
			urlStr+="?fid="+fid;
		}
		new HttpGetNetData(interFace, mContext, false).execute(urlStr);
	}

	/**
	 * Appends jid and token to the query without encoding and fetches the result by GET.
	 */
	public void getXXTJ(String username, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr = "http://api.portal.example/user_pv_stat.action";
			urlStr+="?jid="+username+"&token="+token;
			new HttpGetNetData(httpGetInterFace, mContext, false).execute(urlStr);
		} catch (Exception e) {
		}

		
	}

	/**
	 * Same query shape as getXXTJ against user_message_count.
	 */
	public void getBFTJ(String username, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlStr = "http://api.portal.example/user_message_count.action";
			urlStr+="?jid="+username+"&token="+token;
			new HttpGetNetData(httpGetInterFace, mContext, false).execute(urlStr);
		} catch (Exception e) {
		}
	
	}

	/**
	 * Posts the discussion page request; problemId is sent under probid, and startid and num are
	 * passed as given.
	 */
	public void getMyQuestionDiscussList(String newstr, String startid,
			String num, String problemId, String usercode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/problemReplayList.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("probid", problemId));
			nameValuePair.add(new BasicNameValuePair("newstr", newstr));
			nameValuePair.add(new BasicNameValuePair("startid", startid));
			nameValuePair.add(new BasicNameValuePair("num", num));
			nameValuePair.add(new BasicNameValuePair("usercode", usercode));
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * protoType is sent as type and QuestionTypeId as probtype, both unconditionally, even when
	 * empty.
	 */
	public void getMyQuestionList(String newstr, String startId, String num,
			String protoType, String QuestionTypeId, String usercode,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/problemList.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("newstr", newstr));
			nameValuePair.add(new BasicNameValuePair("startid", startId));
			nameValuePair.add(new BasicNameValuePair("num", num));
			nameValuePair.add(new BasicNameValuePair("type", protoType));
			nameValuePair.add(new BasicNameValuePair("probtype", QuestionTypeId));
			nameValuePair.add(new BasicNameValuePair("usercode", usercode));
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The search text is sent as probcontent. startid is added only when present.
	 */
	public void searchMyQuestionList(String newstr, String startid,
			String usercode, String token, HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/problemSearchList.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("probcontent", newstr));
			// "".equals(null) is false, so a null startid passes the first test and is stopped by
			// the second. Only a non-null, non-empty startid is sent.
			if(!"".equals(startid)&&startid!=null)
			{
				nameValuePair.add(new BasicNameValuePair("startid", startid));
			}
			nameValuePair.add(new BasicNameValuePair("usercode", usercode));
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * newstr is sent as jid, rolename as role and type as isAll. groupId and deptId are optional
	 * and are sent as fenleicode and areaid only when non-null and non-empty.
	 */
	public void getUserList(String newstr, String page,String count, String rolename,
			String groupId, String type, String deptId,String loginUserCode, String token,HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/search_user.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(7);
			nameValuePair.add(new BasicNameValuePair("jid", newstr));
			nameValuePair.add(new BasicNameValuePair("page", page));
			nameValuePair.add(new BasicNameValuePair("count", count));
			nameValuePair.add(new BasicNameValuePair("role", rolename));
			nameValuePair.add(new BasicNameValuePair("isAll", type));
			nameValuePair.add(new BasicNameValuePair("loginUsercode", loginUserCode));	//登录人账号
			// Same null-and-empty test as in searchMyQuestionList. An empty groupId omits the
			// fenleicode field rather than sending it blank.
			if(!"".equals(groupId)&&groupId!=null)
			{
				nameValuePair.add(new BasicNameValuePair("fenleicode", groupId));	
			}
			if(!"".equals(deptId)&&deptId!=null)
			{
				nameValuePair.add(new BasicNameValuePair("areaid", deptId));	
			}
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts newstr as jid with the token to get_userinfo.
	 */
	public void getUserInfo(String newstr, String token,HttpGetInterFace httpGetInterFace) {
		try {
			String UrlStr="http://api.portal.example/get_userinfo.action";
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
			nameValuePairs.add(new BasicNameValuePair("jid", newstr));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute( new String[] { UrlStr});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same appointList action as getMyReservationList, adding an appcontent search term.
	 * startid is added only when non-null and non-empty.
	 */
	public void searchMyReservationList(String appcontent, String newstr,
			String num, String startid, String userCode,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/appointList.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(6);
			nameValuePair.add(new BasicNameValuePair("appcontent", appcontent));
			nameValuePair.add(new BasicNameValuePair("newstr", newstr));
			nameValuePair.add(new BasicNameValuePair("num", num));
			if(!"".equals(startid)&&startid!=null)
			{
				nameValuePair.add(new BasicNameValuePair("startid", startid));
			}
			nameValuePair.add(new BasicNameValuePair("usercode", userCode));
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * startid is always sent here. status and apptype are added only when type and appType are
	 * non-null and non-empty.
	 */
	public void getMyReservationList(String newstr, String startid,
			String num, String type, String appType, String userCode,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			String urlString="http://api.portal.example/appointList.action";
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
			nameValuePair.add(new BasicNameValuePair("newstr", newstr));
			nameValuePair.add(new BasicNameValuePair("startid", startid));
			nameValuePair.add(new BasicNameValuePair("num", num));
			if(type!=null&&!"".equals(type))
			{
				nameValuePair.add(new BasicNameValuePair("status", type));
			}
			if(appType!=null&&appType.length()>0){
				nameValuePair.add(new BasicNameValuePair("apptype", appType));
			}
			nameValuePair.add(new BasicNameValuePair("usercode", userCode));	//登录人账号
			nameValuePair.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePair).execute( new String[] { urlString});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a circle reply page request; circleId goes under circleReply.circle_id.
	 */
	public void loadCircleDiscussList(String newstr, String startid,
			String num, String circleId, String usercode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "newstr", newstr));
			nameValuePairs.add(new BasicNameValuePair( "startid", startid));
			nameValuePairs.add(new BasicNameValuePair( "num", num));
			nameValuePairs.add(new BasicNameValuePair( "circleReply.circle_id", circleId));
			nameValuePairs.add(new BasicNameValuePair( "usercode", usercode));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/circleReplayList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * creatId is optional and, when non-null and non-empty, is sent as circle.create_user_account.
	 * The other fields are always sent.
	 */
	public void loadCircleList(String newstr, String startid, String num,
			String type, String creatId,String usercode,String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair( "newstr", newstr));
			nameValuePairs.add(new BasicNameValuePair( "startid", startid));
			nameValuePairs.add(new BasicNameValuePair( "token", token));
			nameValuePairs.add(new BasicNameValuePair( "num", num));
			nameValuePairs.add(new BasicNameValuePair( "type", type));
			nameValuePairs.add(new BasicNameValuePair( "usercode", usercode));
			if(creatId!=null&&!"".equals(creatId))
			{
				nameValuePairs.add(new BasicNameValuePair( "circle.create_user_account", creatId));
			}
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/circleList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Posts usercode and token to getMyClassList.
	 */
	public void getMyClassList(String usercode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("usercode", usercode));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/getMyClassList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * page is sent as start and userCode as readjid, next to limit and token.
	 */
	public void loadActivityList(String limit, String page, String userCode, String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("limit", limit));
			nameValuePairs.add(new BasicNameValuePair("readjid", userCode));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("start", page));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example//activity/client/activity/activityList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same paging fields as loadActivityList, plus activity_id and type.
	 */
	public void loadEventReplyList(String activityId, String type,
			String limit, String page, String userCode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("activity_id", activityId));
			nameValuePairs.add(new BasicNameValuePair("type", type));
			nameValuePairs.add(new BasicNameValuePair("limit", limit));
			nameValuePairs.add(new BasicNameValuePair("readjid", userCode));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("start", page));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/activity/client/reply/replyList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * page is sent under startid here, not under start as in the activity list calls. userCode
	 * goes as readjid.
	 */
	public void loadReplyDiscuss(String page, String limit, String replyId,
			String userCode, String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("reply_id", replyId));
			nameValuePairs.add(new BasicNameValuePair("limit", limit));
			nameValuePairs.add(new BasicNameValuePair("readjid", userCode));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("startid", page));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/activity/client/reply/commentList.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Posts activityId as activityBaseinfo.activity_id, with userCode as readjid and the token.
	 */
	public void getActivityInfo(String activityId, String userCode,
			String token, HttpGetInterFace httpGetInterFace) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			nameValuePairs.add(new BasicNameValuePair("activityBaseinfo.activity_id", activityId));
			nameValuePairs.add(new BasicNameValuePair("readjid", userCode));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			new HttpPostNetData(httpGetInterFace, mContext, false,
					nameValuePairs).execute(
					new String[] { "http://api.portal.example/activity/client/activity/activityDetail.action" });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	

	/**
	 * Callback for the GetNetData-based methods. Each of them passes it to the handler class it
	 * builds for that call. onResult carries a GetNetData.GETDATA_STATE, an info string and a
	 * command string.
	 */
	public interface HttpInterface {
		void onStart();

		void onResult(GetNetData.GETDATA_STATE state, String strInfo,
				String strCommand);
	}

	
}
