/*
 * Keeps a static video cache path; it must be set before initialize, which creates that directory
 * tree.
 */
package com.mx.torvazo.clazzcircle.mediarecorder;

import android.content.Context;

import java.io.File;

/**
 * 视频拍摄的初始化
 */
public class VCamera {

	private static String mVideoCachePath;

	public static void setVideoCachePath(String path) {
		mVideoCachePath = path;
	}

	/** 建立视频缓存目录 */
	public static void initialize(Context context) {
		// Throws NullPointerException if setVideoCachePath was never called; an existing directory
		// is left as it is.
		new File(mVideoCachePath).mkdirs();
	}
}
