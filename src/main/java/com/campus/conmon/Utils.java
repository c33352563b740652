/*
 * Collects static helpers used across the app. They cover null-tolerant JSON reads, the timestamp
 * format sent with commands, an MD5 hex digest, UTF-8 Base64 encoding and decoding, and downscaled
 * bitmap loading. None of them keeps any state.
 */
package com.campus.conmon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

	/** 取字符串值，没有或为 null 时返回 "" */
	public static String isNull(JSONObject jsonObject, String key) {
		// The isNull check is needed because optString turns a JSON null into the text "null".
		if (jsonObject.isNull(key)) {
			return "";
		}
		return jsonObject.optString(key);
	}

	public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
		return jsonObject.optJSONArray(key);
	}

	public static String GetTimeStamp() {
		// Gives year to second as fourteen digits with no separators, in the default time zone.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes to two hex digits, so a 16-byte digest
				// becomes 32 lowercase hex characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure yields an empty string instead of an exception.
			return "";
		}
	}

	public static String encryptBASE64(String str) throws Exception {
		// NO_WRAP keeps the output on one line; decryptBASE64 uses the same flag to decode it.
		return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
	}

	public static String decryptBASE64(String str) throws Exception {
		return new String(Base64.decode(str, Base64.NO_WRAP), "UTF-8");
	}

	/** 按 width x height 缩小读入图片，读不出时返回 null */
	public static Bitmap getImage(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// With inJustDecodeBounds set, only the size is read; a file that cannot be decoded leaves
		// the size non-positive.
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		// sample doubles while the image, halved once more, still covers the target in both
		// dimensions. For example, scaling 4000x3000 to 1000x750 gives 4, because 8 would give
		// 500x375, which is too small.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static String getDataTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
