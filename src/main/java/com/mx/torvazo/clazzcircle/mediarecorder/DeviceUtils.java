/*
 * Reports whether Build.MANUFACTURER is ZTE, ignoring case.
 */
package com.mx.torvazo.clazzcircle.mediarecorder;

import android.os.Build;

public class DeviceUtils {

	/** 手机厂商是否为中兴 */
	public static boolean isZte() {
		return "ZTE".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
