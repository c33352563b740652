/*
 * Sends requests over HttpURLConnection. HttpPost encodes name-value pairs as a form body and
 * hands it to request, which HttpGetJson also calls for a GET with no body. Both methods report
 * any failure as null instead of throwing.
 */
package com.campus.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 表单 POST 请求（HttpURLConnection，系统的代理设置有效）
 */
public class HttpBase {

	/** 失败或服务器未返回 200 时返回 null */
	public HttpResponseResult HttpPost(String url, List<NameValuePair> nameValuePairs, Context context) {
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : nameValuePairs) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Names and values are URL-encoded as UTF-8 and a null value becomes empty, so the
				// pairs a=1 and b=null produce a=1&b=.
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
			}
			String result = request(url, body.toString().getBytes("UTF-8"));
			return result == null ? null : new HttpResponseResult(result);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** GET（postData 为 null 时）或表单 POST；失败或服务器未返回 200 时返回 null */
	static String request(String url, byte[] postData) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows ten seconds to connect and thirty to read; a timeout throws and ends as null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (postData != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// Sends the body with a known Content-Length instead of buffering or chunking it.
				conn.setFixedLengthStreamingMode(postData.length);
				OutputStream out = conn.getOutputStream();
				out.write(postData);
				out.close();
			}
			// Any status other than 200, including other 2xx codes, returns null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			// The reply is decoded as UTF-8 whatever charset the server declares.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, including the early null return and exceptions.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
