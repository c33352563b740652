/*
 * Turns a successful output query reply into HanHuaData entries in a list the caller owns, then
 * reports OK with the raw reply. By the time processData runs, GetResultClass.onResult has already
 * checked resultFlag.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理 equipmentOutPutQuery 的返回结果，填充输出列表
 */
public class GetOutputClass extends GetResultClass {

	private ArrayList<HanHuaData> mListDatas;

	public GetOutputClass(Context context, HttpInterface pInterface, ArrayList<HanHuaData> listDatas) {
		super(context, pInterface);
		mListDatas = listDatas;
	}

	@Override
	protected void processData(JSONObject data, String result) throws Exception {
		// Each reply replaces the previous outputs instead of appending to them, and a reply
		// without a list array leaves the list empty.
		mListDatas.clear();
		JSONArray jsArray = Utils.getJsonArray(data, "list");
		for (int i = 0; jsArray != null && i < jsArray.length(); i++) {
			JSONObject item = jsArray.getJSONObject(i);
			HanHuaData hanHuaData = new HanHuaData();
			// A missing or null field becomes an empty string.
			hanHuaData.setOutputId(Utils.isNull(item, "outputid"));
			hanHuaData.setOutputName(Utils.isNull(item, "outputname"));
			mListDatas.add(hanHuaData);
		}
		report(GETDATA_STATE.OK, result, null);
	}
}
