/*
 * Sends app-update checks and feedback messages to the tourism web service, each on its own newly
 * started HandlerThread, and reports the outcome through the handler that getHandler builds from
 * the caller's listener. Every public method returns at once, and the result arrives later as a
 * message. The code is MSG_NET_DATA_SUCCESS for any parsed or empty reply and MSG_NET_DATA_FAIL,
 * carrying the caught exception, otherwise. Success, a server refusal and an empty reply all share
 * the success code, so listeners must tell them apart by the payload's type.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.SoftManage;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.LeziyouNew.util.MyConstant;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 *查看设置相关的内容
 */
public class SettingService extends BaseService{

	private static final String TAG = "SettingService :";
	
	static {
		// Runs once, when the class is first initialized, so this log marks the first use of the
		// service.
		Log.e(TAG, "start");
	}
	
	/**
	 * 检测更新
	 * @param smVersion 当前版本
	 * @param listener TeemaxListener对象
	 * return Object SoftManage
	 */
	public static void checkUpdate2(final String smVersion,TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"checkUpdate");
		// Because run is overridden, no looper is prepared: the thread runs this body once and
		// ends.
		new HandlerThread("checkUpdate"){

			@Override
			public void run() {
				try {
					String url = "http://web.tourism.example/api/home/update.jspx";
					HttpService  httpService = new HttpService();
					Map<String,String> paramMap = new HashMap<String,String>();
					paramMap.put("smPlatform", "android");
					paramMap.put("smVersion", smVersion);
					// A null body leaves jo null, which is reported below as success with an empty
					// string rather than as a failure.
					String s = httpService.syncConnect(url, paramMap,HttpService.HttpMethod.GET);
					com.alibaba.fastjson.JSONObject	jo=null;
					if(s!=null){
					jo = com.alibaba.fastjson.JSON.parseObject(s);
					Log.i("", jo.toString());
					}
					if(jo==null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					}else{
						// fastjson's getBooleanValue yields false when flag is absent, so a reply
						// without flag falls to the msg branch.
						boolean flag = jo.getBooleanValue("flag");
						if(flag){
							// On success the payload is a SoftManage built from the app object,
							// and on refusal it is the server's msg string, so listeners branch on
							// the payload type.
							SoftManage softManage = com.alibaba.fastjson.JSON.toJavaObject(jo.getJSONObject("app"), SoftManage.class);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, softManage);
						}else{
							String msg = jo.getString("msg");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
						}
						 
					}
				} catch (Exception e) {
					// Any exception, including one thrown by parseObject on a malformed body, is
					// forwarded as the failure payload.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 检测更新
	 * @param listener TeemaxListener对象
	 * return Object SoftManage
	 */
	public static void checkUpdate_old(TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"checkUpdate");
		new HandlerThread("checkUpdate"){

			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					// Builds a service-and-method request with type fixed to 1 and reads
					// data.smNewVersion. A reply without data throws a NullPointerException, which
					// the catch reports as a failure.
					JSONObject jo = protocol.setUrl("http://admin.tourism.example/dest/").setService("soft_manage").setMethod("selectNewVersion").addParam("type", "1").get();
					if(jo == null){
						// Unlike checkUpdate2, an empty reply is sent here as a null payload, not
						// as an empty string.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						SoftManage manage = JSONObject.toJavaObject(jo.getJSONObject("data").getJSONObject("smNewVersion"),SoftManage.class);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, manage);
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 建议留言
	 * @param email 电子邮箱,content 内容,version 版本
	 * @param listener TeemaxListener对象
	 * return Object 成功返回MyConstant.MSG_FEEDBACK_SUCCEED,失败返回错误原因
	 */
	public static void addFeedBack2(final String email,final String content,String version,TeemaxListener listener){
		Log.i("", TAG+"addFeedBack");
		final TeemaxHanndle hanndle = getHandler(listener,"addFeedBack");
		new HandlerThread("addFeedBack"){

			@Override
			public void run() {
				try {
					String url = "http://web.tourism.example/api/home/feedback.jspx";
					HttpService  httpService = new HttpService();
					Map<String,String> paramMap = new HashMap<String,String>();
					paramMap.put("content", content);
					paramMap.put("mail",email);
					paramMap.put("type","1");
					// Content and mail go to HttpService as plain map values, with type fixed to
					// 1.
					String s=httpService.syncConnect(url, paramMap,HttpService.HttpMethod.GET);
					com.alibaba.fastjson.JSONObject	jo=null;
					if(s!=null){
					jo = com.alibaba.fastjson.JSON.parseObject(s);
					Log.i("", jo.toString());
					}
					if(jo==null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					}else{
						boolean flag = jo.getBooleanValue("flag");
						if(flag){
							// Success carries MyConstant.MSG_FEEDBACK_SUCCEED, so listeners can
							// compare the payload against it. A refusal carries the server's msg
							// text instead.
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, MyConstant.MSG_FEEDBACK_SUCCEED);
						}else{
							String msg = jo.getString("msg");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
						}
						 
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 建议留言
	 * @param email 电子邮箱,content 内容,version 版本
	 * @param listener TeemaxListener对象
	 * return Object 成功返回"",失败返回错误原因,无响应返回-1
	 */
	public static void addFeedBack(final String email,
			final String content, String version,
			TeemaxListener listener) {
		Log.i("", TAG + "addFeedBack");
		final TeemaxHanndle hanndle = getHandler(listener, "addFeedBack");
		new HandlerThread("addFeedBack") {

			@Override
			public void run() {
				try {
					// The query string is built by hand here and read through the inherited stream
					// helpers rather than through HttpService.
					String url = "http://web.tourism.example/api/home/feedback.jspx?";

					// Encoded twice, as HttpService encodes the same parameters for this page.
					url += "content=" + URLEncoder.encode(URLEncoder.encode(content, "UTF-8"), "UTF-8")
							+ "&mail=" + URLEncoder.encode(URLEncoder.encode(email, "UTF-8"), "UTF-8") + "&type=1";
					// Example of the double encoding: "a b@c" becomes "a+b%40c" after the first
					// pass and "a%2Bb%2540c" after the second.
					Log.i("", "url:" + url);
					String s = getInputStreamString(getInputStream(url));
					com.alibaba.fastjson.JSONObject jo = com.alibaba.fastjson.JSON
							.parseObject(s);
					Log.i("", "" + jo);
					if (jo == null) {
						// A null parse result, for example from an empty body, is reported as the
						// Long -1. Success is an empty string and a refusal is the msg text, which
						// gives the three cases of the doc comment.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, -1l);
					} else {
						boolean flag = jo.getBooleanValue("flag");
						if (flag) {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
						} else {
							String msg = jo.getString("msg");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
						}

					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				}
			}
		}.start();
	}
}
