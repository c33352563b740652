/*
 * Keeps the context it is created with; no other behavior is defined here.
 */
package com.campus.view;

import android.content.Context;

/**
 * 手势密码工具（应用启动时创建）
 */
public class LockPatternUtils {

	private Context mContext;

	public LockPatternUtils(Context context) {
		mContext = context;
	}
}
