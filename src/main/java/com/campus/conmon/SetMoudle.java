/*
 * Handles the weather-mode change reply through the inherited GetResultClass flow unchanged,
 * reporting success or resultInfo.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 处理 changeWeatherModel 的返回结果
 */
public class SetMoudle extends GetResultClass {

	public SetMoudle(Context context, HttpInterface pInterface) {
		super(context, pInterface);
	}
}
