/*
 * Sets up shared services once per process when the app starts: the network helper, the
 * lock-pattern helper, the image loader, the crash handler and the video-recording cache path. The
 * same instance is stored in two static fields, mInstance and ins, both assigned in onCreate, so
 * both static getters return null until onCreate has run. Other code reaches the shared objects
 * through the instance getters.
 */
package com.campus.application;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;

import com.campus.conmon.GetInterFace;
import com.campus.view.LockPatternUtils;
import com.mx.torvazo.clazzcircle.mediarecorder.DeviceUtils;
import com.mx.torvazo.clazzcircle.mediarecorder.VCamera;
import com.mx.dj.sc.activity.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * 整个应用程序的application
 */
public class MyApplication extends Application {

	/**
	 * One LayoutParams object created with the application and returned by every getMywmParams
	 * call, so changes made by one caller are seen by all callers.
	 */
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

	private GetInterFace mGetInterFace;
	private static MyApplication mInstance;
	private LockPatternUtils mLockPatternUtils;
	private static MyApplication ins;

	public WindowManager.LayoutParams getMywmParams() {

		return wmParams;

	}
	
	public static MyApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mGetInterFace = new GetInterFace(this);
		// Assigned only after GetInterFace is built, so anything that calls getInstance during
		// that constructor still gets null on the first start.
		mInstance = this;
		mLockPatternUtils = new LockPatternUtils(this);
		initImageLoader(this);
		CrashHandler.getInstance().init(getApplicationContext());
		ins = this;

		initVideoRecorder();
	}

	private void initVideoRecorder() {
		File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// On ZTE devices with no public DCIM folder, the path is rewritten to external storage;
		// for example "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/Camera/dj_sc/clazzvideo". A path
		// without "/sdcard/" is left unchanged.
		if (DeviceUtils.isZte()) {
			if (dcimDir.exists()) {
				// Joining a File with a String uses the File's path text.
				VCamera.setVideoCachePath(dcimDir + "/Camera/dj_sc/clazzvideo");
			} else {
				VCamera.setVideoCachePath(dcimDir.getPath().replace("/sdcard/", "/sdcard-ext/")
						+ "/Camera/dj_sc/clazzvideo");
			}
		} else {
			VCamera.setVideoCachePath(dcimDir + "/Camera/dj_sc/clazzvideo");
		}

		// 初始化拍摄
		VCamera.initialize(this);
	}

	public GetInterFace getNetInterFace() {
		return mGetInterFace;
	}

	public LockPatternUtils getLockPatternUtils() {
		return mLockPatternUtils;
	}

	public static void initImageLoader(Context context) {
		// Priority NORM_PRIORITY - 2 gives 3. LIFO loads the most recently requested image first.
		// Only one size per image is kept in memory, and disk-cache file names are MD5 hashes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public static MyApplication getIns() {
		return ins;
	}
}
