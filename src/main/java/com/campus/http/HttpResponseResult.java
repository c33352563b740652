/*
 * Wraps a reply body, which HttpBase only ever creates from a non-null string.
 */
package com.campus.http;

/**
 * 一次请求的返回内容
 */
public class HttpResponseResult {

	private String mReturnStr;

	public HttpResponseResult(String returnStr) {
		mReturnStr = returnStr;
	}

	public String getReturnStr() {
		return mReturnStr;
	}
}
