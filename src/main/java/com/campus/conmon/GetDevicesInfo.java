/*
 * Handles device info and device control replies through the inherited GetResultClass flow,
 * reporting success or the server's resultInfo unchanged.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 处理 equipmentInfo, equipmentControl 的返回结果
 */
public class GetDevicesInfo extends GetResultClass {

	public GetDevicesInfo(Context context, HttpInterface pInterface) {
		super(context, pInterface);
	}
}
