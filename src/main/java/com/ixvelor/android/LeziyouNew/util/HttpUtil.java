package com.ixvelor.android.LeziyouNew.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.AjaxParams;
import com.android.volley.toolbox.VolleyCallBack;
import com.android.volley.toolbox.VolleyHttp;

public class HttpUtil {
	private Context mContext;
	private VolleyHttp http;
	// 推送服务地址：系统属性 push.address，默认 203.0.113.10:90
	private String URL = "http://" + System.getProperty("push.address", "203.0.113.10:90") + "/";

	private HttpUtil(Context context) {
		mContext = context;
		http = new VolleyHttp();
		http.init(mContext);
		http.openDebug();
	}

	private static HttpUtil httpUtil = null;

	/**
	 * Only the application context of the first caller is kept. Later calls return the same instance whatever context they
	 * pass.
	 */
	public static HttpUtil getInstance(Context context) {
		if (httpUtil == null) {
			httpUtil = new HttpUtil(context.getApplicationContext());
		}
		return httpUtil;
	}

	/**
	 * 检测网络
	 * 
	 * @param mContext
	 * @return
	 */
	public boolean checkNetWork(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active.
		if (cm.getActiveNetworkInfo()!=null&&cm.getActiveNetworkInfo().isAvailable())
			return true;
		return false;
	}

	/**
	 * Post 请求
	 * 
	 * @param url
	 * @param param
	 * @param callBack
	 * @param tags
	 * @return
	 */
	public boolean post(String url, AjaxParams param, VolleyCallBack<?> callBack,
			String... tags) {
		// The result is true even when offline. In that case no request is sent and the callback
		// is never called.
		if (checkNetWork(mContext)) {
			// url is a path relative to the base URL, for example "api/appPush/list.jspx".
			http.post(URL.concat(url), null, param, null, callBack, tags);
		}
		return true;
	}

	/**
	 * GET 请求
	 * 
	 * @param url
	 * @param params
	 * @param callBack
	 * @param tags
	 * @return
	 */
	public boolean get(String url, AjaxParams params, VolleyCallBack<?> callBack,
			String... tags) {
		if (checkNetWork(mContext)) {
			http.get(URL.concat(url), params, callBack, tags);
		}
		return true;
	}
	

	/**
	 * 获取推送消息
	 * @param time 时间
	 * @param callBack
	 * @return
	 */
	public boolean getPushMessage(String time, VolleyCallBack<?> callBack) {
		AjaxParams param = new AjaxParams();
		param.put("time", time);
		return get("api/appPush/list.jspx", param,callBack);
	}
	
}
