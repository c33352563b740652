/*
 * Runs one form POST off the main thread and hands the outcome to two optional listeners.
 * HttpStart.onStart runs on the main thread before the request, and HttpReslut.onResult runs on
 * the main thread after it. The request goes through HttpBase.HttpPost with the pair list given to
 * the constructor, and the listeners are usually a single GetResultClass.
 */
package com.campus.conmon;

import android.content.Context;
import android.os.AsyncTask;

import com.campus.http.HttpBase;
import com.campus.http.HttpResponseResult;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 向服务器提交请求（POST），结果交给处理类
 */
public class GetNetData extends AsyncTask<String, Void, HttpResponseResult> {

	private HttpStart mHttpStart;
	private HttpReslut mHttpReslut;
	private List<NameValuePair> mNameValuePairs;
	private Context mContext;

	public GetNetData(HttpStart httpStart, HttpReslut httpReslut, List<NameValuePair> nameValuePairs,
			Context context, boolean isShow) {
		mHttpStart = httpStart;
		mHttpReslut = httpReslut;
		mNameValuePairs = nameValuePairs;
		mContext = context;
	}

	@Override
	protected void onPreExecute() {
		if (mHttpStart != null) {
			mHttpStart.onStart();
		}
	}

	@Override
	protected HttpResponseResult doInBackground(String... url) {
		// Only the first URL argument is used, so execute must be given at least one.
		return new HttpBase().HttpPost(url[0], mNameValuePairs, mContext);
	}

	@Override
	protected void onPostExecute(HttpResponseResult result) {
		if (mHttpReslut == null) {
			return;
		}
		// A null response and an empty reply both count as failure, so a listener never receives
		// an empty OK string.
		if (result != null && result.getReturnStr().length() > 0) {
			mHttpReslut.onResult(GETDATA_STATE.OK, result.getReturnStr());
		} else {
			mHttpReslut.onResult(GETDATA_STATE.ERROR, "网络连接失败");
		}
	}

	/**
	 * Only OK and ERROR are produced here.
	 */
	public enum GETDATA_STATE {
		OK, ERROR, EXTERN
	}

	public interface HttpStart {
		void onStart();
	}

	public interface HttpReslut {
		void onResult(GETDATA_STATE state, String result);
	}
}
