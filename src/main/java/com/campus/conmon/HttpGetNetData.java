/*
 * Runs a GET off the main thread and reports the reply text to an HttpGetInterFace on the main
 * thread. Subclasses replace doInBackground to change the request and keep the same reporting.
 */
package com.campus.conmon;

import android.content.Context;
import android.os.AsyncTask;

import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.http.HttpGetJson;

/**
 * GET 请求，结果交给 HttpGetInterFace
 */
public class HttpGetNetData extends AsyncTask<String, Void, String> {

	private HttpGetInterFace mInterFace;
	protected Context mContext;

	public HttpGetNetData(HttpGetInterFace interFace, Context context, boolean isShow) {
		mInterFace = interFace;
		mContext = context;
	}

	@Override
	protected String doInBackground(String... url) {
		// Only the first URL argument is used.
		return new HttpGetJson().getJson2(url[0], mContext);
	}

	@Override
	protected void onPostExecute(String result) {
		if (mInterFace == null) {
			return;
		}
		// Unlike GetNetData, an empty reply still counts as OK; only a null from the request is
		// reported as ERROR.
		if (result != null) {
			mInterFace.onResult(GETDATA_STATE.OK, result);
		} else {
			mInterFace.onResult(GETDATA_STATE.ERROR, "网络连接失败");
		}
	}

	public interface HttpGetInterFace {
		void onResult(GETDATA_STATE state, String result);
	}
}
