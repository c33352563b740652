/*
 * Turns a login reply into saved preferences and a callback to the caller. As an HttpReslut it
 * receives the network result; on OK it runs processLogin without fetching devices, and other
 * states are passed through. processLogin reads encodeStr from the top level and everything else
 * from the nested "data" object. resultFlag "0" saves the user fields to preferences, optionally
 * requests the device list, and reports OK with the user name and menu list. "9" reports EXTERN
 * with the userList array. Any other flag reports ERROR with resultInfo. getDeviceList builds an
 * equipmentList request from the saved DEVICECODE, EncodeStr and UNITCODE, and hands the reply to
 * GetDevicesClass.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.conmon.GetNetData.HttpReslut;
import com.campus.conmon.GetNetData.HttpStart;
import com.campus.http.HttpBase;
import com.campus.http.HttpResponseResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理登录请求的返回结果
 * 
 */
public class GetLoginClass implements HttpStart, HttpReslut {

	/**
	 * May be null; every callback checks for null first.
	 */
	private HttpInterface mInterface;
	private Context mContext;

	public GetLoginClass(Context context, HttpInterface pInterface) {
		mContext = context;
		mInterface = pInterface;
	}

	/**
	 * When hintMsg is true, the POST blocks the calling thread and a non-empty reply goes straight
	 * to GetDevicesClass; an empty or null reply is dropped silently. When it is false, the
	 * request runs through GetNetData, which delivers the result to the same GetDevicesClass.
	 */
	private void getDeviceList(boolean hintMsg) {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("command", "equipmentList");
			jsObj.put("commDesc", "equipmentList");
			// Reads values that processLogin has just saved, so this request is correct only after
			// those preferences have been written.
			jsObj.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsObj.put("TimeStamp", Utils.GetTimeStamp());
			jsObj.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsObj.put("sim", "15500000000");
			JSONObject data = new JSONObject();
			data.put("areacode", "");
			data.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			data.put("deviceid", "");
			jsObj.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
		nameValuePair.add(new BasicNameValuePair("data", jsObj.toString()));
		GetDevicesClass devices = new GetDevicesClass(mContext, mInterface);
		if (hintMsg) {
			HttpResponseResult responseResult = new HttpBase().HttpPost(Constants.SERVICE_URL, nameValuePair, mContext);
			if (responseResult != null && responseResult.getReturnStr().length() > 0) {
				devices.onResult(GETDATA_STATE.OK, responseResult.getReturnStr());
			}
			return;
		}
		GetNetData task = new GetNetData(null, devices, nameValuePair, mContext, false);
		task.execute(new String[] { Constants.SERVICE_URL });
	}

	public void processLogin(String result, boolean needDeviceList) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Read before jsonObject is replaced by the nested "data" object; every later lookup
			// runs inside "data".
			String ENCODE_STR = Utils.isNull(jsonObject, "encodeStr");
			jsonObject = jsonObject.getJSONObject("data");
			String resultFlag = Utils.isNull(jsonObject, "resultFlag");
			if (resultFlag.equals("0")) {
				// Saved before getDeviceList runs, because that method reads EncodeStr and
				// UNITCODE back from preferences.
				PreferencesUtils.putSharePre(mContext, "EncodeStr", ENCODE_STR);
				String strDataString = Utils.isNull(jsonObject, "unitcode");
				PreferencesUtils.putSharePre(mContext, "UNITCODE", strDataString);
				strDataString = Utils.isNull(jsonObject, "rolename");
				PreferencesUtils.putSharePre(mContext, "ROLE_NAME", strDataString);
				strDataString = Utils.isNull(jsonObject, "truename");
				PreferencesUtils.putSharePre(mContext, "TRUENAME", strDataString);
				strDataString = Utils.isNull(jsonObject, "username");
				PreferencesUtils.putSharePre(mContext, "USER_NAME", strDataString);
				strDataString = Utils.isNull(jsonObject, "mobilenum");
				PreferencesUtils.putSharePre(mContext, "MOBILE_NUM", strDataString);
				strDataString = Utils.isNull(jsonObject, "areacode");
				PreferencesUtils.putSharePre(mContext, "AREACODE", strDataString);
				strDataString = Utils.isNull(jsonObject, "upgradeflag");
				PreferencesUtils.putSharePre(mContext, "Upgradeflag", strDataString);
				strDataString = Utils.isNull(jsonObject, "upgradeurl");
				PreferencesUtils.putSharePre(mContext, "APP_UP_URL", strDataString);
				strDataString = Utils.isNull(jsonObject, "menulist");
				PreferencesUtils.putSharePre(mContext, "MENULIST", strDataString);
				strDataString = Utils.isNull(jsonObject, "usertype");
				PreferencesUtils.putSharePre(mContext, "usertype", strDataString);
				strDataString = Utils.isNull(jsonObject, "upgradedesc");
				PreferencesUtils.putSharePre(mContext, "upgradedesc", strDataString);
				// onResult always passes false, so only direct callers can trigger the device-list
				// request.
				if (needDeviceList) {
					getDeviceList(false);
				}

				if (mInterface != null) {
					// Reports the values read back from preferences, not the local strings.
					mInterface.onResult(GETDATA_STATE.OK, PreferencesUtils.getSharePreStr(mContext, "USER_NAME"), PreferencesUtils.getSharePreStr(mContext, "MENULIST"));
				}
			} else if (resultFlag.equals("9")) {//多帐号选择
				if (mInterface != null) {
					JSONArray jsArray = Utils.getJsonArray(jsonObject, "userList");
					// A missing userList is sent as "".
					mInterface.onResult(GETDATA_STATE.EXTERN, jsArray == null ? "" : jsArray.toString(), null);
				}
			} else if (mInterface != null) {
				mInterface.onResult(GETDATA_STATE.ERROR, Utils.isNull(jsonObject, "resultInfo"), null);
			}
		} catch (Exception e) {
			if (mInterface != null) {
				mInterface.onResult(GETDATA_STATE.ERROR, result, null);
			}
		}
	}

	@Override
	public void onResult(GETDATA_STATE state, String result) {
		if (state == GETDATA_STATE.OK) {
			processLogin(result, false);
		} else if (mInterface != null) {
			// Non-OK states pass the raw result through unchanged, with a null third argument.
			mInterface.onResult(state, result, null);
		}
	}

	@Override
	public void onStart() {
		// Exceptions thrown by the listener's onStart are swallowed.
		try {
			if (mInterface != null)
				mInterface.onStart();
		} catch (Exception e) {
		}
	}

}
