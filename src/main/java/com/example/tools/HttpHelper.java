/*
 * Sends HTTP requests with Apache HttpClient and returns each response body as one string. Each
 * request method builds its own DefaultHttpClient and sets connect and read timeouts.
 * getServerPostResult and getServerGetResult report failure with the string "error", while
 * putServerHeadResult, loginResult and getServerHeadResult return "" instead. loginResult and
 * getServerHeadResult also store the response headers in the static header array and copy the
 * "Token" header into the static token. getToken returns that value, so it reflects whichever of
 * those two calls ran last.
 */
package com.example.tools;

import android.util.Log;

import com.ab.http.AbHttpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	/**
	 * 返回头
	 */
	public static Header[] header;

	/**
	 * Set from the "Token" response header by loginResult and getServerHeadResult and read back
	 * through getToken. It starts as "", but becomes null after a response without that header,
	 * because the HashMap lookup then returns null.
	 */
	public static String token = "";

	private AbHttpUtil mAbHttpUtil = null;

	/**
	 * Posts the map as URL-encoded form fields and reads the body as UTF-8 through an
	 * 8192-character buffer. Lines are joined with no separator, so a two-line reply "a" and "b"
	 * comes back as "ab". Each failure along the way, from a malformed url to a read error,
	 * returns "error" instead of throwing, so callers must compare against that string.
	 */
	public String getServerPostResult(String url,
			Map<String, String> hashMap) {
		String result = "";
		StringBuilder resultBuilder = new StringBuilder();
		HttpPost request;
		try {
			request = new HttpPost(url);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return "error";
		}
		// With a null map no entity is set, and the POST goes out with an empty body.
		if (hashMap != null) { // POST
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Iterator<String> iterator = hashMap.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				params.add(new BasicNameValuePair(key, hashMap.get(key)));
			}
			try {
				request.setEntity(new UrlEncodedFormEntity(params));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "error";
			}
		}

		HttpClient httpClient = new DefaultHttpClient();// 创建 httpClient 对象
		// Both limits are in milliseconds: 20000 allows 20 seconds to connect and 20 seconds of
		// silence while waiting for data.
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
		HttpResponse response = null;
		try {
			response = httpClient.execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "error";
		} catch (IOException e) {
			e.printStackTrace();
			return "error";
		} catch (IllegalArgumentException e) { // No url
			e.printStackTrace();
			return "error";
		}
		if (response == null) {
			return "error";
		}

		HttpEntity entity = response.getEntity();
		if (entity != null) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(
						entity.getContent(), "UTF-8"), 8192);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "error";
			} catch (IllegalStateException e) {
				e.printStackTrace();
				return "error";
			} catch (IOException e) {
				e.printStackTrace();
				return "error";
			}
			String line = null;
			try {
				while ((line = br.readLine()) != null) {
					resultBuilder.append(line);
				}
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
				return "error";
			}
			result = resultBuilder.toString();
			// A body that starts with an HTML doctype is taken as a server error page: it is
			// logged in full and replaced by "error".
			if (result.startsWith("<!DOCT")) {
				Log.e("测试", resultBuilder.toString());
				Log.e("测试", "服务器挂啦");
				return "error";
			}
		} else {
			result = "error";
		}
		return result;
	}

	/**
	 * Executes the caller's request, which must be an HttpUriRequest or the cast below throws
	 * ClassCastException. url is only logged and does not decide where the request goes. The body
	 * is decoded as UTF-8 by EntityUtils, and a protocol or I/O failure yields "" rather than
	 * "error".
	 */
	public static String putServerHeadResult(String url,
			HttpRequest request) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();

		Log.v("网址：", url);

		final int REQUEST_TIMEOUT = 20 * 1000;// 设置请求超时20秒钟
		final int SO_TIMEOUT = 20 * 1000; // 设置等待数据超时20秒钟
		HttpConnectionParams.setConnectionTimeout(httpParams,
				REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

		try {
			HttpResponse httpResponse = httpClient
					.execute((HttpUriRequest) request);

			String strResult = EntityUtils.toString(httpResponse.getEntity(),
					HTTP.UTF_8);

			Log.i("HttpPost", "HttpPost方式请求成功，返回数据如下：");
			Log.i("result", strResult);

			return strResult;

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Follows the same flow as putServerHeadResult, but first stores every response header in
	 * header and the "Token" value in token, so getToken reflects this call afterwards.
	 */
	public static String loginResult(String url, HttpRequest request) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();

		final int REQUEST_TIMEOUT = 20 * 1000;// 设置请求超时20秒钟
		final int SO_TIMEOUT = 20 * 1000; // 设置等待数据超时20秒钟
		HttpConnectionParams.setConnectionTimeout(httpParams,
				REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

		try {
			HttpResponse httpResponse = httpClient
					.execute((HttpUriRequest) request);

			header = httpResponse.getAllHeaders();

			HashMap<String, String> hm = new HashMap<String, String>();
			// Headers are copied into a map by name, so for a repeated name the last one wins. The
			// Token value is masked as "***" in the verbose log.
			for (int i = 0; i < header.length; i++) {
				Log.v(header[i].getName(), "Token".equals(header[i].getName()) ? "***" : header[i].getValue());
				hm.put(header[i].getName(), header[i].getValue());
			}
			token = hm.get("Token");

			String strResult = EntityUtils.toString(httpResponse.getEntity(),
					HTTP.UTF_8);

			Log.i("HttpPost", "HttpPost方式请求成功，返回数据如下：");
			Log.i("result", strResult);

			return strResult;

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * GETs url and records headers and token the same way as loginResult. Returns the body lines
	 * joined without separators, or "" when there is no entity or the request fails.
	 */
	public static String getServerHeadResult(String url) {
		HttpGet httpRequest = new HttpGet(url);

		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();

		final int REQUEST_TIMEOUT = 20 * 1000;// 设置请求超时20秒钟
		final int SO_TIMEOUT = 20 * 1000; // 设置等待数据超时20秒钟
		HttpConnectionParams.setConnectionTimeout(httpParams,
				REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			header = httpResponse.getAllHeaders();

			HashMap<String, String> hm = new HashMap<String, String>();
			for (int i = 0; i < header.length; i++) {
				Log.v(header[i].getName(), "Token".equals(header[i].getName()) ? "***" : header[i].getValue());
				hm.put(header[i].getName(), header[i].getValue());
			}
			token = hm.get("Token");

			// 对请求的响应生成实体对象
			HttpEntity entity = httpResponse.getEntity();
			if (null != entity) {
				// No charset is given here, so the body is decoded with the platform default
				// charset, unlike the UTF-8 used by the other methods.
				BufferedReader in = new BufferedReader(new InputStreamReader(entity.getContent()));
				String str = "";
				StringBuffer s = new StringBuffer("");
				while ((str = in.readLine()) != null) {
					s.append(str);
				}

				// The finally block runs after this string is built, so the connection manager is
				// shut down only once the body has been fully read.
				return s.toString();
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// 关闭低层链接，避免不必要的开销
			httpClient.getConnectionManager().shutdown();
		}
		return "";
	}

	/**
	 * GET counterpart of getServerPostResult, with the same "error" sentinel and line joining. It
	 * uses 23-second timeouts and catches any Exception from execute in one block.
	 */
	public static String getServerGetResult(String url) {
		String result = "";
		StringBuilder resultBuilder = new StringBuilder();
		HttpGet request;
		try {
			request = new HttpGet(url);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return "error";
		}
		HttpClient httpClient = new DefaultHttpClient();// 创建 httpClient 对象
		HttpParams httpParams = httpClient.getParams();

		final int REQUEST_TIMEOUT = 23 * 1000;// 设置请求超时23秒钟
		final int SO_TIMEOUT = 23 * 1000; // 设置等待数据超时23秒钟
		HttpConnectionParams.setConnectionTimeout(httpParams,
				REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		HttpResponse response = null;
		try {
			response = httpClient.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		if (response == null) {
			return "error";
		}

		HttpEntity entity = response.getEntity();
		if (entity != null) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(
						entity.getContent(), "UTF-8"), 8192);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "error";
			} catch (IllegalStateException e) {
				e.printStackTrace();
				return "error";
			} catch (IOException e) {
				e.printStackTrace();
				return "error";
			}
			String line = null;
			try {
				while ((line = br.readLine()) != null) {
					resultBuilder.append(line);
				}
				if (br != null) {
					br.close(); // 关闭读取器
				}
			} catch (IOException e) {
				e.printStackTrace();
				return "error";
			}
			result = resultBuilder.toString();
		} else {
			result = "error";
		}
		return result;
	}
	/**
	 * Returns the token from the latest loginResult or getServerHeadResult call, or "" if neither
	 * has run yet.
	 */
	public static String getToken(){
		return token;
	}

}
