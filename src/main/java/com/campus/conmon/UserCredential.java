/*
 * Builds the form body for the login command. The body is a JSON envelope holding the command, the
 * device code from preferences and a timestamp, with the credentials nested under data; the whole
 * envelope is sent as one form field.
 */
package com.campus.conmon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录命令的参数
 */
public class UserCredential {

	private Context mContext;

	public UserCredential(Context context) {
		mContext = context;
	}

	public List<NameValuePair> getLoginParam(String userName, String userPwd) {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("command", "login");
			jsObj.put("commDesc", "login");
			// If DEVICECODE was never stored, the sid is an empty string.
			jsObj.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsObj.put("TimeStamp", Utils.GetTimeStamp());
			jsObj.put("encodeStr", "");
			jsObj.put("sim", "13000000000");
			JSONObject data = new JSONObject();
			data.put("username", userName);
			data.put("password", userPwd);
			jsObj.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
		// The whole envelope goes out as the single form field named data, which HttpBase
		// URL-encodes.
		nameValuePair.add(new BasicNameValuePair("data", jsObj.toString()));
		return nameValuePair;
	}
}
