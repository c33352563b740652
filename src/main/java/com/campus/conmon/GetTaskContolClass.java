/*
 * Handles task control replies through the inherited GetResultClass flow unchanged, reporting
 * success or the server's resultInfo.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 处理 taskControl, taskBatchControl 的返回结果
 */
public class GetTaskContolClass extends GetResultClass {

	public GetTaskContolClass(Context context, HttpInterface pInterface) {
		super(context, pInterface);
	}
}
