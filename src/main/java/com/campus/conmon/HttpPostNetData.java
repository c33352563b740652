/*
 * Keeps the reporting of HttpGetNetData, but the request is a form POST of the given pairs through
 * HttpBase.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.http.HttpBase;
import com.campus.http.HttpResponseResult;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 表单 POST 请求，结果交给 HttpGetInterFace
 */
public class HttpPostNetData extends HttpGetNetData {

	private List<NameValuePair> mNameValuePairs;

	public HttpPostNetData(HttpGetInterFace interFace, Context context, boolean isShow,
			List<NameValuePair> nameValuePairs) {
		super(interFace, context, isShow);
		mNameValuePairs = nameValuePairs;
	}

	@Override
	protected String doInBackground(String... url) {
		HttpResponseResult result = new HttpBase().HttpPost(url[0], mNameValuePairs, mContext);
		// Unwraps the response so that a failed request becomes null, which the parent reports as
		// ERROR.
		return result == null ? null : result.getReturnStr();
	}
}
