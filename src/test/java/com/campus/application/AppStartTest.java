/*
 * Checks under Robolectric that the manifest's application class starts its parts on launch: the
 * singleton, the network interface, the image loader, the video directory and the crash handler.
 * It then crashes a background thread on purpose and reads the crash log to confirm the exception
 * was recorded exactly once.
 */
package com.campus.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.mx.dj.sc.activity.CrashHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void manifestApplicationStartsItsParts() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertSame(app, MyApplication.getInstance());
		assertNotNull(app.getNetInterFace());
		assertTrue(ImageLoader.getInstance().isInited());
		// The video directory must exist under the public DCIM folder once startup has finished.
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera/dj_sc/clazzvideo").isDirectory());

		// This holds only if CrashHandler.init ran during application start.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("broken on purpose");
		});
		thread.start();
		// join returns after the uncaught-exception handler has finished, so the log is complete
		// before it is read.
		thread.join();
		String log = new String(Files.readAllBytes(new File(app.getFilesDir(), CrashHandler.LOG_NAME).toPath()), "UTF-8");
		assertTrue(log, log.contains("java.lang.IllegalStateException: broken on purpose"));
		// The stack trace must name this test class, which shows the handler wrote a full trace
		// and not just the message.
		assertTrue(log, log.contains("at com.campus.application.AppStartTest"));
		// Splitting with limit -1 keeps trailing empty parts, so the piece count minus one is the
		// number of occurrences; exactly one means the crash was written once.
		assertEquals(log, 1, log.split("broken on purpose", -1).length - 1);
	}
}
