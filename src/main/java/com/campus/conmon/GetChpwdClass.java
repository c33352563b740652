/*
 * Handles the password-change reply through the inherited GetResultClass flow unchanged, reporting
 * success or the server's resultInfo.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 处理 userInfoUpdate 的返回结果
 */
public class GetChpwdClass extends GetResultClass {

	public GetChpwdClass(Context context, HttpInterface pInterface) {
		super(context, pInterface);
	}
}
