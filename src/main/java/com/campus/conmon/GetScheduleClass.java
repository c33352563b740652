/*
 * Loads a timetable reply into a shared TaskData list and keeps a copy of the raw reply in DBinfo
 * under a key built from the command name and the datetime argument. On success the reply is
 * cached, the list is refilled, and OK is reported with mPos as the command text.
 * getSechduleFromDb replays the cached reply through the same fill step when no request is made.
 * Subclasses change mKey and mClearList to reuse this flow.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理 schoolScheduleTimeSetQuery 的返回结果：存入缓存（DBinfo）并重新填充列表；无网络时从缓存读取
 */
public class GetScheduleClass extends GetResultClass {

	private ArrayList<TaskData> mListDatas;
	private int mPos;
	protected String mKey;
	/**
	 * When false, new entries are appended after what the list already holds instead of replacing
	 * it.
	 */
	protected boolean mClearList = true;

	public GetScheduleClass(Context context, HttpInterface pInterface, ArrayList<TaskData> listDatas, int iPos,
			String datetime) {
		super(context, pInterface);
		mListDatas = listDatas;
		mPos = iPos;
		// The cache must be read back with the same datetime, because it is part of the key.
		mKey = "schoolScheduleTimeSetQuery" + datetime;
	}

	@Override
	protected void processData(JSONObject data, String result) throws Exception {
		// The cache is written before the list is parsed, so a reply whose list fails to parse is
		// still cached.
		DBinfo.Instance().insertjson(mKey, result);
		fillList(data);
		report(GETDATA_STATE.OK, result, String.valueOf(mPos));
	}

	private void fillList(JSONObject data) throws Exception {
		if (mClearList) {
			mListDatas.clear();
		}
		JSONArray jsArray = Utils.getJsonArray(data, "list");
		for (int i = 0; jsArray != null && i < jsArray.length(); i++) {
			JSONObject item = jsArray.getJSONObject(i);
			TaskData taskData = new TaskData();
			taskData.setTaskId(Utils.isNull(item, "taskid"));
			taskData.setTaskName(Utils.isNull(item, "taskname"));
			taskData.setStartTime(Utils.isNull(item, "starttime"));
			taskData.setEndTime(Utils.isNull(item, "endtime"));
			mListDatas.add(taskData);
		}
	}

	/**
	 * Reports through the same listener as a network reply, so callers handle both paths alike.
	 */
	public void getSechduleFromDb() {
		String json = DBinfo.Instance().getJsonString(mKey);
		try {
			fillList(new JSONObject(json).getJSONObject("data"));
			report(GETDATA_STATE.OK, json, String.valueOf(mPos));
		} catch (Exception e) {
			// A missing cache entry and unparseable cached JSON both end here, reported as ERROR
			// with a fixed message and still tagged with mPos.
			report(GETDATA_STATE.ERROR, "没有缓存数据", String.valueOf(mPos));
		}
	}
}
