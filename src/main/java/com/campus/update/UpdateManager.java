/*
 * Runs an app update from values stored in preferences at login. checkUpdate decides from
 * Upgradeflag and APP_UP_URL and passes upgradedesc to the callback. downloadPackage streams the
 * file at APP_UP_URL into update.apk while reporting percent progress, and update opens the system
 * installer on that file. Call downloadPackage only after an update was reported, and update only
 * after downloadCompleted reported success.
 */
package com.campus.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.campus.conmon.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：登录时服务器给出的 Upgradeflag、APP_UP_URL 决定是否有新版本，下载安装包并打开安装程序
 */
public class UpdateManager {

	private Context mContext;
	private UpdateCallback mCallback;
	private File mApkFile;

	public UpdateManager(Context context, UpdateCallback callback) {
		mContext = context;
		mCallback = callback;
		// Each download overwrites this same file, and update reads from it.
		mApkFile = new File(context.getExternalFilesDir(null), "update.apk");
	}

	public void checkUpdate() {
		// Only the exact string "1" counts, and an empty URL means no update even when the flag is
		// set.
		boolean hasUpdate = "1".equals(PreferencesUtils.getSharePreStr(mContext, "Upgradeflag"))
				&& PreferencesUtils.getSharePreStr(mContext, "APP_UP_URL").length() > 0;
		// Runs synchronously on the caller's thread, unlike the download callbacks.
		mCallback.checkUpdateCompleted(hasUpdate, PreferencesUtils.getSharePreStr(mContext, "upgradedesc"));
	}

	public void downloadPackage() {
		new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... url) {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url[0]).openConnection();
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						// A non-200 status is returned as text such as "HTTP 404", which becomes
						// the error message.
						return "HTTP " + conn.getResponseCode();
					}
					// When the server sends no length this is -1, and then only 0 and 100 are
					// published.
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(mApkFile);
					byte[] buffer = new byte[4096];
					int count = 0;
					int len;
					publishProgress(0);
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						count += len;
						if (length > 0) {
							// count is widened to long before the multiply, so files over about 21
							// MB do not overflow; for example, 512000 of 2048000 bytes gives 25.
							publishProgress((int) (count * 100L / length));
						}
					}
					out.close();
					in.close();
					publishProgress(100);
					return null;
				} catch (Exception e) {
					// Any exception, including a failed file write, is returned as text; only a
					// null return means success.
					return e.toString();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {
				mCallback.downloadProgressChanged(progress[0]);
			}

			@Override
			protected void onPostExecute(String error) {
				// error == null is the success flag, and the error text is passed along unchanged.
				mCallback.downloadCompleted(error == null, error);
			}
		}.execute(PreferencesUtils.getSharePreStr(mContext, "APP_UP_URL"));
	}

	/** 打开安装程序安装下载的文件 */
	public void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public interface UpdateCallback {
		void downloadProgressChanged(int progress);

		void downloadCompleted(Boolean sucess, CharSequence errorMsg);

		void downloadCanceled();

		void checkUpdateCompleted(Boolean hasUpdate, CharSequence updateInfo);
	}
}
