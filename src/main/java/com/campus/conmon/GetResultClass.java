/*
 * Acts as the base handler for command replies and is given to GetNetData as both the start
 * listener and the result listener. It forwards both events to an HttpInterface. A successful
 * network reply is parsed for its data object: resultFlag "0" goes to processData, which
 * subclasses override to fill lists, and any other flag reports resultInfo as an error.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.conmon.GetNetData.HttpReslut;
import com.campus.conmon.GetNetData.HttpStart;

import org.json.JSONObject;

/**
 * 处理 HttpIServiceMgr 命令的返回结果：resultFlag 为 "0" 时成功，否则把 resultInfo 作为错误报告
 */
public class GetResultClass implements HttpStart, HttpReslut {

	protected HttpInterface mInterface;
	protected Context mContext;

	public GetResultClass(Context context, HttpInterface pInterface) {
		mContext = context;
		mInterface = pInterface;
	}

	/** 成功时调用，默认把应答交给接口 */
	protected void processData(JSONObject data, String result) throws Exception {
		report(GETDATA_STATE.OK, result, null);
	}

	/**
	 * strCommand carries extra context for the listener; this class always passes null, while
	 * GetScheduleClass passes its position.
	 */
	protected void report(GETDATA_STATE state, String strInfo, String strCommand) {
		if (mInterface != null) {
			mInterface.onResult(state, strInfo, strCommand);
		}
	}

	@Override
	public void onResult(GETDATA_STATE state, String result) {
		if (state != GETDATA_STATE.OK) {
			report(state, result, null);
			return;
		}
		try {
			// A reply that is not JSON or has no data object throws here and lands in the catch
			// below.
			JSONObject data = new JSONObject(result).getJSONObject("data");
			if (Utils.isNull(data, "resultFlag").equals("0")) {
				// An exception thrown while a subclass fills its list also lands in the catch, so
				// the listener gets ERROR with the raw reply text.
				processData(data, result);
			} else {
				report(GETDATA_STATE.ERROR, Utils.isNull(data, "resultInfo"), null);
			}
		} catch (Exception e) {
			report(GETDATA_STATE.ERROR, result, null);
		}
	}

	@Override
	public void onStart() {
		// An exception thrown by the listener's onStart is swallowed, so the request still runs.
		try {
			if (mInterface != null)
				mInterface.onStart();
		} catch (Exception e) {
		}
	}
}
