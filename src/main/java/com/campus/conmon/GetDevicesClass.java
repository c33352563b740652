/*
 * Handles the device-list reply through the inherited GetResultClass flow unchanged, reporting
 * success or the server's resultInfo.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 处理 equipmentList 的返回结果
 */
public class GetDevicesClass extends GetResultClass {

	public GetDevicesClass(Context context, HttpInterface pInterface) {
		super(context, pInterface);
	}
}
