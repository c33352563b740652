package com.campus.http;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET 请求，返回服务器的应答
 */
public class HttpGetJson {

	/** 失败或服务器未返回 200 时返回 null */
	public String getJson2(String url, Context context) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(HttpBase.CONNECT_TIMEOUT);
			conn.setReadTimeout(HttpBase.READ_TIMEOUT);
			return HttpBase.readResponse(conn);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
