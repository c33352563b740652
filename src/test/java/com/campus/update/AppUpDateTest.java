package com.campus.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.campus.conmon.Answers;
import com.campus.conmon.Utils;
import com.mx.dj.sc.R;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

@RunWith(RobolectricTestRunner.class)
public class AppUpDateTest {

	private PortalStandIn mPortal;
	private Activity mActivity;

	@Before
	public void setUp() throws Exception {
		mPortal = Answers.start(new PortalStandIn(0));
		// A real Activity is needed because the update dialogs and the installer start go through
		// it.
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		mPortal.stop();
	}

	private void login(String userName, String password) throws Exception {
		Answers answers = new Answers();
		com.campus.application.MyApplication.getInstance().getNetInterFace().Login(userName, Utils.getMD5(password),
				answers);
		answers.await(1);
	}

	private static AlertDialog latestDialog() {
		// Robolectric remembers the last AlertDialog created; the retry test compares identities
		// with it to notice a new dialog.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Runs the main looper task by task until the app asks to exit; returns the download progress it saw. */
	private static List<Integer> runUntilExit() throws Exception {
		List<Integer> progress = new ArrayList<Integer>();
		// Every other permission is allowed so the run goes on normally; only exit is refused,
		// with an exception that carries the status.
		SecurityManager noExit = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(noExit);
		try {
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end) {
				// Runs one task at a time instead of idling the whole queue, so the progress
				// dialog can be sampled between tasks. An empty queue sleeps briefly so the
				// download can post more work.
				if (looper.isIdle()) {
					Thread.sleep(5);
				} else {
					looper.runOneTask();
				}
				// Records the progress whenever the progress dialog is showing, so repeated values
				// appear in the list.
				if (ShadowDialog.getLatestDialog() instanceof ProgressDialog
						&& ShadowDialog.getLatestDialog().isShowing()) {
					progress.add(((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
				}
			}
		} catch (SecurityException e) {
			// Only an exit with status 0 counts as success.
			assertEquals("exit 0", e.getMessage());
			return progress;
		} finally {
			// Removed on every path so the exit check doesn't outlive this helper.
			System.setSecurityManager(null);
		}
		// Reached only when 20 seconds pass without an exit.
		throw new AssertionError("the app did not exit");
	}

	private void assertInstallerStarted() {
		Intent intent = shadowOf(mActivity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		assertEquals(48120, new File(intent.getData().getPath()).length());
	}

	@Test
	public void withoutUpdateOnlyTheShownCheckSaysSo() throws Exception {
		login("teacher", "123456");
		// A check with false stays silent when there is no update; with true it shows a toast and
		// no dialog.
		new AppUpDate(mActivity, false).checkUpDate();
		assertNull(ShadowToast.getLatestToast());
		new AppUpDate(mActivity, true).checkUpDate();
		assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void confirmedUpdateIsDownloadedAndInstalled() throws Exception {
		// This account's data makes an update available, so a confirm dialog appears.
		login("headmaster", "654321");
		new AppUpDate(mActivity, false).checkUpDate();
		AlertDialog confirm = latestDialog();
		assertEquals(mActivity.getText(R.string.dialog_update_title), shadowOf(confirm).getTitle());
		assertEquals("新版本：修正任务列表", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
		assertEquals(mActivity.getText(R.string.dialog_update_btnupdate),
				confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(mActivity.getText(R.string.dialog_update_btnnext),
				confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Confirming starts the download; the progress and the exit arrive later through the
		// looper.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		List<Integer> progress = runUntilExit();
		// Progress must have more than two samples, never decrease and end at 100, and the dialog
		// must be dismissed by the time the app exits.
		assertTrue(progress.toString(), progress.size() > 2);
		for (int i = 1; i < progress.size(); i++) {
			assertTrue(progress.toString(), progress.get(i) >= progress.get(i - 1));
		}
		assertEquals(100, (int) progress.get(progress.size() - 1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertInstallerStarted();
	}

	@Test
	public void failedDownloadOffersRetry() throws Exception {
		login("headmaster", "654321");
		int port = mPortal.getListeningPort();
		// The check still offers the update with the server stopped, so only the download fails.
		mPortal.stop();
		new AppUpDate(mActivity, false).checkUpDate();
		AlertDialog confirm = latestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		long end = System.currentTimeMillis() + 20000;
		// Waits until a dialog other than the confirm one is created, which is the failure dialog.
		while (latestDialog() == confirm && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog failed = latestDialog();
		assertEquals(mActivity.getText(R.string.dialog_error_title), shadowOf(failed).getTitle());
		assertEquals(mActivity.getText(R.string.dialog_downfailed_msg),
				((TextView) failed.findViewById(android.R.id.message)).getText().toString());
		assertEquals(mActivity.getText(R.string.dialog_downfailed_btn),
				failed.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// No installer was started after the failed download.
		assertNull(shadowOf(mActivity.getApplication()).getNextStartedActivity());

		mPortal = Answers.start(new PortalStandIn(port));
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runUntilExit();
		assertInstallerStarted();
	}
}
