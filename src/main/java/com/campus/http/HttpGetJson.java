/*
 * Fetches a URL with GET through HttpBase.request, returning the body text or null on failure.
 */
package com.campus.http;

import android.content.Context;

/**
 * GET 请求，返回服务器的应答
 */
public class HttpGetJson {

	/** 失败或服务器未返回 200 时返回 null */
	public String getJson2(String url, Context context) {
		return HttpBase.request(url, null);
	}
}
