/*
 * Acts as a process-wide singleton that init installs as the default uncaught exception handler.
 * Each crash is appended to crash.log in the internal files directory, and the exception is then
 * passed to the handler that was installed before.
 */
package com.mx.dj.sc.activity;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 未捕获异常的处理：把异常堆栈写入应用目录下的 crash.log，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String LOG_NAME = "crash.log";
	private static CrashHandler mInstance = new CrashHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Context mContext;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return mInstance;
	}

	public void init(Context context) {
		mContext = context;
		// The check stops a second init from saving this handler as its own predecessor, which
		// would make uncaughtException call itself forever.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// Opens the log in append mode, so earlier crashes are kept. If init never ran,
			// mContext is null and the write throws, and the catch only prints that error.
			PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(), LOG_NAME), true));
			writer.println(new Date() + " " + thread.getName());
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Passing the exception on keeps the earlier crash behavior; when there was no earlier
		// handler, logging is all that happens.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
