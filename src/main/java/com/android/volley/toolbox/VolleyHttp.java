package com.android.volley.toolbox;

import android.content.Context;
import android.util.Log;

import com.android.volley.AjaxParams;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.apache.http.Header;

/**
 * 基于Volley网络请求封装
 * 
 */
public class VolleyHttp {

	/**
	 * A single shared instance, created lazily by getInstance().
	 */
	private static VolleyHttp volleyHttp;
	private RequestQueue requestQueue;
	private boolean OpenLog = false;

	public static VolleyHttp getInstance() {
		if (volleyHttp == null) {
			volleyHttp = new VolleyHttp();
		}
		return volleyHttp;
	}

	public void openDebug() {
		OpenLog = true;
	}

	/**
	 * One of the init overloads must run before sendRequest, cancel, stop or start.
	 */
	public void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	public void init(Context context, HttpStack stack) {
		requestQueue = Volley.newRequestQueue(context, stack);
	}

	public <T> void sendRequest(VolleyRequest<T> request) {
		// Before init, the request is dropped with no callback.
		if (requestQueue != null) {
			requestQueue.add(request);
		}
	}

	/**
	 * 方法说明 : 发送Get请求
	 * 
	 * @param url
	 *            网络地址
	 * @param call
	 *            回调
	 */
	public void get(String url, VolleyCallBack<? extends Object> call,
			String... tag) {
		get(url, null, call, tag);
	}

	/**
	 * 方法说明 : 发送Get请求
	 * 
	 * @param url
	 *            网络地址
	 * @param param
	 *            请求参数
	 * @param call
	 *            回调
	 */
	public <T> void get(String url, AjaxParams param, VolleyCallBack<T> call,
			String... tag) {
		VolleyRequest<T> request = createRequest(Request.Method.GET,
				getUrlWithQueryString(url, param), call);
		// Only the first tag is used. Any extra tags are ignored.
		if (tag.length > 0)
			request.setTag(tag[0]);
		sendRequest(request);
	}

	/**
	 * 方法说明 : 发送Get请求
	 * 
	 * @param url
	 *            网络地址
	 * @param headers
	 *            请求头部
	 * @param param
	 *            请求参数
	 * @param call
	 *            回调
	 */
	public <T> void get(String url, Header[] headers, AjaxParams param,
			VolleyCallBack<T> call, String... tag) {
		VolleyRequest<T> request = createRequest(Request.Method.GET,
				getUrlWithQueryString(url, param), call);
		// headers may be null. getHeaders() then falls back to the Volley defaults.
		request.setHeader(headers);
		if (tag.length > 0)
			request.setTag(tag[0]);
		sendRequest(request);
	}

	/**
	 * 方法说明 : 发送POST请求
	 * 
	 * @param url
	 *            网络地址
	 * @param call
	 *            回调
	 */
	public void post(String url, VolleyCallBack<? extends Object> call) {
		post(url, null, call);
	}

	/**
	 * 方法说明 : 发送POST请求
	 * 
	 * @param url
	 *            网络地址
	 * @param param
	 *            请求参数
	 * @param call
	 *            回调
	 */
	public <T> void post(String url, AjaxParams param, VolleyCallBack<T> call,
			String... tag) {
		// POST sends no query string. Parameters go in the body through the entity.
		VolleyRequest<T> request = createRequest(Request.Method.POST, url, call);
		if (param != null)
			request.setHttpEntity(param.getEntity());
		if (tag.length > 0)
			request.setTag(tag[0]);
		sendRequest(request);
	}

	/**
	 * 方法说明 : 发送POST请求
	 * 
	 * @param url
	 *            网络地址
	 * @param headers
	 *            请求头部
	 * @param param
	 *            请求参数
	 * @param call
	 *            回调
	 */
	public <T> void post(String url, Header[] headers, AjaxParams param,
			VolleyCallBack<T> call, String... tag) {
		VolleyRequest<T> request = createRequest(Request.Method.POST, url, call);
		if (param != null)
			request.setHttpEntity(param.getEntity());
		if (headers != null)
			request.setHeader(headers);
		if (tag.length > 0)
			request.setTag(tag[0]);
		sendRequest(request);
	}

	/**
	 * 方法说明 : 发送POST请求
	 * 
	 * @param url
	 *            网络地址
	 * @param headers
	 *            请求头部
	 * @param param
	 *            请求参数
	 * @param contentType
	 *            MIME类型
	 * @param call
	 *            回调
	 */
	public <T> void post(String url, Header[] headers, AjaxParams param,
			String contentType, VolleyCallBack<T> call, String... tag) {
		VolleyRequest<T> request = createRequest(Request.Method.POST, url, call);
		if (param != null)
			request.setHttpEntity(param.getEntity());
		if (headers != null)
			request.setHeader(headers);
		if (contentType != null)
			request.setContentType(contentType);
		if (tag.length > 0)
			request.setTag(tag[0]);
		sendRequest(request);
	}

	/**
	 * 方法说明 : 创建请求
	 * 
	 * @param http
	 *            请求方式
	 * @param url
	 *            网络地址
	 * @param call
	 *            回调
	 */
	private <T> VolleyRequest<T> createRequest(int http, String url,
			final VolleyCallBack<T> call) {
		VolleyRequest<T> request = new VolleyRequest<T>(http, url, call);
		return request;
	}

	public String getUrlWithQueryString(String url, AjaxParams params) {
		if (params != null) {
			String paramString = params.getParamString();
			url += (url.contains("?") ? "&" : "?") + paramString;
		}
		// Logging happens only after openDebug() has been called.
		if (OpenLog) {
			Log.e("TAG", "" + url);
		}
		return url;
	}

	/**
	 * 方法说明 : 取消请求
	 * 
	 * @param tag
	 *            设置的TAG
	 */
	public void cancel(final Object tag) {
		// Cancels every queued request whose tag equals the given tag. Requests without a tag are
		// never matched.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {

			@Override
			public boolean apply(Request<?> request) {
				return request != null && request.getTag() != null ? request
						.getTag().equals(tag) : false;
			}

		});
	}

	/**
	 * 方法说明 : 关闭网络请求
	 */
	public void stop() {
		// stop() and start() assume init has already set requestQueue.
		requestQueue.stop();
	}

	/**
	 * 方法说明 : 打开网络请求
	 */
	public void start() {
		requestQueue.start();
	}
}
