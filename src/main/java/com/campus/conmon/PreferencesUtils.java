/*
 * Reads and writes string values in one private preferences file shared by the whole app.
 */
package com.campus.conmon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences
 */
public class PreferencesUtils {

	private static final String PREFERENCE_NAME = "campus";

	public static String getSharePreStr(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		// A key that was never written returns an empty string, not null.
		return settings.getString(key, "");
	}

	public static boolean putSharePre(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		// commit writes synchronously and returns whether the write succeeded.
		return settings.edit().putString(key, value).commit();
	}
}
