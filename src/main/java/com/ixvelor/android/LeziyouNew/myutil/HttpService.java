/*
 * Wraps an Apache HttpClient to make blocking GET or POST requests and return the response body as
 * one string. The constructors set connect and read timeouts. syncConnect builds the request
 * through getRequest, executes it and reads the body only for status 200. Protocol and IO errors
 * are logged and turned into null, so callers must treat null as failure; other exceptions reach
 * the caller.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpService {
	/**
	 * 默认编码
	 */
	public static final String DEFAULT_ENCODING = "utf-8";
	/**
	 * HTTP客户端
	 */
	private HttpClient httpClient;

	public HttpService() {
		this(60000, 60000);
	}

	public HttpService(int connectionTimeout, int socketTimeout) {
		// A timeout of 0 is replaced by 60000 milliseconds, so zero is never passed on as no
		// timeout.
		connectionTimeout = (0 == connectionTimeout) ? 60000 : connectionTimeout;
		socketTimeout = (0 == socketTimeout) ? 60000 : socketTimeout;
		getInstance(connectionTimeout, socketTimeout);
	}

	private void getInstance(int connectionTimeout, int socketTimeout) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
		HttpConnectionParams.setSoTimeout(params, socketTimeout);
		// Each HttpService gets its own client, so timeouts are set per instance.
		httpClient = new DefaultHttpClient(params);
	}

	/**
	 * @param serverUrl
	 *            服务的URL
	 * @param httpMethod
	 *            请求的方法主要 POST 和 GET
	 * @return 请求的HTTP 的response 返回为null 则说明网络或其他异常
	 * @throws Exception
	 * @LoadData 客户端 请求网络的方法 它有两个参数 第二个可以调取 上面的枚举型 但是不能为null
	 */
	public String syncConnect(String serverUrl, HttpMethod httpMethod)
			throws Exception {
		return syncConnect(serverUrl, null, httpMethod);
	}

	/**
	 * HTTP GET OR POST
	 * 
	 * @param serverUrl
	 * @param params
	 * @param httpMethod
	 * @return
	 */
	public String syncConnect(String serverUrl, Map<String, String> params,
			HttpMethod httpMethod) throws Exception {
		BufferedReader in = null;
		try {

			HttpUriRequest request = getRequest(serverUrl, params, httpMethod);
			HttpResponse response = httpClient.execute(request);

			// 验证响应码
			if (response.getStatusLine().getStatusCode() == 200) {
				in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			} else {
				// Any status other than 200, including other 2xx codes, returns null; the entity
				// is consumed first so the connection is released.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				return null;
			}

			StringBuilder sb = new StringBuilder();
			// Lines are joined without their line breaks, and the reader decodes with the platform
			// default charset rather than DEFAULT_ENCODING.
			for (String line = in.readLine(); line != null; line = in
					.readLine()) {
				sb.append(line);
			}
			return sb.toString();
			
		} catch (ClientProtocolException e) {
			Log.e("客户端协议错误:",e.getMessage(),e) ;
			return null ;
		} catch (IOException e) {
			
			// Timeout kinds are told apart only by exact message text; any other message falls
			// through to the generic socket log.
			if (e instanceof SocketTimeoutException) {
				if("Socket is not connected".equals(e.getMessage())){
					Log.e("HttpService", "服务器连接超时，请重试！", e);
				}else if("The operation timed out".equals(e.getMessage())){
					Log.e("HttpService", "服务器响应超时，请重试！", e);
				}else{
					Log.e("HttpService", "Scoket 异常:" + e.getMessage(), e);
				}
			} else {
				Log.e("HttpService", "IO 异常:" + e.getMessage(), e);
			}
			return null ;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private HttpUriRequest getRequest(String serverUrl,
			Map<String, String> params, HttpMethod httpMethod) {
		// POST sends the params as a UTF-8 form body; a null map sends an empty form.
		if (HttpMethod.POST.equals(httpMethod)) {
			List<NameValuePair> dataList = new ArrayList<NameValuePair>();
			if (params != null) {
				for (String paraKey : params.keySet()) {
					dataList.add(new BasicNameValuePair(paraKey, params
							.get(paraKey)));
				}
			}
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(dataList,
						DEFAULT_ENCODING);
				HttpPost post = new HttpPost(serverUrl);
				post.setEntity(entity);
				return post;
			} catch (UnsupportedEncodingException e) {
			}
		} else {
			// Prepares the URL for appending parameters: adds ? when there is none, or & when the
			// URL ends in neither ? nor &.
			if (serverUrl.indexOf("?") == -1) {
				serverUrl += "?";
			} else if (!serverUrl.endsWith("?") && !serverUrl.endsWith("&")) {
				serverUrl += "&";
			}
			
			try {
				StringBuffer sb = new StringBuffer(serverUrl) ;
				if (params != null) {
					for (Map.Entry<String, String> entry : params.entrySet()) {
			            // Values are URL-encoded twice while keys are not encoded; for example,
			            // value "a b" becomes "a+b" and then "a%2Bb".
			            sb.append(entry.getKey()).append("=").append(URLEncoder.encode(URLEncoder.encode(entry.getValue(), DEFAULT_ENCODING),DEFAULT_ENCODING)).append("&");
			        }
				}
				// 去掉末尾多余的 "&" 或 "?"
				char last = sb.charAt(sb.length() - 1);
				// Drops the trailing separator: URL "list" with {k: v} goes to list?, then
				// list?k=v&, and ends as list?k=v; with no params, list? becomes list.
				if (last == '&' || last == '?') {
					sb.deleteCharAt(sb.length() - 1);
				}
				
				Log.i("HttpService","Get Request Url ---> " + sb.toString()) ;
				HttpGet get = new HttpGet(sb.toString());
				return get;
			} catch (UnsupportedEncodingException e) { 
				
			}
		}
		// Reached only if encoding fails, in which case syncConnect gets no request object.
		return null;
	}

	/**
	 * HTTP请求方法枚举
	 * 
	 * 
	 */
	public static enum HttpMethod {
		/**
		 * Selects the request style in getRequest; anything other than POST, including null, is
		 * sent as GET.
		 */
		GET, POST
	}
}
