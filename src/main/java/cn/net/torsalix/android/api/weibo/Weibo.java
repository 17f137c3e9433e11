/*
 * Sends one synchronous HTTP request per call. The params are copied into name-value pairs and the
 * token value is added as access_token. The pairs are then UTF-8 encoded as a form body for POST,
 * or as a query string for any other method. Each call creates its own DefaultHttpClient and shuts
 * it down. The body is read in full before the status is checked, so a non-200 error message can
 * quote it.
 */
package cn.net.torsalix.android.api.weibo;

import android.app.Activity;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 微博开放接口的同步请求:参数加上令牌(access_token),GET 放在地址后,POST 放在表单中。
 */
public class Weibo {
	private Token accessToken;

	public Weibo(Token accessToken) {
		this.accessToken = accessToken;
	}

	public Token getAccessToken() {
		return accessToken;
	}

	/**
	 * 返回响应正文;网络错误或状态码不是 200 时抛出 WeiboException。
	 */
	public String request(Activity context, String url, WeiboParameters params, String httpMethod,
			Token token) throws WeiboException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
		}
		// A null token, or one that holds no value, sends the request without access_token.
		if (token != null && token.getToken() != null) {
			pairs.add(new BasicNameValuePair("access_token", token.getToken()));
		}
		HttpResponse response;
		String body;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpUriRequest request;
			if ("POST".equalsIgnoreCase(httpMethod)) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
				request = post;
			} else {
				// Any method other than POST (case-insensitive) becomes GET. For example, params
				// a=1 plus token t give url?a=1&access_token=t. With no pairs at all, the url is
				// sent unchanged, with no '?'.
				request = new HttpGet(pairs.isEmpty() ? url : url + "?" + URLEncodedUtils.format(pairs, "UTF-8"));
			}
			response = client.execute(request);
			body = EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			// Only the I/O error's message is kept; its cause is not attached.
			throw new WeiboException(e.getMessage());
		} finally {
			// Runs on success and on failure, so connections are released either way.
			client.getConnectionManager().shutdown();
		}
		// Reached only when the try completed, so response and body are both assigned here.
		int status = response.getStatusLine().getStatusCode();
		if (status != 200) {
			throw new WeiboException("HTTP " + status + ": " + body);
		}
		return body;
	}
}
